package app.threading;

import java.util.concurrent.Executor;

/**
 * Static helpers only; SerialExecutor itself is defined elsewhere in the package.
 */
public abstract class ExecutorFactory {
    public static Executor wrapSerial(Executor executor) {
        return new SerialExecutor(executor);
    }
}
