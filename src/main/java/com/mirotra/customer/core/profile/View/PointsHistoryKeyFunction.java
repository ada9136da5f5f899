/*
 * Supplies list keys for CustomerPointsHistoryDto entries: newRandomKey rejects a null entry, then
 * returns UUID.randomUUID().toString(), so the key does not depend on the entry's contents and
 * each call yields a new random string. INSTANCE is the shared singleton.
 */
package com.mirotra.customer.core.profile.View;

import com.mirotra.customer.core.profile.network.dtos.CustomerPointsHistoryDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.UUID;

final class PointsHistoryKeyFunction extends Lambda implements Function1 {
    public static final PointsHistoryKeyFunction INSTANCE = new PointsHistoryKeyFunction();

    PointsHistoryKeyFunction() {
        super(1);
    }

    public final Object newRandomKey(CustomerPointsHistoryDto it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        return uuid;
    }

    @Override
    public Object invoke(Object obj) {
        return newRandomKey((CustomerPointsHistoryDto) obj);
    }
}
