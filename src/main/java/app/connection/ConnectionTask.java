/*
 * Runnable that reports a failed connection to the manager's handler, building a new
 * ConnectionResult with status code 4 on each run.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionTask implements Runnable {
    final ConnectionManager manager;

    ConnectionTask(ConnectionManager connectionManager) {
        this.manager = connectionManager;
    }

    @Override
    public final void run() {
        ConnectionManager.getHandler(this.manager).onConnectionFailed(new ConnectionResult(4));
    }
}
