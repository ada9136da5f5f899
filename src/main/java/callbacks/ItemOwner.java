package callbacks;

/**
 * Receives one item: a picked list entry, an entered code, a computed value.
 */
public interface ItemOwner<T> {
    void accept(T item);

    /** The item, under the name the number watcher hands it on by. */
    default void setValue(T item) {
        accept(item);
    }
}
