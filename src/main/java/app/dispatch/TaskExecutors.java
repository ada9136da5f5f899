/*
 * Contract for obtaining executors; the SerialExecutor here is the androidx type, not
 * app.dispatch.SerialExecutor, and executeOnSerialExecutor just forwards to it.
 */
package app.dispatch;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import kotlinx.coroutines.CoroutineDispatcher;

public interface TaskExecutors {

    SerialExecutor getSerialExecutor();

    default void executeOnSerialExecutor(Runnable command) {
        getSerialExecutor().execute(command);
    }

    CoroutineDispatcher getDispatcher();

    Executor getMainExecutor();
}
