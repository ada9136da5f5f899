package com.mirotra.customer.core.profile.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * For the points history sheet's lazy list: the content type of an upcoming points row: none, all rows share one type.
 */
final class PointsItemContentType extends Lambda implements Function1 {
    public static final PointsItemContentType INSTANCE = new PointsItemContentType();

    PointsItemContentType() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        // Null for every row puts all rows in one content type, so any row's layout can be reused
        // for another.
        return null;
    }
}
