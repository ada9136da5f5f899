/*
 * Adapts GoogleApiClient connection and failure callbacks onto one ConnectionFailureListener,
 * adding the Api and retry flag given at construction to failure reports. setCallbacks must run
 * before any callback arrives, because each forwarded call first checks that a listener is
 * attached.
 */
package app.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.Preconditions;

public final class CallbackForwarder implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Stays null until setCallbacks is called, and every forwarded callback checks it.
     */
    private ConnectionFailureListener callbacks;
    public final Api client;
    private final boolean retryOnFail;

    public CallbackForwarder(Api client, boolean retryOnFail) {
        this.client = client;
        this.retryOnFail = retryOnFail;
    }

    /**
     * Preconditions.checkNotNull throws when no listener is attached, so an event that arrives
     * before setCallbacks fails loudly instead of being dropped.
     */
    private final ConnectionFailureListener requireCallbacks() {
        Preconditions.checkNotNull(this.callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return this.callbacks;
    }

    public final void setCallbacks(ConnectionFailureListener connectionFailureListener) {
        this.callbacks = connectionFailureListener;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        requireCallbacks().onConnected(bundle);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult status) {
        // Only the failure path adds the stored Api and retryOnFail, so the listener can tell
        // which client failed and whether a retry was requested.
        requireCallbacks().onFailure(status, this.client, this.retryOnFail);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        requireCallbacks().onConnectionSuspended(cause);
    }
}
