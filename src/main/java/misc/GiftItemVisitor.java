package misc;

/**
 * Scrolls the modifier list to a row (with a pixel offset) after a selection changed.
 */
public interface GiftItemVisitor {
    /**
     * position is a row index of the modifier list; offset is an extra shift in pixels.
     */
    void scrollTo(int position, int offset);
}
