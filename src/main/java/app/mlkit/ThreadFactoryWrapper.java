/*
 * Delegates thread creation, but each new thread runs the given task through ThreadPool.runTask
 * instead of directly.
 */
package app.mlkit;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryWrapper implements ThreadFactory {
    public final ThreadFactory delegate;

    public ThreadFactoryWrapper(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return this.delegate.newThread(() -> ThreadPool.runTask(runnable));
    }
}
