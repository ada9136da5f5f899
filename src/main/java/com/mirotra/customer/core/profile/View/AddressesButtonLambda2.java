package com.mirotra.customer.core.profile.View;

import C.K_2;

import U.t0_2;

final class AddressesButtonLambda2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final AddressesButtonLambda2 instance = new AddressesButtonLambda2();

    AddressesButtonLambda2() {
        super(3);
    }

    /**
     * Button content: one text drawn in a resource color.
     */
    public final void invoke(K_2 button, W.k_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "$this$Button");
        // This skip test is the same as in the other three-argument content lambdas.
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (W.u_2.L()) {
            W.u_2.U(1395645475, changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$AddressesButtonViewKt.lambda-2.<anonymous> (AddressesButtonView.kt:216)");
        }
        String text = M0.i_2.a(2131952542, composer, 6);
        t0_2.a(text, null, M0.b_2.a(2131100938, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (W.u_2.L()) {
            W.u_2.T();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((K_2) obj, (W.k_2) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
