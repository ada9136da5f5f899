package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Blocks the calling (worker) thread until a Play services task completes, at most the given time
 * (Tasks.await).
 */
public final class TaskAwaiter {

    private TaskAwaiter() {
    }

    /**
     * Tasks.await throws IllegalStateException on the main thread, and TimeoutException once the
     * time runs out.
     */
    public static <T> T await(Task<T> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        return Tasks.await(task, timeout, unit);
    }
}
