/*
 * Runs on the cleaner's daemon thread. It blocks on the reference queue and runs the cleanup of
 * each reference the garbage collector enqueues, until the shared registration set is empty.
 */
package app.mlkit;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanerTask implements Runnable {
    public final ReferenceQueue queue;
    public final Set references;

    public CleanerTask(ReferenceQueue queue, Set references) {
        this.queue = queue;
        this.references = references;
    }

    @Override
    public final void run() {
        ReferenceQueue queue = this.queue;
        Set references = this.references;

        // Emptiness is only checked after each removal, so the loop can wait on the queue even
        // when nothing else is left to enqueue.
        while (!references.isEmpty()) {
            try {
                ((CleanupReference) queue.remove()).runCleanup();
            } catch (InterruptedException e) {
                // keep waiting while references remain registered
            }
        }
    }
}
