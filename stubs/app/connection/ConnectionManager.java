// Stand-in for Play services' sign-in coordinator (zact in the served play-services-base, whose handler accessor
// and result handler are package-private): hands a sign-in answer on to the connection's callbacks.
package app.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

final class ConnectionManager {
    private ConnectionCallbacks handler;
    private Set scopes;

    static ConnectionCallbacks getHandler(ConnectionManager manager) {
        return manager.handler;
    }

    /** A granted sign-in resolves the account access for the scopes; any failure goes to the handler. */
    static void deliverResult(ConnectionManager manager, zak result) {
        ConnectionResult status = result.zaa();
        if (status.isSuccess()) {
            zav response = result.zab();
            if (response.zaa().isSuccess()) {
                manager.handler.onResolved(response.zab(), manager.scopes);
                return;
            }
            status = response.zaa();
        }
        manager.handler.onConnectionFailed(status);
    }
}
