/*
 * Item content for a lazy list of points items: renderItem picks the CustomerPointsItemDto at the
 * index and composes UpcomingDeductionItem inside a replaceable group, unless the change mask
 * allows skipping.
 */
package com.mirotra.customer.core.profile.View;

import com.mirotra.customer.core.profile.network.dtos.CustomerPointsItemDto;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PointsItemRenderer extends Lambda implements Function4 {
    final List items;

    public PointsItemRenderer(List list) {
        super(4);
        this.items = list;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        renderItem((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void renderItem(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        int i4 = i2;
        // Adds 4 or 2 for the scope and, below, 32 or 16 for the index, each only when the caller
        // left those bits at zero.
        if ((i2 & 6) == 0) {
            if (composer.changed(lazyItemScope)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i4 |= i3;
        }
        if ((i2 & 48) == 0) {
            i4 |= composer.changed(i) ? 32 : 16;
        }
        // Example: i2 = 128 with scope and index unchanged gives 128 | 2 | 16 = 146, so a skipping
        // composer jumps to the group end; a changed index gives 162, whose masked value is 130,
        // so the item is composed.
        if ((i4 & 147) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, i4, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }
            // items must hold CustomerPointsItemDto values; any other element type fails this
            // cast.
            CustomerPointsItemDto itemToDeduct = (CustomerPointsItemDto) this.items.get(i);

            composer.startReplaceableGroup(-1646764652);
            PointsHistoryBottomSheetViewKt.UpcomingDeductionItem(itemToDeduct, composer, 8);
            composer.endReplaceableGroup();
            // Both branches return after the trace check, so skipToGroupEnd runs only on the skip
            // path.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
