/*
 * A phantom reference whose cleanup action runs at most once. That run can come from the cleaner
 * thread after collection or from a direct runCleanup call.
 */
package app.mlkit;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

final class CleanupReference extends PhantomReference implements ReferenceCleaner.CleanupAction {
    private final Set references;
    private final Runnable onCleanup;

    CleanupReference(Object referent, ReferenceQueue queue, Set references, Runnable onCleanup, EmptyBase marker) {
        super(referent, queue);
        this.references = references;
        this.onCleanup = onCleanup;
    }

    @Override
    public final void runCleanup() {
        // Removing from the shared set is the once-only guard: a second call finds nothing to
        // remove and returns.
        if (!this.references.remove(this)) {
            return;
        }
        // Clearing drops the referent link before the action runs.
        this.clear();
        this.onCleanup.run();
    }
}
