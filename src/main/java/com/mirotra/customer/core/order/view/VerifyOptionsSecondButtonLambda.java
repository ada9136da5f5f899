package com.mirotra.customer.core.order.view;

import C.K_2;

import P.W0_2;

import W.Composer;
import W.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Label for the second button in the verify options view, built the same way as the first with a
 * different string.
 */
final class VerifyOptionsSecondButtonLambda extends Lambda implements Function3 {

    public static final VerifyOptionsSecondButtonLambda INSTANCE = new VerifyOptionsSecondButtonLambda();

    VerifyOptionsSecondButtonLambda() { super(3); }

    public final void invoke(K_2 $this$Button, Composer $composer, int $changed) {
        // Throws when the button scope is null.
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Skips only when the mask shows no change and the composer allows skipping.
        if (($changed & 81) != 16 || !$composer.t()) {
            if (ComposerKt.L()) {
                ComposerKt.U(95363656, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerifyOptionsViewKt.lambda-2.<anonymous> (VerifyOptionsView.kt:205)");
            }

            // Text and color are set; the mask 131066 makes the remaining parameters take their
            // defaults.
            W0_2.b(M0.i_2.a(2131951829, $composer, 6), null, M0.b_2.a(2131100947, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
            if (ComposerKt.L()) {
                ComposerKt.T();
            }

        } else {
            $composer.A();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        this.invoke((K_2) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.a;
    }
}
