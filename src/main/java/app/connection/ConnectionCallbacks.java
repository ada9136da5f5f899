package app.connection;

import common.ConnectionStatus;

import java.util.Set;

import support.AccountAccessor;

/**
 * Receives connection failures, resolved account access with scopes, and suspension causes.
 */
public interface ConnectionCallbacks {
    void onConnectionFailed(ConnectionStatus status);

    void onResolved(AccountAccessor accessor, Set scopes);

    void onSuspended(int cause);
}
