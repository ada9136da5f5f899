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
 * Cancel button label for the Telegram view; it uses its own string, not the shared cancel string.
 */
final class VerifyTelegramCancelButtonLambda extends Lambda implements Function3 {

    public static final VerifyTelegramCancelButtonLambda INSTANCE = new VerifyTelegramCancelButtonLambda();

    VerifyTelegramCancelButtonLambda() { super(3); }

    public final void invoke(K_2 $this$Button, Composer $composer, int $changed) {
        // Throws when the button scope is null.
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Skips only when the inputs are unchanged and the composer allows it.
        if (($changed & 81) != 16 || !$composer.t()) {
            if (ComposerKt.L()) {
                ComposerKt.U(-1121027731, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerifyTelegramViewKt.lambda-3.<anonymous> (VerifyTelegramView.kt:216)");
            }

            // The default mask 131066 applies to everything except the text and color.
            W0_2.b(M0.i_2.a(2131952932, $composer, 6), null, M0.b_2.a(2131100947, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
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
