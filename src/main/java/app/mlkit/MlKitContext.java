package app.mlkit;

import android.content.Context;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import D5.c_2;
import D5.f_2;
import D5.n_2;
import V4.k_2;
import l4.r_2;

import java.util.List;

/**
 * Single process-wide ML Kit context; initialize must run once before getInstance.
 */
public class MlKitContext {
    private static MlKitContext instance;
    private static final Object LOCK = new Object();
    private n_2 componentRuntime;

    private MlKitContext() {
    }

    public static MlKitContext getInstance() {
        synchronized (LOCK) {
            // Throws if initialize has not been called.
            r_2.q(instance != null, "MlKitContext has not been initialized");
            return (MlKitContext) r_2.m(instance);
        }
    }

    public static MlKitContext initialize(Context context) {
        synchronized (LOCK) {
            // A second initialize throws rather than replacing the instance.
            r_2.q(instance == null, "MlKitContext is already initialized");
            MlKitContext mlKitContext = new MlKitContext();
            // Published before the runtime is built, so get called on it meanwhile fails on the
            // null runtime check.
            instance = mlKitContext;
            Context appContext = getAppContext(context);
            // Component registrars are discovered from the app's manifest entries for the
            // discovery service.
            List registrars = f_2.c(appContext, MlKitComponentDiscoveryService.class).b();
            // Registers the application context and this instance so components can depend on
            // both.
            mlKitContext.componentRuntime = n_2.m(k_2.a).d(registrars).b(c_2.q(appContext, Context.class)).b(c_2.q(mlKitContext, MlKitContext.class)).e();
            // Eagerly initializes components at startup.
            mlKitContext.componentRuntime.p(true);
            return instance;
        }
    }

    private static Context getAppContext(Context context) {
        // Prefers the application context so the singleton does not hold an activity; falls back
        // when it is null.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            return applicationContext;
        }

        return context;
    }

    public Object get(Class type) {
        // Fails if this instance is no longer the current singleton.
        r_2.q(instance == this, "MlKitContext has been deleted");
        r_2.m(this.componentRuntime);
        return this.componentRuntime.a(type);
    }

    public Context getContext() {
        return (Context) this.get(Context.class);
    }
}
