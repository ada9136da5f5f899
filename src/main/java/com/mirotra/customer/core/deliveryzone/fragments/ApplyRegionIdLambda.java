/*
 * Kotlin one-argument function, shared through INSTANCE, that prepares a store filter in place: it
 * copies the current region id onto the filter when a region is selected, then calls
 * applyDefaults, and returns the same object it was given.
 */
package com.mirotra.customer.core.deliveryzone.fragments;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ApplyRegionIdLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ApplyRegionIdLambda INSTANCE = new ApplyRegionIdLambda();

    ApplyRegionIdLambda() {
        super(1);
    }

    public final StoreFilterBase invoke(StoreFilterBase filterModel) {
        // With no region selected, whatever region id the filter already holds is left untouched.
        if (Application.getInstance().getRegionManager().isRegionSelected()) {
            String regionId = Application.getInstance().getRegionManager().getCurrentRegionId();
            // Fails at once with an exception naming getCurrentRegionId(...) if the id is null,
            // instead of storing null on the filter.
            Intrinsics.checkNotNullExpressionValue(regionId, "getCurrentRegionId(...)");
            filterModel.setRegionId(regionId);
        }
        filterModel.applyDefaults();
        return filterModel;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((StoreFilterBase) o);
    }
}
