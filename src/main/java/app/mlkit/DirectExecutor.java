/*
 * Executor that posts every runnable onto the TaskRunner singleton's handler thread queue.
 */
package app.mlkit;

import java.util.concurrent.Executor;

enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        TaskRunner.getHandler(TaskRunner.getInstance()).post(runnable);
    }
}
