/*
 * Declares callbacks for a connection's failure, for its resolution with an account accessor and
 * scope set, and for its suspension with a cause code.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;


public interface ConnectionCallbacks {
    void onConnectionFailed(ConnectionResult status);

    void onResolved(IAccountAccessor accessor, Set scopes);

    void onSuspended(int cause);
}
