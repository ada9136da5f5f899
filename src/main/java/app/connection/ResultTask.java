/*
 * Runnable that hands its stored zak result to the manager through
 * ConnectionManager.deliverResult, so delivery waits until the task is executed.
 */
package app.connection;

import com.google.android.gms.signin.internal.zak;

final class ResultTask implements Runnable {
    final ConnectionManager manager;
    final zak result;

    ResultTask(ConnectionManager connectionManager, zak result) {
        this.manager = connectionManager;
        this.result = result;
    }

    @Override
    public final void run() {
        ConnectionManager.deliverResult(this.manager, this.result);
    }
}
