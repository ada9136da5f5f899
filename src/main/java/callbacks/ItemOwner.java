package callbacks;

/**
 * Receives one item: a picked list entry, an entered code, a computed value.
 */
public interface ItemOwner<T> {
    /** The item was picked (the same as accept). */
    default void onItemSelected(T item) {
        accept(item);
    }

    /**
     * The one abstract method, so a lambda can implement this; every default method here forwards
     * to it.
     */
    void accept(T item);

    /** The item, under the name the number watcher hands it on by. */
    default void setValue(T item) {
        accept(item);
    }

    /** The same call under the names the modifier rows and cart rows use. */
    default void call(T item) {
        accept(item);
    }

    default void onHeightChanged(T item) {
        accept(item);
    }

    default void onItem(T item) {
        accept(item);
    }


    /** The item was tapped (the payment instruments list). */
    default void onItemClick(T item) {
        accept(item);
    }
}
