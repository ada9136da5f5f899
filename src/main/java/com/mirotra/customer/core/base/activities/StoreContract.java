package com.mirotra.customer.core.base.activities;

import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import rx.Single;

public interface StoreContract {
    /**
     * Identifier of the store this screen works with.
     */
    String getStoreId();

    Single getStoreSettings();

    /**
     * Called with the store once it has loaded.
     */
    void onStoreLoaded(StoreFullDto store);

    /** Loads the screen's store, under the name the store details screen uses. */
    default Single<StoreFullDto> requestStore() {
        return getStoreSettings();
    }
}
