/*
 * Bundles a RegisterListenerMethod, an UnregisterListenerMethod and a Runnable into one immutable
 * value so the three travel together. All fields are public final and are set only in the
 * constructor.
 */
package app.connection;

public final class ClientTask {
    public final com.google.android.gms.common.api.internal.RegisterListenerMethod listener;
    public final com.google.android.gms.common.api.internal.UnregisterListenerMethod helperRef;
    public final Runnable runnable;

    public ClientTask(com.google.android.gms.common.api.internal.RegisterListenerMethod listener, com.google.android.gms.common.api.internal.UnregisterListenerMethod helperRef, Runnable runnable) {
        this.listener = listener;
        this.helperRef = helperRef;
        this.runnable = runnable;
    }
}
