package com.mirotra.customer.core.profile.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * For the points history sheet's lazy list: the key of an upcoming points row (a fresh random id, PointsItemKeyFunction).
 */
final class PointsItemKey extends Lambda implements Function1 {
    public static final PointsItemKey INSTANCE = new PointsItemKey();

    PointsItemKey() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        // Rows are told apart by these keys, so two rows must never share one.
        return PointsItemKeyFunction.INSTANCE.invoke(item);
    }
}
