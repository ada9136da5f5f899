package com.mirotra.customer.core.profile.View;

import U.D_2;

final class CardsLambda1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final CardsLambda1 instance = new CardsLambda1();

    CardsLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((W.k_2) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Draws a 24 dp icon from a drawable resource, tinted with the same color resource as the
     * birthday row.
     */
    public final void invoke(W.k_2 composer, int changed) {
        // A two-argument lambda checks mask 11 rather than 81.
        if ((changed & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (W.u_2.L()) {
            W.u_2.U(1177137027, changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$CardsViewKt.lambda-1.<anonymous> (CardsView.kt:199)");
        }
        D_2.a(M0.e_2.c(2131231080, composer, 6), null,
                androidx.compose.foundation.layout.t_2.o(androidx.compose.ui.e_2.a_5, d1.h_2.l(24)),
                M0.b_2.a(2131100940, composer, 6), composer, 440, 0);
        if (W.u_2.L()) {
            W.u_2.T();
        }
    }
}
