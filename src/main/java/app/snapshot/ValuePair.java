/*
 * Immutable holder for two Function1 values, set in the constructor and read back through getFirst
 * and getSecond. SnapshotHelper.createResult uses it to pair two callbacks.
 */
package app.snapshot;

import kotlin.jvm.functions.Function1;

public final class ValuePair {
    private final Function1 first;
    private final Function1 second;

    public ValuePair(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }

    public final Function1 getFirst() {
        return this.first;
    }

    public final Function1 getSecond() {
        return this.second;
    }
}
