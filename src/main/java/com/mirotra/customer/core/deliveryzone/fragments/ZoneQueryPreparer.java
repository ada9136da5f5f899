/*
 * Kotlin one-argument function object that prepares a store filter for delivery-zone lookups. It
 * copies the app's current search query into the filter when one exists, then clears its sort
 * orders, mutating and returning the same filter.
 */
package com.mirotra.customer.core.deliveryzone.fragments;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ZoneQueryPreparer extends Lambda implements Function1 {
    public static final ZoneQueryPreparer instance = new ZoneQueryPreparer();

    ZoneQueryPreparer() {
        super(1);
    }

    public final StoreFilterBase configureQuery(StoreFilterBase storeFilterBase) {
        StoreFilterBase storeFilterBase2 = storeFilterBase;
        // Without a query, whatever query the filter already holds is left untouched.
        if (Application.getAppComponent().getSearchState().hasQuery()) {
            storeFilterBase2.setQuery(Application.getAppComponent().getSearchState().getQuery());
        }
        storeFilterBase2.clearSortOrders();
        return storeFilterBase2;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-StoreFilterBase argument fails the cast with ClassCastException.
        return configureQuery((StoreFilterBase) obj);
    }
}
