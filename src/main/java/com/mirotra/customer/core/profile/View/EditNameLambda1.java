package com.mirotra.customer.core.profile.View;

import U.t0_2;

final class EditNameLambda1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final EditNameLambda1 instance = new EditNameLambda1();

    EditNameLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((W.k_2) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Text drawn in the same color resource as the birthday row and the cards icon.
     */
    public final void invoke(W.k_2 composer, int changed) {
        // Returns early, keeping the previous output, when nothing changed and the composer allows
        // skipping.
        if ((changed & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (W.u_2.L()) {
            W.u_2.U(-29473381, changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$EditNameViewKt.lambda-1.<anonymous> (EditNameView.kt:195)");
        }
        String text = M0.i_2.a(2131952132, composer, 6);
        t0_2.a(text, null, M0.b_2.a(2131100940, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (W.u_2.L()) {
            W.u_2.T();
        }
    }
}
