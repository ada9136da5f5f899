package app.connection;

import common.ConnectionStatus;

/**
 * Connection listener that also receives failures together with the client and its retry flag.
 */
public interface ConnectionFailureListener extends com.google.android.gms.common.api.c_2.b_2 {
    void onFailure(ConnectionStatus status, com.google.android.gms.common.api.a_2 client, boolean retryOnFail);
}
