package com.mirotra.customer.core.profile.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * For the points history sheet's lazy list: the key of a points history row (a fresh random id, PointsHistoryKeyFunction).
 */
final class HistoryItemKey extends Lambda implements Function1 {
    public static final HistoryItemKey INSTANCE = new HistoryItemKey();

    HistoryItemKey() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        // Rows are told apart by these keys, so two rows must never share one.
        return PointsHistoryKeyFunction.INSTANCE.invoke(item);
    }
}
