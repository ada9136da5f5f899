/*
 * Stateless singleton factory that the component runtime calls to build an InstanceIdStore from
 * the container's Context.
 */
package app.mlkit;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class InstanceIdFactory implements ComponentFactory {
    public static final InstanceIdFactory INSTANCE = new InstanceIdFactory();

    private InstanceIdFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Requires a Context component; InstanceIdStore.COMPONENT declares that dependency.
        Context context = (Context) container.get(Context.class);
        return new InstanceIdStore(context);
    }
}
