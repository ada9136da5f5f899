package com.mirotra.customer.core.legal.fragments;

import H0.F_2;

import J0.g_2;

import W.G_2;
import W.e2_2;
import W.k_2;
import W.u_2;

import kotlin.Unit;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.ui.e_2;

import com.mirotra.customer.core.common.helpers.ComposableView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import u.d_2;

/* compiled from: ShowLegalInfoFragment.kt */
final class TitleContent extends Lambda implements kotlin.jvm.functions.Function3 {
    final String $title;

    TitleContent(String str) {
        super(3);
        this.$title = str;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((d_2) o, (k_2) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Draws the title header in a full-width column with a background, shown while the content is
     * still empty.
     */
    public final void invoke(d_2 animatedVisibilityScope, k_2 composer, int i) {
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (u_2.L()) {
            u_2.U(-940230195, i, -1, "com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment.ShowWebInfo.<anonymous> (ShowLegalInfoFragment.kt:121)");
        }
        e_2 modifier = t_2.e(androidx.compose.foundation.b_2.b(e_2.a_5, M0.b_2.a(2131100986, composer, 6), null, 2, null), 0.0f, 1, null);
        C.c_2.f_2 vertical = C.c_2.a.b();
        k0.c_2.b_2 alignment = k0.c_2.a.g();
        String str = this.$title;
        F_2 colForChild = C.h_2.a(vertical, alignment, composer, 54);
        int currentCompositeKeyHash = W.h_2.a(composer, 0);
        G_2 compositionLocalMapI = composer.I();
        e_2 modifierE = androidx.compose.ui.c_2.e(composer, modifier);
        g_2.a_2 companion = g_2.h0;
        kotlin.jvm.functions.Function0 function0A = companion.a();
        // A composer with no applier cannot host layout nodes, so this fails fast.
        if (composer.v() == null) {
            W.h_2.d();
        }
        composer.s();
        // While inserting, a new node is created. Otherwise the existing node is reused.
        if (composer.n()) {
            composer.z(function0A);
        } else {
            composer.K();
        }
        k_2 composerA = e2_2.a(composer);
        e2_2.b(composerA, colForChild, companion.e());
        e2_2.b(composerA, compositionLocalMapI, companion.g());
        kotlin.jvm.functions.Function2 function2B = companion.b();
        // The composite key hash is written only on insertion or when it has changed, to avoid
        // redundant updates.
        if (composerA.n() || !Intrinsics.areEqual(composerA.f(), Integer.valueOf(currentCompositeKeyHash))) {
            composerA.N(Integer.valueOf(currentCompositeKeyHash));
            composerA.B(Integer.valueOf(currentCompositeKeyHash), function2B);
        }
        e2_2.b(composerA, modifierE, companion.f());
        C.k_2 arrangementInstance = C.k_2.a;
        ComposableView.INSTANCE.Header(str, true, composer, 432);
        composer.U();
        if (u_2.L()) {
            u_2.T();
        }
    }
}
