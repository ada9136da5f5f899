/*
 * Contract for a single value tied to the current account that can be set, read or deleted; each
 * call may throw when no account exists.
 */
package com.mirotra.customer.core.common.storage;

import com.mirotra.customer.core.auth.PosAccountNotExistsException;

public interface AccountValueStore<T> {
    void set(T item) throws PosAccountNotExistsException;
    void delete() throws PosAccountNotExistsException;

    T get() throws PosAccountNotExistsException;
}
