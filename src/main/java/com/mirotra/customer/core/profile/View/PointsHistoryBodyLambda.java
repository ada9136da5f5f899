/*
 * Composable body for one lazy-list item: a body text from a string resource, drawn in the theme's
 * bodyMedium style with a resource colour, 12 dp of padding and an explicit TextAlign value.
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
import C.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import b1.TextAlign;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PointsHistoryBodyLambda extends Lambda implements Function3 {
    /**
     * Stateless single instance, wrapped as bodyLambda by PointsHistoryBottomSheetSingletons.
     */
    public static final PointsHistoryBodyLambda INSTANCE = new PointsHistoryBodyLambda();

    PointsHistoryBodyLambda() {
        super(3);
    }

    public final void render(LazyItemScope itemScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Skip rule: runs unless (changed & 81) equals 16 while the composer is skipping; changed
        // = 16 skips, and changed = 17 forces a run.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(982813722, $changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$PointsHistoryBottomSheetViewKt.lambda-4.<anonymous> (PointsHistoryBottomSheetView.kt:162)");
            }
            // Text, typography and colour are each resolved on every run, so they reflect the
            // resources and theme in effect at that composition.
            String body = StringResources_androidKt.stringResource(2131952065, $composer, 6);
            TextStyle style = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBodyMedium();
            long color = ColorResources_androidKt.colorResource(2131100932, $composer, 6);
            // The modifier starts from a SizeKt step on Modifier.Companion and then adds 12 dp
            // through PaddingKt.k. Besides colour and style, the alignment is the only text option
            // set.
            TextKt.a(body, PaddingKt.k(SizeKt.g(Modifier.Companion, 0.0F, 1, null), 0.0F, d1.Dp.l(12), 1, null), color, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.f()), 0L, 0, false, 0, 0, null, style, $composer, 48, 0, 65016);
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
