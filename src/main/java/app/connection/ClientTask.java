package app.connection;

/**
 * Immutable bundle of a listener, a helper reference and the runnable to run with them.
 */
public final class ClientTask {
    public final com.google.android.gms.common.api.internal.f_2 listener;
    public final com.google.android.gms.common.api.internal.i_2 helperRef;
    public final Runnable runnable;

    public ClientTask(com.google.android.gms.common.api.internal.f_2 listener, com.google.android.gms.common.api.internal.i_2 helperRef, Runnable runnable) {
        this.listener = listener;
        this.helperRef = helperRef;
        this.runnable = runnable;
    }
}
