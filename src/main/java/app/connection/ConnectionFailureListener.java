/*
 * Extends the standard connection callbacks with a failure method that also receives the failing
 * Api and whether a retry was requested.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public interface ConnectionFailureListener extends GoogleApiClient.ConnectionCallbacks {
    void onFailure(ConnectionResult status, Api client, boolean retryOnFail);
}
