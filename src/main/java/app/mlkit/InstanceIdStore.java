/*
 * Gives this install a stable random identifier kept in SharedPreferences. The first getId
 * generates a UUID and stores it, and later calls read it back. COMPONENT registers the store with
 * the component runtime, declaring dependencies on MlKitContext and Context.
 */
package app.mlkit;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.UUID;

public class InstanceIdStore {
    public static final Component COMPONENT;
    protected final Context context;

    static {
        COMPONENT = Component.builder(InstanceIdStore.class).add(Dependency.required(MlKitContext.class)).add(Dependency.required(Context.class)).factory(InstanceIdFactory.INSTANCE).build();
    }

    public InstanceIdStore(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on this store, so concurrent first calls on one instance cannot generate two
     * different ids.
     */
    public synchronized String getId() {
        String id = this.getPreferences().getString("ml_sdk_instance_id", null);
        if (id != null) {
            return id;
        } else {
            id = UUID.randomUUID().toString();
            // apply writes to disk asynchronously, but the in-memory preferences update at once,
            // so the next read sees the id.
            this.getPreferences().edit().putString("ml_sdk_instance_id", id).apply();
            return id;
        }
    }

    protected final SharedPreferences getPreferences() {
        return this.context.getSharedPreferences("com.google.mlkit.internal", 0);
    }
}
