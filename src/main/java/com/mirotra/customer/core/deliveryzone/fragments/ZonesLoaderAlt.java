/*
 * Shared Kotlin function that maps a StoreFilterBase to the Observable returned by the
 * repository's getDeliveryZones. The filter is passed through unchanged, with constant arguments 0
 * and 100.
 */
package com.mirotra.customer.core.deliveryzone.fragments;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import rx.Observable;

final class ZonesLoaderAlt extends Lambda implements Function1 {
    public static final ZonesLoaderAlt instance = new ZonesLoaderAlt();

    ZonesLoaderAlt() {
        super(1);
    }

    public final Observable loadZones(StoreFilterBase storeFilterBase) {
        return Application.getAppComponent().getStoreRepository().getDeliveryZones(storeFilterBase, 0, 100);
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the untyped argument and returns the Observable as an Object.
        return loadZones((StoreFilterBase) obj);
    }
}
