package app.mlkit;

import com.google.mlkit.common.MlKitException;

import V4.j_2;

import java.util.concurrent.Callable;

/**
 * Runs a callable and completes the task with its result or a failure.
 */
public final class TaskRunnable implements Runnable {
    public final Callable callable;
    public final j_2 completer;

    public TaskRunnable(Callable callable, j_2 completer) {
        this.callable = callable;
        this.completer = completer;
    }

    @Override
    public final void run() {
        Callable callable = this.callable;
        j_2 completer = this.completer;

        Object result;
        try {
            result = callable.call();
        } catch (MlKitException e) {
            completer.b(e);
            return;
        } catch (Exception e) {
            // Any other exception is wrapped with code 13, keeping the cause.
            MlKitException wrapped = new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e);
            completer.b(wrapped);
            return;
        }

        // Runs only on success, so the task is completed exactly once.
        completer.c(result);
    }
}
