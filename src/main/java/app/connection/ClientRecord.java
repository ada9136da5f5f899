package app.connection;

import com.google.android.gms.common.api.internal.h0_2;

/**
 * Immutable record tying a helper to a client id and api, all fixed at construction.
 */
public final class ClientRecord {
    public final h0_2 helper;
    public final int clientId;
    public final com.google.android.gms.common.api.b_2 api;

    public ClientRecord(h0_2 helper, int clientId, com.google.android.gms.common.api.b_2 api) {
        this.helper = helper;
        this.clientId = clientId;
        this.api = api;
    }
}
