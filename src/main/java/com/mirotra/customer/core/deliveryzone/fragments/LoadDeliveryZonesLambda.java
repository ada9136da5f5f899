/*
 * Kotlin one-argument function, shared through INSTANCE, that maps a StoreFilterBase to the rx
 * Observable returned by the store repository's getStores.
 */
package com.mirotra.customer.core.deliveryzone.fragments;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import rx.Observable;

final class LoadDeliveryZonesLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LoadDeliveryZonesLambda INSTANCE = new LoadDeliveryZonesLambda();

    LoadDeliveryZonesLambda() {
        super(1);
    }

    public final Observable invoke(StoreFilterBase filter) {
        // The filter is passed along with the fixed values 0 and 100.
        return Application.getInstance().getStoreRepository().getStores(filter, 0, 100);
    }

    @Override
    public Object invoke(Object o) {
        // The cast means any argument that is not a StoreFilterBase fails with ClassCastException.
        return invoke((StoreFilterBase) o);
    }
}
