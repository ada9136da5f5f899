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
 * Label for the first button in the verify options view, in the shared resource color.
 */
final class VerifyOptionsFirstButtonLambda extends Lambda implements Function3 {

    public static final VerifyOptionsFirstButtonLambda INSTANCE = new VerifyOptionsFirstButtonLambda();

    VerifyOptionsFirstButtonLambda() { super(3); }

    public final void invoke(K_2 $this$Button, Composer $composer, int $changed) {
        // The button scope receiver is required; a null value throws.
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Mask 81 against 16 detects unchanged parameters; skipping also needs the composer's
        // permission.
        if (($changed & 81) != 16 || !$composer.t()) {
            if (ComposerKt.L()) {
                ComposerKt.U(1732114769, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerifyOptionsViewKt.lambda-1.<anonymous> (VerifyOptionsView.kt:182)");
            }

            // Plain label: the default mask 131066 applies to every argument except the text and
            // the color.
            W0_2.b(M0.i_2.a(2131952431, $composer, 6), null, M0.b_2.a(2131100947, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
            if (ComposerKt.L()) {
                ComposerKt.T();
            }

        } else {
            // Skipped recomposition leaves the earlier output as it is.
            $composer.A();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        this.invoke((K_2) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.a;
    }
}
