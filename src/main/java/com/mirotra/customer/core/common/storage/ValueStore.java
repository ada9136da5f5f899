/*
 * Contract for a single stored value that can be set, read and deleted.
 */
package com.mirotra.customer.core.common.storage;

public interface ValueStore<T> {
    void set(T item);
    void delete();

    T get();
}
