/*
 * Wraps any executor in WorkManager's serial executor, which runs submitted tasks one at a time in
 * order.
 */
package app.threading;

import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.Executor;

public abstract class ExecutorFactory {
    public static Executor wrapSerial(Executor executor) {
        return new SerialExecutorImpl(executor);
    }
}
