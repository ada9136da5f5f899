/*
 * Composable body for one lazy-list item that draws a DividerKt divider, given 1 dp and a colour
 * resource, with a PaddingKt modifier whose only value is 0 dp.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.res.ColorResources_androidKt;

import U.DividerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import C.PaddingKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PointsHistoryDividerLambda extends Lambda implements Function3 {
    /**
     * Stateless; wrapped once as dividerLambda.
     */
    public static final PointsHistoryDividerLambda INSTANCE = new PointsHistoryDividerLambda();

    PointsHistoryDividerLambda() {
        super(3);
    }

    public final void render(LazyItemScope itemScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Skipped only when (changed & 81) is exactly 16 and the composer is skipping; changed =
        // 80 still runs, because 80 & 81 is 80.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1231020518, $changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$PointsHistoryBottomSheetViewKt.lambda-2.<anonymous> (PointsHistoryBottomSheetView.kt:143)");
            }
            // This colour resource differs from the one used by the title text, the label text and
            // InfoButton, so the divider colour is set independently.
            DividerKt.a(PaddingKt.m(Modifier.Companion, 0.0F, d1.Dp.l(0), 0.0F, 0.0F, 13, null), d1.Dp.l(1), ColorResources_androidKt.colorResource(2131099690, $composer, 6), $composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
