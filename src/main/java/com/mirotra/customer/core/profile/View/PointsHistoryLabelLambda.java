/*
 * Composable body for one lazy-list item: a label built from a string resource plus a trailing
 * colon, drawn in titleMedium style with a resource colour and 12 dp of padding.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material3.MaterialTheme;
import U.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import C.PaddingKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PointsHistoryLabelLambda extends Lambda implements Function3 {
    /**
     * Stateless single instance, wrapped as labelLambda.
     */
    public static final PointsHistoryLabelLambda INSTANCE = new PointsHistoryLabelLambda();

    PointsHistoryLabelLambda() {
        super(3);
    }

    public final void render(LazyItemScope itemScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Runs unless (changed & 81) equals 16 and the composer is skipping; for example, changed
        // = 16 skips, while changed = 0 renders.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1719790337, $changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$PointsHistoryBottomSheetViewKt.lambda-3.<anonymous> (PointsHistoryBottomSheetView.kt:153)");
            }
            // The colon is appended after the lookup, so a resource reading Total is shown as
            // Total:, and every translation of that string gets the same colon.
            String label = StringResources_androidKt.stringResource(2131952655, $composer, 6) + ':';
            TextStyle style = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getTitleMedium();
            long color = ColorResources_androidKt.colorResource(2131100940, $composer, 6);
            // The 12 dp reaches PaddingKt.m with its other values at 0. The colour resource
            // matches the title's, so the title and the label share one colour.
            TextKt.a(label, PaddingKt.m(Modifier.Companion, 0.0F, d1.Dp.l(12), 0.0F, 0.0F, 13, null), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 48, 0, 65528);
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
