/*
 * Single-argument function that clears the sort orders of a store filter and returns the same
 * object.
 */
package com.mirotra.customer.core.profile.ViewModel;

import com.mirotra.customer.core.store.entity.StoreFilterBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class StoreEntityRefresher extends Lambda implements Function1 {
    public static final StoreEntityRefresher INSTANCE = new StoreEntityRefresher();

    StoreEntityRefresher() {
        super(1);
    }

    public final StoreFilterBase refreshStoreEntity(StoreFilterBase filter) {
        // The filter is changed in place, not copied, so the caller's filter also loses its sort
        // orders.
        filter.clearSortOrders();
        return filter;
    }

    @Override
    public Object invoke(Object value) {
        return refreshStoreEntity((StoreFilterBase) value);
    }
}
