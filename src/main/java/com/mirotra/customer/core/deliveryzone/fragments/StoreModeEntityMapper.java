package com.mirotra.customer.core.deliveryzone.fragments;

import com.mirotra.customer.core.store.entity.StoreFilterBase;

/**
 * Prepares the store filter of the delivery-zone map: the selected region and the default filters
 * (what ApplyRegionIdLambda does for the Google map).
 */
final class StoreModeEntityMapper {
    public static final StoreModeEntityMapper INSTANCE = new StoreModeEntityMapper();

    private StoreModeEntityMapper() {
    }

    public StoreFilterBase invoke(Object filter) {
        // A filter of another type fails this cast with ClassCastException; null passes it
        // unchanged.
        return ApplyRegionIdLambda.INSTANCE.invoke((StoreFilterBase) filter);
    }
}
