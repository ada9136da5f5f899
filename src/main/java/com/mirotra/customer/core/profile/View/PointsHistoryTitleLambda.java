/*
 * Composable body for one lazy-list item: the sheet title from a string resource, drawn in
 * titleMedium style with a resource colour and 12 dp of padding.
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

final class PointsHistoryTitleLambda extends Lambda implements Function3 {
    /**
     * Stateless; one instance is wrapped as titleLambda.
     */
    public static final PointsHistoryTitleLambda INSTANCE = new PointsHistoryTitleLambda();

    PointsHistoryTitleLambda() {
        super(3);
    }

    public final void render(LazyItemScope itemScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Same skip rule as the sibling item lambdas: skip only if (changed & 81) == 16 and the
        // composer allows it; changed = 17 forces a run.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2135385379, $changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$PointsHistoryBottomSheetViewKt.lambda-1.<anonymous> (PointsHistoryBottomSheetView.kt:129)");
            }
            // Title, typography and colour are resolved on each run, so a theme or resource change
            // shows up at the next composition.
            String title = StringResources_androidKt.stringResource(2131953181, $composer, 6);
            TextStyle style = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getTitleMedium();
            long color = ColorResources_androidKt.colorResource(2131100940, $composer, 6);
            // Uses PaddingKt.k like the body text, but without the SizeKt step, so the title keeps
            // the plain Modifier.Companion base; the label uses PaddingKt.m instead.
            TextKt.a(title, PaddingKt.k(Modifier.Companion, 0.0F, d1.Dp.l(12), 1, null), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 48, 0, 65528);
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
