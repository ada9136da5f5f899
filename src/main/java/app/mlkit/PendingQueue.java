/*
 * Holds a lock object, an ArrayDeque and an AtomicReference as shared state.
 */
package app.mlkit;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public class PendingQueue {
    private final Object lock = new Object();
    private final Queue queue = new ArrayDeque();
    private final AtomicReference ref = new AtomicReference();
}
