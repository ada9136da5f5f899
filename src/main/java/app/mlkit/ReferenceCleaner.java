/*
 * Registry of phantom-reference cleanups. register wraps an object in a CleanupReference on a
 * shared queue and keeps that reference in a synchronized set. create starts a daemon thread that
 * runs each enqueued reference's cleanup for as long as the set holds entries.
 */
package app.mlkit;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ReferenceCleaner {
    private final ReferenceQueue referenceQueue = new ReferenceQueue();
    private final Set references = Collections.synchronizedSet(new HashSet());

    private ReferenceCleaner() {
    }

    public static ReferenceCleaner create() {
        ReferenceCleaner cleaner = new ReferenceCleaner();
        // Registering the cleaner itself keeps the set non-empty while the cleaner is reachable,
        // so the daemon loop keeps running until then.
        cleaner.register(cleaner, NoOpRunnable.INSTANCE);
        CleanerTask task = new CleanerTask(cleaner.referenceQueue, cleaner.references);
        Thread thread = new Thread(task, "MlKitCleaner");
        // Daemon status keeps this background thread from holding the process open.
        thread.setDaemon(true);
        thread.start();
        return cleaner;
    }

    public ReferenceCleaner.CleanupAction register(Object referent, Runnable cleanup) {
        CleanupReference reference = new CleanupReference(referent, this.referenceQueue, this.references, cleanup, null);
        // The set keeps a strong link to the reference, so it stays alive until it is enqueued and
        // removed.
        this.references.add(reference);
        return reference;
    }

    public interface CleanupAction {
        void runCleanup();
    }
}
