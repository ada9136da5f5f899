package app.dispatch;

import java.util.concurrent.Executor;

import async.TaskDispatcher;

public interface TaskExecutors {

    /**
     * Tasks posted here run one after another, never concurrently.
     */
    SerialExecutor getSerialExecutor();

    default void executeOnSerialExecutor(Runnable command) {
        getSerialExecutor().execute(command);
    }

    TaskDispatcher getDispatcher();

    Executor getMainExecutor();
}
