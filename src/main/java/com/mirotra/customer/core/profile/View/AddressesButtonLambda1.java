package com.mirotra.customer.core.profile.View;

import H0.F_2;

import Q0.O_2;

import U.I_2;
import U.t0_2;

import W.G_2;
import W.e2_2;

/**
 * Content for a list item: one text inside a box, styled with the theme's text style.
 */
final class AddressesButtonLambda1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final AddressesButtonLambda1 instance = new AddressesButtonLambda1();

    AddressesButtonLambda1() {
        super(3);
    }

    public final void invoke(D.c_2 item, W.k_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$item");
        // An early return keeps the earlier output. It needs both the flag test and the composer's
        // permission to skip.
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        // Tracing runs only when it is enabled, and every start must be paired with the end below.
        if (W.u_2.L()) {
            W.u_2.U(270007854, changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$AddressesButtonViewKt.lambda-1.<anonymous> (AddressesButtonView.kt:189)");
        }
        androidx.compose.ui.e_2 boxModifier = androidx.compose.foundation.layout.t_2.e(androidx.compose.ui.e_2.a_5, 0.0f, 1, null);
        F_2 measurePolicy = androidx.compose.foundation.layout.f_2.h(k0.c_2.a.e(), false);
        // Node setup order: measure policy, locals, and the composite key hash, which is written
        // only on insert or when it changes. The modifier comes last.
        int compositeKeyHash = W.h_2.a(composer, 0);
        G_2 localMap = composer.I();
        androidx.compose.ui.e_2 materializedModifier = androidx.compose.ui.c_2.e(composer, boxModifier);
        J0.g_2.a_2 nodeCompanion = J0.g_2.h0;
        kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.a();
        if (composer.v() == null) {
            W.h_2.d();
        }
        composer.s();
        if (composer.n()) {
            composer.z(nodeFactory);
        } else {
            composer.K();
        }
        W.k_2 updater = e2_2.a(composer);
        e2_2.b(updater, measurePolicy, nodeCompanion.e());
        e2_2.b(updater, localMap, nodeCompanion.g());
        kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeCompanion.b();
        if (updater.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.f(), Integer.valueOf(compositeKeyHash))) {
            updater.N(Integer.valueOf(compositeKeyHash));
            updater.B(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        e2_2.b(updater, materializedModifier, nodeCompanion.f());
        androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
        String text = M0.i_2.a(2131951701, composer, 6);
        O_2 textStyle = I_2.a.c(composer, I_2.b).n();
        t0_2.a(text, null, M0.b_2.a(2131100932, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
        // Closes the box node opened above; every node opened must be closed.
        composer.U();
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
