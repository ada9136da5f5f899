package app.modifier;

/**
 * The cart button on the menu: whether it shows and how many items the draft order holds.
 */
public class BadgeState {
    public final boolean visible;
    public final int count;

    public BadgeState(boolean visible, int count) {
        this.visible = visible;
        this.count = count;
    }

    /**
     * A button built this way always shows a count of zero.
     */
    public BadgeState(boolean visible) {
        this(visible, 0);
    }
}
