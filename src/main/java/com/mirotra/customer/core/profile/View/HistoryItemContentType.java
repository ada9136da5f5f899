package com.mirotra.customer.core.profile.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * For the points history sheet's lazy list: the content type of a points history row: none, all rows share one type.
 */
final class HistoryItemContentType extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every list that uses it.
     */
    public static final HistoryItemContentType INSTANCE = new HistoryItemContentType();

    HistoryItemContentType() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        // Null for every row puts all rows in one content type, so any row's layout can be reused
        // for another.
        return null;
    }
}
