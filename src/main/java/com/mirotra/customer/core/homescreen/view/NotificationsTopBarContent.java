package com.mirotra.customer.core.homescreen.view;

import C.K_2;

import H0.F_2;

import U.D_2;

import W.G_2;
import W.e2_2;

/* compiled from: HomeScreenTopBar.kt */
final class NotificationsTopBarContent extends na.q_2 implements ma.p_2 {
    final K_2 topAppBarScope;
    final boolean showBadge;
    final int notificationCount;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((W.k_2) composerArg, ((Number) changedArg).intValue());
        return aa.w_2.a;
    }

    /**
     * Draws the bell icon with the badge overlay in a box aligned to the top-start corner.
     */
    public final void invoke(W.k_2 composer, int changedFlags) {
        if (((changedFlags & 11) ^ 2) != 0 || !composer.t()) {
            if (W.u_2.L()) {
                W.u_2.U(930803139, changedFlags, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar.<anonymous>.<anonymous> (HomeScreenTopBar.kt:153)");
            }
            K_2 rowScope = this.topAppBarScope;
            boolean visible = this.showBadge;
            int count = this.notificationCount;
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            F_2 boxPolicy = androidx.compose.foundation.layout.f_2.h(k0.c_2.a.o(), false);
            int boxHash = W.h_2.a(composer, 0);
            G_2 boxLocals = composer.I();
            androidx.compose.ui.e_2 boxModifier = androidx.compose.ui.c_2.e(composer, modifierCompanion);
            J0.g_2.a_2 nodeCompanion = J0.g_2.h0;
            ma.a_2 boxFactory = nodeCompanion.a();
            if (composer.v() == null) {
                W.h_2.d();
            }
            composer.s();
            if (composer.n()) {
                composer.z(boxFactory);
            } else {
                composer.K();
            }
            W.k_2 boxUpdater = e2_2.a(composer);
            e2_2.b(boxUpdater, boxPolicy, nodeCompanion.e());
            e2_2.b(boxUpdater, boxLocals, nodeCompanion.g());
            ma.p_2 setBoxHash = nodeCompanion.b();
            if (boxUpdater.n() || !na.p_2.c(boxUpdater.f(), boxHash)) {
                boxUpdater.N(boxHash);
                boxUpdater.B(boxHash, setBoxHash);
            }
            e2_2.b(boxUpdater, boxModifier, nodeCompanion.f());
            androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            w0.c_2 notifications = M0.e_2.c(2131230864, composer, 6);
            long iconColor = M0.b_2.a(2131100940, composer, 6);
            // The icon is 30 dp square. "Notifications" is its accessibility description.
            D_2.a(notifications, "Notifications", androidx.compose.foundation.layout.t_2.o(modifierCompanion, d1.h_2.l(30)), iconColor, composer, 440, 0);
            // The badge fades and scales in on show and fades and scales out on hide, driven by
            // showBadge. The count is captured when this lambda is built.
            u.c_2.e(rowScope, visible, null, androidx.compose.animation.b_2.o(null, 0.0F, 3, null).c(androidx.compose.animation.b_2.s(null, 0.0F, 0L, 7, null)), androidx.compose.animation.b_2.q(null, 0.0F, 3, null).c(androidx.compose.animation.b_2.u(null, 0.0F, 0L, 7, null)), null, e0.h_2.e(-1574561119, true, new AnimatedBadgeContent(boxScope, count), composer, 54), composer, 1600512, 18);
            composer.U();
            if (W.u_2.L()) {
                W.u_2.T();
            }
        } else {
            composer.A();
        }
    }

    /**
     * The scope is the app bar's action row, and the badge animation runs in it.
     */
    NotificationsTopBarContent(K_2 topAppBarScope, boolean showBadge, int notificationCount) {
        super(2);
        this.topAppBarScope = topAppBarScope;
        this.showBadge = showBadge;
        this.notificationCount = notificationCount;
    }
}
