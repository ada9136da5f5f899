/*
 * Holds a zai helper, an integer client id and a GoogleApi as public final fields, all assigned
 * once in the constructor.
 */
package app.connection;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.zai;

public final class ClientRecord {
    public final zai helper;
    public final int clientId;
    public final GoogleApi api;

    public ClientRecord(zai helper, int clientId, GoogleApi api) {
        this.helper = helper;
        this.clientId = clientId;
        this.api = api;
    }
}
