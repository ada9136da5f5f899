package com.mirotra.customer.core.order.view;

import P.W0_2;

import W.Composer;
import W.ComposerKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.ui.e_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Title for the Telegram view: full-width and centered, at the resource color's full alpha, unlike
 * the other titles.
 */
final class VerifyTelegramTitleLambda extends Lambda implements Function2 {

    public static final VerifyTelegramTitleLambda INSTANCE = new VerifyTelegramTitleLambda();

    VerifyTelegramTitleLambda() { super(2); }

    public final void invoke(Composer $composer, int $changed) {
        // Mask 11 equal to 2 means nothing changed, so the body can be skipped.
        if (($changed & 11) != 2 || !$composer.t()) {
            if (ComposerKt.L()) {
                ComposerKt.U(-365094957, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerifyTelegramViewKt.lambda-2.<anonymous> (VerifyTelegramView.kt:126)");
            }

            String text = M0.i_2.a(2131953204, $composer, 6);
            long color = M0.b_2.a(2131100947, $composer, 6);
            int alignment = b1.j_2.b.a();
            // 48 marks the modifier as static; 130552 defaults the remaining parameters.
            W0_2.b(text, t_2.g(e_2.a_5, 0.0F, 1, (Object) null), color, 0L, null, null, null, 0L, null, b1.j_2.h(alignment), 0L, 0, false, 0, 0, null, null, $composer, 48, 0, 130552);
            if (ComposerKt.L()) {
                ComposerKt.T();
            }

        } else {
            // Skipped; the earlier output stays.
            $composer.A();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        this.invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }
}
