package com.mirotra.customer.core.homescreen.view;

import r0.r0_2;

/* compiled from: HomeScreenTopBar.kt */
final class AnimatedBadgeContent extends na.q_2 implements ma.q_2 {
    final C.d_2 boxScope;
    final int count;

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        invoke((u.d_2) scopeArg, (W.k_2) composerArg, ((Number) changedArg).intValue());
        return aa.w_2.a;
    }

    public final void invoke(u.d_2 animatedVisibilityScope, W.k_2 composer, int changedFlags) {
        na.p_2.h(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (W.u_2.L()) {
            W.u_2.U(-1574561119, changedFlags, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreenTopBar.kt:165)");
        }
        // The badge is pinned to the box's top-end corner and nudged 12 dp right and 4 dp up, so
        // it overlaps the icon edge.
        androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.n_2.b(boxScope.b(androidx.compose.ui.e_2.a_5, k0.c_2.a.n()), d1.h_2.l(12), d1.h_2.l(-4));
        long color = M0.b_2.a(2131099673, composer, 6);
        long contentColor = r0_2.b.h();
        // The count is fixed when this content is created. A new count arrives through a new
        // NotificationsTopBarContent.
        ma.q_2 badgeContent = e0.h_2.e(243149454, true, new BadgeCountText(this.count), composer, 54);
        P.k_2.a(modifier, color, contentColor, badgeContent, composer, 3456, 0);
        if (W.u_2.L()) {
            W.u_2.T();
        }
    }

    AnimatedBadgeContent(C.d_2 boxScope, int count) {
        super(3);
        this.boxScope = boxScope;
        this.count = count;
    }
}
