package com.mirotra.customer.core.order.view;

import C.K_2;

import P.W0_2;
import P.i0_2;

import W.Composer;
import W.ComposerKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.ui.e_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.r0_2;

/**
 * Button content that shows an icon followed by a label, both tinted with a fixed color instead of
 * a resource color.
 */
final class VerifyTelegramIconLambda extends Lambda implements Function3 {

    public static final VerifyTelegramIconLambda INSTANCE = new VerifyTelegramIconLambda();

    VerifyTelegramIconLambda() { super(3); }

    public final void invoke(K_2 $this$Button, Composer $composer, int $changed) {
        // Throws if the button scope is null.
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Skips when the inputs are unchanged and the composer allows it.
        if (($changed & 81) != 16 || !$composer.t()) {
            if (ComposerKt.L()) {
                ComposerKt.U(736486189, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerifyTelegramViewKt.lambda-1.<anonymous> (VerifyTelegramView.kt:101)");
            }


            w0.c_2 icon = M0.e_2.c(2131231302, $composer, 6);
            // The icon is sized from a dimension resource.
            e_2 modifier = t_2.o(e_2.a_5, M0.f_2.a(2131165411, $composer, 6));
            long contentColor = r0_2.b.h();
            // The empty content description leaves the icon without spoken text; the mask 3128
            // marks the fixed arguments as static.
            i0_2.a(icon,  "",  modifier, contentColor, $composer, 3128, 0);
            // 384 marks the fixed color as static.
            W0_2.b(M0.i_2.a(2131952237, $composer, 6), null, r0_2.b.h(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 384, 0, 131066);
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
