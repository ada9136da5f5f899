package com.mirotra.customer.core.store.network.dtos;

import com.mirotra.customer.R;

/**
 * A store's business type (the stores API's BusinessType field), which picks the store's pin on the
 * store map. No type is known to this app yet, so every store reads as untyped (null) and gets the
 * generic store pin.
 */
public enum StoreType {
    /**
     * With no constants, every StoreType reference is null, so these methods can never run on a
     * value.
     */
    ;

    public int getMarkerResource() {
        return R.drawable.place_holder_store;
    }

    /** The type's name as the order screen's store-type warning shows it. */
    public int getNameRes() {
        return R.string.store;
    }
}
