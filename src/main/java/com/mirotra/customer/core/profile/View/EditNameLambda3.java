package com.mirotra.customer.core.profile.View;

import C.K_2;

import U.t0_2;

final class EditNameLambda3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final EditNameLambda3 instance = new EditNameLambda3();

    EditNameLambda3() {
        super(3);
    }

    /**
     * Button label. It uses the same string and color resources as EditEmailLambda1, so change
     * both together if they should stay identical.
     */
    public final void invoke(K_2 button, W.k_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "$this$Button");
        // Skips redrawing when nothing changed and skipping is allowed.
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (W.u_2.L()) {
            W.u_2.U(1146165673, changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$EditNameViewKt.lambda-3.<anonymous> (EditNameView.kt:255)");
        }
        String text = M0.i_2.a(2131951705, composer, 6);
        t0_2.a(text, null, M0.b_2.a(2131100984, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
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
