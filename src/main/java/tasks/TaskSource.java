/*
 * Something that can be started and exposes its Play services Task.
 */
package tasks;

import com.google.android.gms.tasks.Task;

public interface TaskSource {
    void start();

    Task getTask();
}
