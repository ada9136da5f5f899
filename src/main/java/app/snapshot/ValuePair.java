package app.snapshot;

import function.Callback;

/**
 * Immutable holder pairing two callbacks; either may be null, since the constructor does not
 * check.
 */
public final class ValuePair {
    private final Callback first;
    private final Callback second;

    public ValuePair(Callback first, Callback second) {
        this.first = first;
        this.second = second;
    }

    public final Callback getFirst() {
        return this.first;
    }

    public final Callback getSecond() {
        return this.second;
    }
}
