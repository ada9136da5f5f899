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
 * Label for the confirm button on the phone call screen, drawn in the shared resource color.
 */
final class VerificationPhoneCallConfirmButtonLambda extends Lambda implements Function3 {

    public static final VerificationPhoneCallConfirmButtonLambda INSTANCE = new VerificationPhoneCallConfirmButtonLambda();

    VerificationPhoneCallConfirmButtonLambda() { super(3); }

    public final void invoke(K_2 $this$Button, Composer $composer, int $changed) {
        // The button scope receiver must not be null; the check throws before anything is
        // composed.
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // For a three-parameter lambda the mask 81 tests the change bits, and 16 means nothing
        // changed. Skipping happens only when the composer also permits it.
        if (($changed & 81) != 16 || !$composer.t()) {
            if (ComposerKt.L()) {
                ComposerKt.U(2133259009, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerificationPhoneCallViewKt.lambda-2.<anonymous> (VerificationPhoneCallView.kt:408)");
            }

            // The mask 131066 leaves every optional text parameter at its default except the
            // color.
            W0_2.b(M0.i_2.a(2131951801, $composer, 6), null, M0.b_2.a(2131100947, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
            if (ComposerKt.L()) {
                ComposerKt.T();
            }

        } else {
            // Skipped; the previous output stays in place.
            $composer.A();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        this.invoke((K_2) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.a;
    }
}
