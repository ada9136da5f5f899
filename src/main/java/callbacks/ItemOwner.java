package callbacks;

/**
 * Receives one item: a picked list entry, an entered code, a computed value.
 */
public interface ItemOwner<T> {
    void accept(T item);
}
