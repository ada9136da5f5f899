package store;

import com.mirotra.customer.core.common.storage.ValueStore;

/**
 * A value kept in memory only, for as long as its owner lives.
 */
public class MemoryValueStore<T> implements ValueStore<T> {
    /**
     * Null before the first set and after delete; get cannot tell the two apart.
     */
    private T item;

    @Override
    public void set(T item) {
        this.item = item;
    }

    @Override
    public void delete() {
        item = null;
    }

    @Override
    public T get() {
        return item;
    }
}
