/*
 * Composable body for one lazy-list item that only emits a Spacer sized through SizeKt with 32 dp,
 * leaving a fixed gap in the list.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.foundation.layout.SpacerKt;

import C.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PointsHistorySpacerLambda extends Lambda implements Function3 {
    /**
     * Stateless; one instance is wrapped as spacerLambda.
     */
    public static final PointsHistorySpacerLambda INSTANCE = new PointsHistorySpacerLambda();

    PointsHistorySpacerLambda() {
        super(3);
    }

    public final void render(LazyItemScope itemScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The spacer is skipped when (changed & 81) is 16 and the composer is skipping; with
        // changed = 17 the force bit makes it emit again.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1596886400, $changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$PointsHistoryBottomSheetViewKt.lambda-5.<anonymous> (PointsHistoryBottomSheetView.kt:206)");
            }
            // The 32 dp is fixed in code rather than read from a dimension resource, unlike the
            // corner sizes in InfoButton.
            SpacerKt.Spacer(SizeKt.h(Modifier.Companion, d1.Dp.l(32)), $composer, 6);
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
