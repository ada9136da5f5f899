/*
 * A composable text label whose only inputs are the composer and its change mask. It passes a
 * fixed literal string and a color resolved from a color resource to TextKt.b.
 * SbpPaymentComposables wraps INSTANCE under the key it traces with. The untyped invoke unboxes
 * $changed and forwards to the typed one.
 */
package com.mirotra.customer.core.payment.injection.views;

import P.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class SearchLabelComposable extends Lambda implements Function2 {
    public static final SearchLabelComposable INSTANCE = new SearchLabelComposable();

    SearchLabelComposable() {
        super(2);
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        invoke((Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Renders unless the masked change bits equal 2 while the composer is skipping. $changed 2
        // gives 2 & 0xb = 2 and, when skipping, falls through to skipToGroupEnd; $changed 0
        // renders.
        if (($changed & 0xb) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(206330627, $changed, -1, "com.mirotra.customer.core.payment.injection.views.ComposableSingletons$SbpPaymentViewKt.lambda-1.<anonymous> (SbpPaymentView.kt:79)");
            }
            TextKt.b("Поиск", null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100932, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
