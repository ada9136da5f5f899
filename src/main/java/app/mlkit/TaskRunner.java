/*
 * Lazily created singleton that owns one HandlerThread. submit wraps a Callable in a TaskRunnable
 * bound to a fresh TaskCompletionSource and hands it to DirectExecutor. DirectExecutor posts it to
 * this runner's handler, so all submitted work runs one item at a time on that thread's looper.
 * Callers get back a Task that completes with the result or an MlKitException.
 */
package app.mlkit;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import app.ipc.LooperHandler;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskRunner {
    private static TaskRunner instance;
    private static final Object LOCK = new Object();
    private final Handler handler;

    private TaskRunner(Looper looper) {
        this.handler = new LooperHandler(looper);
    }

    public static TaskRunner getInstance() {
        TaskRunner runner;
        synchronized (LOCK) {
            if (instance == null) {
                HandlerThread thread = new HandlerThread("MLHandler", 9);
                thread.start();
                // getLooper waits until the new thread has prepared its looper, so the handler is
                // never built on a null looper.
                Looper looper = thread.getLooper();
                instance = new TaskRunner(looper);
            }
            runner = instance;
        }
        return runner;
    }

    public static Executor getExecutor() {
        return DirectExecutor.INSTANCE;
    }

    static Handler getHandler(TaskRunner runner) {
        return runner.handler;
    }

    public Task submit(Callable callable) {
        TaskCompletionSource completion = new TaskCompletionSource();
        TaskRunnable task = new TaskRunnable(callable, completion);
        // The work is queued before the Task is returned; the Task may already be complete when
        // the caller receives it.
        this.execute(task);
        return completion.getTask();
    }

    public void execute(Runnable runnable) {
        // DirectExecutor looks the singleton up again, so work always lands on the shared handler,
        // not necessarily this object's.
        getExecutor().execute(runnable);
    }
}
