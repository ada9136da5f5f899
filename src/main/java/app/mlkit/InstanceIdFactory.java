package app.mlkit;

import android.content.Context;

import D5.d_2;
import D5.g_2;

/**
 * Builds InstanceIdStore from the container's Context.
 */
public final class InstanceIdFactory implements g_2 {
    public static final InstanceIdFactory INSTANCE = new InstanceIdFactory();

    private InstanceIdFactory() {
    }

    @Override
    public final Object a(d_2 container) {
        Context context = (Context) container.a(Context.class);
        return new InstanceIdStore(context);
    }
}
