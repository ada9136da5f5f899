/*
 * Item content for a lazy list of points history entries: renderItem reads the
 * CustomerPointsHistoryDto at the given index and composes PointsHistoryItem for it.
 */
package com.mirotra.customer.core.profile.View;

import com.mirotra.customer.core.profile.network.dtos.CustomerPointsHistoryDto;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PointsHistoryRenderer extends Lambda implements Function4 {
    final List items;

    public PointsHistoryRenderer(List list) {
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
        // Scope bits are filled only if the caller left them unset: 4 when the scope changed, 2
        // when not; with i2 = 0 and an unchanged scope, i4 becomes 2.
        if ((i2 & 6) == 0) {
            if (composer.changed(lazyItemScope)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i4 |= i3;
        }
        // Index bits follow the same rule with 32 or 16, so an unchanged index takes the example
        // to 18.
        if ((i2 & 48) == 0) {
            i4 |= composer.changed(i) ? 32 : 16;
        }
        // The item is composed unless i4 & 147 equals 146 and the composer may skip; for 18 the
        // masked value is 18, so it is composed.
        if ((i4 & 147) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, i4, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }
            // Index must lie within items; List.get throws IndexOutOfBoundsException otherwise.
            CustomerPointsHistoryDto pointsHistoryObj = (CustomerPointsHistoryDto) this.items.get(i);

            composer.startReplaceableGroup(-1645411471);
            PointsHistoryBottomSheetViewKt.PointsHistoryItem(pointsHistoryObj, composer, 0);
            composer.endReplaceableGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

}
