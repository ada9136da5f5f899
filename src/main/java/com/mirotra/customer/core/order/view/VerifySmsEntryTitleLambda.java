package com.mirotra.customer.core.order.view;

import P.W0_2;

import W.Composer;
import W.ComposerKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.ui.e_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import r0.r0_2;

/**
 * Title for the SMS entry view: full-width, centered, in the shared color at half alpha, the same
 * as the phone call title.
 */
final class VerifySmsEntryTitleLambda extends Lambda implements Function2 {

    public static final VerifySmsEntryTitleLambda INSTANCE = new VerifySmsEntryTitleLambda();

    VerifySmsEntryTitleLambda() {
        super(2);
    }

    public final void invoke(Composer $composer, int $changed) {
        // Mask 11 with the value 2 means the inputs are unchanged; in that case the body is
        // skipped if the composer allows it.
        if (($changed & 11) != 2 || !$composer.t()) {
            if (ComposerKt.L()) {
                ComposerKt.U(-948476508, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerifySmsEntryViewKt.lambda-1.<anonymous> (VerifySmsEntryView.kt:154)");
            }

            String text = M0.i_2.a(2131952797, $composer, 6);
            // Alpha 0.5, and the mask 14 keeps the remaining channels.
            long color = r0_2.m(M0.b_2.a(2131100947, $composer, 6), 0.5f, 0.0f, 0.0f, 0.0f, 14, (Object) null);
            int alignment = b1.j_2.b.a();
            // 48 marks the modifier as static; 130552 defaults the unset parameters.
            W0_2.b(text, t_2.g(e_2.a_5, 0.0F, 1, (Object) null), color, 0L, null, null, null, 0L, null, b1.j_2.h(alignment), 0L, 0, false, 0, 0, null, null, $composer, 48, 0, 130552);
            if (ComposerKt.L()) {
                ComposerKt.T();
            }

        } else {
            // Skipped; the earlier output is reused.
            $composer.A();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        this.invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }
}
