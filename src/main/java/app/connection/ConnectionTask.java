package app.connection;

import common.ConnectionStatus;

/**
 * Reports a connection failure with status code 4 to the manager's handler when run.
 */
final class ConnectionTask implements Runnable {
    final ConnectionManager manager;

    ConnectionTask(ConnectionManager connectionManager) {
        this.manager = connectionManager;
    }

    @Override
    public final void run() {
        ConnectionManager.getHandler(this.manager).onConnectionFailed(new ConnectionStatus(4));
    }
}
