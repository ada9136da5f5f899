package com.mirotra.customer.core.deliveryzone.fragments;

import com.mirotra.customer.core.store.entity.StoreFilterBase;

import rx.Observable;

/**
 * Loads the stores the delivery-zone map shows for a filter (what LoadDeliveryZonesLambda does
 * for the Google map).
 */
final class StoreModeListMapper {
    public static final StoreModeListMapper INSTANCE = new StoreModeListMapper();

    private StoreModeListMapper() {
    }

    public Observable invoke(Object filter) {
        // Throws ClassCastException for a filter that is not a StoreFilterBase; null passes the
        // cast.
        return LoadDeliveryZonesLambda.INSTANCE.invoke((StoreFilterBase) filter);
    }
}
