package app.modifier;

/**
 * A modifier's free quantity and what is left of its group's free allowance after the selection.
 */
public class QuantityLimit {
    /**
     * No range is checked; both counts are stored exactly as passed.
     */
    public final int remaining;
    public final int free;

    public QuantityLimit(int remaining, int free) {
        this.remaining = remaining;
        this.free = free;
    }
}
