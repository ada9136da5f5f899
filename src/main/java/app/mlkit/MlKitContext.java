/*
 * Process-wide ML Kit dependency container. initialize must be called exactly once before any
 * getInstance. It discovers lazy component registrars through MlKitComponentDiscoveryService and
 * builds a ComponentRuntime on the main-thread executor. That runtime also exposes the application
 * Context and this object as components, and eager components are created right away. get then
 * resolves any registered type through the runtime. The static instance is read and written only
 * under LOCK.
 */
package app.mlkit;

import android.content.Context;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentRuntime;

import java.util.List;

public class MlKitContext {
    private static MlKitContext instance;
    private static final Object LOCK = new Object();
    private ComponentRuntime componentRuntime;

    private MlKitContext() {
    }

    public static MlKitContext getInstance() {
        synchronized (LOCK) {
            // Throws IllegalStateException if initialize has not run yet.
            Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
            return (MlKitContext) Preconditions.checkNotNull(instance);
        }
    }

    public static MlKitContext initialize(Context context) {
        synchronized (LOCK) {
            // A second initialize throws IllegalStateException instead of replacing the container.
            Preconditions.checkState(instance == null, "MlKitContext is already initialized");
            MlKitContext mlKitContext = new MlKitContext();
            // The instance is published before the runtime is built. Because the lock is
            // reentrant, code on this thread that runs during component setup can still reach it
            // through getInstance.
            instance = mlKitContext;
            Context appContext = getAppContext(context);
            List registrars = ComponentDiscovery.forContext(appContext, MlKitComponentDiscoveryService.class).discoverLazy();
            mlKitContext.componentRuntime = ComponentRuntime.builder(TaskExecutors.MAIN_THREAD).addLazyComponentRegistrars(registrars).addComponent(Component.of(appContext, Context.class)).addComponent(Component.of(mlKitContext, MlKitContext.class)).build();
            // Eager components are created here, while LOCK is still held.
            mlKitContext.componentRuntime.initializeEagerComponents(true);
            return instance;
        }
    }

    private static Context getAppContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when it reports no application context.
        if (applicationContext != null) {
            return applicationContext;
        }

        return context;
    }

    public Object get(Class type) {
        // Throws unless this object is still the stored singleton.
        Preconditions.checkState(instance == this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(this.componentRuntime);
        return this.componentRuntime.get(type);
    }

    public Context getContext() {
        return (Context) this.get(Context.class);
    }
}
