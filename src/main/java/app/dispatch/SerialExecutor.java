/*
 * An Executor that can also report whether it is currently running work.
 */
package app.dispatch;

import java.util.concurrent.Executor;

public interface SerialExecutor extends Executor {
    boolean isExecuting();
}
