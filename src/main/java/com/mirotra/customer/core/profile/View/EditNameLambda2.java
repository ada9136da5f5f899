package com.mirotra.customer.core.profile.View;

import U.t0_2;

import r0.r0_2;

final class EditNameLambda2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final EditNameLambda2 instance = new EditNameLambda2();

    EditNameLambda2() {
        super(3);
    }

    /**
     * Item content: one text whose start padding comes from a dimension resource, with the other
     * three sides left at zero.
     */
    public final void invoke(D.c_2 item, W.k_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$item");
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (W.u_2.L()) {
            W.u_2.U(-950917092, changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$EditNameViewKt.lambda-2.<anonymous> (EditNameView.kt:208)");
        }
        String text = M0.i_2.a(2131952574, composer, 6);
        // The color comes from r0_2 rather than a color resource, unlike the other texts here.
        long textColor = r0_2.b.e();
        t0_2.a(text, androidx.compose.foundation.layout.q_2.m(androidx.compose.ui.e_2.a_5, M0.f_2.a(2131166095, composer, 6), 0.0f, 0.0f, 0.0f, 14, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131064);
        if (W.u_2.L()) {
            W.u_2.T();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((D.c_2) obj, (W.k_2) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
