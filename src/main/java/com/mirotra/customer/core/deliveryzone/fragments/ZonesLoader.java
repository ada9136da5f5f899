/*
 * Function object that turns a store filter into the store repository's Observable of delivery
 * zones. It always passes the fixed arguments 0 and 100.
 */
package com.mirotra.customer.core.deliveryzone.fragments;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import rx.Observable;

final class ZonesLoader extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final ZonesLoader instance = new ZonesLoader();

    ZonesLoader() {
        super(1);
    }

    public final Observable loadZones(StoreFilterBase storeFilterBase) {
        return Application.getAppComponent().getStoreRepository().getDeliveryZones(storeFilterBase, 0, 100);
    }

    @Override
    public Object invoke(Object obj) {
        return loadZones((StoreFilterBase) obj);
    }
}
