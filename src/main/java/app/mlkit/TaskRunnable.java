/*
 * Runs a Callable and completes the given TaskCompletionSource with its result. An MlKitException
 * is passed through unchanged. Any other Exception is wrapped in an MlKitException with code 13
 * and the original as its cause. Errors that are not Exceptions propagate out of run.
 */
package app.mlkit;

import com.google.mlkit.common.MlKitException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class TaskRunnable implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource completer;

    public TaskRunnable(Callable callable, TaskCompletionSource completer) {
        this.callable = callable;
        this.completer = completer;
    }

    @Override
    public final void run() {
        Callable callable = this.callable;
        TaskCompletionSource completer = this.completer;

        Object result;
        try {
            result = callable.call();
        } catch (MlKitException e) {
            completer.setException(e);
            return;
        } catch (Exception e) {
            MlKitException wrapped = new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e);
            completer.setException(wrapped);
            return;
        }

        // setResult sits outside the try, so only failures of the callable itself become task
        // exceptions.
        completer.setResult(result);
    }
}
