/*
 * Single shared function object that readies a StoreFilterBase in place: it sets the query from
 * the application's search state only when that state holds one, removes all sort orders, and
 * returns the very filter it was given.
 */
package com.mirotra.customer.core.deliveryzone.fragments;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ZoneQueryPreparerAlt extends Lambda implements Function1 {
    public static final ZoneQueryPreparerAlt instance = new ZoneQueryPreparerAlt();

    ZoneQueryPreparerAlt() {
        super(1);
    }

    public final StoreFilterBase configureQuery(StoreFilterBase storeFilterBase) {
        StoreFilterBase storeFilterBase2 = storeFilterBase;
        // Filter query is overwritten only here; otherwise its prior query survives.
        if (Application.getAppComponent().getSearchState().hasQuery()) {
            storeFilterBase2.setQuery(Application.getAppComponent().getSearchState().getQuery());
        }
        storeFilterBase2.clearSortOrders();
        return storeFilterBase2;
    }

    @Override
    public Object invoke(Object obj) {
        // Kotlin callers reach configureQuery through this untyped entry, so the argument must be
        // a StoreFilterBase.
        return configureQuery((StoreFilterBase) obj);
    }
}
