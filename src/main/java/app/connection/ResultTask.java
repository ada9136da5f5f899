package app.connection;

import result.TaskResult;

/**
 * Defers delivery of a result to the manager until the task is run.
 */
final class ResultTask implements Runnable {
    final ConnectionManager manager;
    final TaskResult result;

    ResultTask(ConnectionManager connectionManager, TaskResult result) {
        this.manager = connectionManager;
        this.result = result;
    }

    @Override
    public final void run() {
        ConnectionManager.deliverResult(this.manager, this.result);
    }
}
