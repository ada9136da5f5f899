/*
 * Composable body with no scope parameter that draws one Box. Its modifier combines 12 dp of
 * padding, a SizeKt step given 32 dp and 2 dp, a colour from Color.Companion and a 1 dp rounded
 * shape.
 */
package com.mirotra.customer.core.profile.View;

import w.BackgroundKt;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.Modifier;

import r0.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class PointsBoxLambda extends Lambda implements Function2 {
    public static final PointsBoxLambda INSTANCE = new PointsBoxLambda();

    PointsBoxLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Two-argument lambdas use mask 11 with target 2. changed = 2 with a skipping composer
        // skips the body; changed = 3 has the force bit and always draws.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2020211519, $changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$PointsBoxViewKt.lambda-1.<anonymous> (PointsBoxView.kt:181)");
            }
            // This Box gets no content argument, so it only paints what its modifier describes.
            androidx.compose.foundation.layout.BoxKt.Box(BackgroundKt.a(SizeKt.p(PaddingKt.m(Modifier.Companion, 0.0F, d1.Dp.l(12), 0.0F, 0.0F, 13, null), d1.Dp.l(32), d1.Dp.l(2)), Color.Companion.c(), H.RoundedCornerShapeKt.c(d1.Dp.l(1))), $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
