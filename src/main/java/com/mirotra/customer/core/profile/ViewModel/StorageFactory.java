/*
 * Zero-argument function returning a new SavedAddressStorage on every invoke; the stateless shared
 * INSTANCE lets callers obtain storage without constructing it themselves.
 */
package com.mirotra.customer.core.profile.ViewModel;

import com.mirotra.customer.core.common.storage.SavedAddressStorage;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class StorageFactory extends Lambda implements Function0 {
    public static final StorageFactory INSTANCE = new StorageFactory();

    StorageFactory() {
        super(0);
    }

    @Override
    public final SavedAddressStorage invoke() {
        return new SavedAddressStorage();
    }
}
