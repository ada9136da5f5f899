/*
 * Generic keyed collection contract: query, filter, add, update and remove items, and keep per-key
 * snapshot copies that are read back with getCached.
 */
package com.mirotra.customer.core.common.storage;

import java.util.List;

public interface Repository<K, T> {
    List<T> getAll();
    void clear();
    List<T> filter(rx.functions.Func1 predicate);
    void cacheSnapshot(K key);
    boolean contains(T item);
    void remove(K key);

    T findById(K key);
    void add(T item);
    void save(T item);

    T getCached(K key);

    void update(T item);
}
