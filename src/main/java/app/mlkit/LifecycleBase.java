/*
 * Base state for subclasses: an atomic reference count starting at zero, a closed flag, and a
 * PendingQueue.
 */
package app.mlkit;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class LifecycleBase {
    private final AtomicInteger refCount = new AtomicInteger(0);
    private final AtomicBoolean closed = new AtomicBoolean(false);
    protected final PendingQueue pending = new PendingQueue();
}
