/*
 * Key function for CustomerPointsItemDto entries: invoke casts its argument, checks it is non-null
 * and returns a freshly generated random UUID string; nothing from the item goes into the key, so
 * each call yields a new random value.
 */
package com.mirotra.customer.core.profile.View;

import com.mirotra.customer.core.profile.network.dtos.CustomerPointsItemDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.UUID;

final class PointsItemKeyFunction extends Lambda implements Function1 {
    public static final PointsItemKeyFunction INSTANCE = new PointsItemKeyFunction();

    PointsItemKeyFunction() {
        super(1);
    }

    public final Object newRandomKey(CustomerPointsItemDto it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        return uuid;
    }

    @Override
    public Object invoke(Object obj) {
        return newRandomKey((CustomerPointsItemDto) obj);
    }
}
