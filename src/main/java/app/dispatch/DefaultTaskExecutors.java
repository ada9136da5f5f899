/*
 * Supplies three ways to run work. There is a serial executor wrapping the given executor, and a
 * coroutine dispatcher built on that same serial executor so coroutine work shares its queue.
 * There is also a main-thread executor that posts to a Handler on the main looper.
 */
package app.dispatch;

import androidx.work.impl.utils.SerialExecutorImpl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public class DefaultTaskExecutors implements TaskExecutors {
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CoroutineDispatcher dispatcher;
    private final SerialExecutorImpl serialExecutor;

    public DefaultTaskExecutors(Executor executor) {
        serialExecutor = new SerialExecutorImpl(executor);
        dispatcher = ExecutorsKt.from(serialExecutor);
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }

    private final Executor mainThreadExecutor =
            new Executor() {
                @Override
                public void execute(Runnable command) {
                    // Posting always queues the task, even when execute is called on the main
                    // thread, so the task never runs inline.
                    mainHandler.post(command);
                }
            };

    @Override
    public Executor getMainExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public SerialExecutorImpl getSerialExecutor() {
        return serialExecutor;
    }
}
