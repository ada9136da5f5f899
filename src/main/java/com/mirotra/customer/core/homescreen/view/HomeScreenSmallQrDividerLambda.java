/*
 * Emits one Box with no content, whose modifier is built inside out. First PaddingKt.m gets 12 in
 * its second position and the mask 13. Its result is passed to SizeKt.p with 32 and 2, and that
 * result goes to BackgroundKt.a with Color.Companion.c() and a shape from
 * RoundedCornerShapeKt.c(1). The box is skipped when the change flags and the composer allow it.
 */
package com.mirotra.customer.core.homescreen.view;

import H.RoundedCornerShapeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import w.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.Modifier;

import d1.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import r0.Color;

import kotlin.Unit;

final class HomeScreenSmallQrDividerLambda extends Lambda implements Function2 {
    public static final HomeScreenSmallQrDividerLambda INSTANCE = new HomeScreenSmallQrDividerLambda();

    HomeScreenSmallQrDividerLambda() {
        super(2);
    }

    /**
     * This bridge casts the composer, unboxes the flag Number, runs the typed invoke and returns
     * Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only for (i & 11) equal to 2 with skipping allowed; i = 0 gives 0
        // and runs.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(998637941, i, -1, "com.mirotra.customer.core.homescreen.view.ComposableSingletons$HomeScreenPointsAndSmallQrViewKt.lambda-2.<anonymous> (HomeScreenPointsAndSmallQrView.kt:232)");
        }
        // Each modifier call wraps the one returned by the call before it, so reordering the chain
        // changes which step applies first.
        BoxKt.Box(BackgroundKt.a(SizeKt.p(PaddingKt.m(Modifier.Companion, 0.0F, Dp.l(12), 0.0F, 0.0F, 13, null), Dp.l(32), Dp.l(2)), Color.Companion.c(), RoundedCornerShapeKt.c(Dp.l(1))), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
