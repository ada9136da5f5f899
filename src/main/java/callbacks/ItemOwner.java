package callbacks;

/**
 * Receives one item: a picked list entry, an entered code, a computed value.
 */
public interface ItemOwner<T> {
    /** The item was picked (the same as accept). */
    default void onItemSelected(T item) {
        accept(item);
    }

    void accept(T item);
}
