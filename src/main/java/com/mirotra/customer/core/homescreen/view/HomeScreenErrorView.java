package com.mirotra.customer.core.homescreen.view;

import C.O_2;

import H0.F_2;

import P.W0_2;

import W.G_2;
import W.Z0_2;
import W.e2_2;
import W.t1_2;

/**
 * HomeScreenErrorView
 *
 * Error state: shows a title, the error message and a retry button.
 */
public final class HomeScreenErrorView {

    /**
     * Shows a full-size box filled with a background color resource, holding a centered column of
     * title, message and retry button. It records no state of its own, so each call draws only
     * from errorMessage and onRetryClick.
     */
    public static final void ErrorContent(final String errorMessage, final ma.a_2 onRetryClick, W.k_2 $composer, final int $changed) {
        na.p_2.h(errorMessage, "errorMessage");
        na.p_2.h(onRetryClick, "onRetryClick");
        W.k_2 $composer2 = $composer.q(-788055915);
        int $dirty = $changed;
        // Bits 14 of $changed hold the change state of errorMessage. When the caller leaves them
        // zero, the composer compares the value itself and sets 4 if it changed or 2 if it did
        // not.
        if (($changed & 14) == 0) {
            $dirty |= $composer2.W(errorMessage) ? 4 : 2;
        }

        // Bits 112 carry the same state for onRetryClick, one slot higher, so the values are 32
        // for changed and 16 for unchanged.
        if (($changed & 112) == 0) {
            $dirty |= $composer2.l(onRetryClick) ? 32 : 16;
        }

        // Mask 91 covers both parameter slots plus the force bit. It equals 18 only when both
        // parameters are known unchanged (2 | 16), and then, if the composer permits, the whole
        // body is skipped.
        if (($dirty & 91) == 18 && $composer2.t()) {
            $composer2.A();
        } else {
            if (W.u_2.L()) {
                W.u_2.U(-788055915, $dirty, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenErrorView (HomeScreenErrorView.kt:23)");
            }

            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            androidx.compose.ui.e_2 bodyModifier = androidx.compose.foundation.b_2.b(androidx.compose.foundation.layout.t_2.e(modifierCompanion,
                    0.0F, 1, null), M0.b_2.a(2131099689, $composer2, 6), null, 2, null);
            k0.c_2.a_2 alignment = k0.c_2.a;
            F_2 boxMeasurePolicy = androidx.compose.foundation.layout.f_2.h(alignment.e(), false);
            int boxKeyHash = W.h_2.a($composer2, 0);
            G_2 boxLocalMap = $composer2.I();
            androidx.compose.ui.e_2 boxModifier = androidx.compose.ui.c_2.e($composer2, bodyModifier);
            J0.g_2.a_2 nodeFactory = J0.g_2.h0;
            ma.a_2 boxConstructor = nodeFactory.a();
            if ($composer2.v() == null) {
                W.h_2.d();
            }

            // The box node has to be opened before its policy, locals and modifier are written.
            // The two U() calls at the end close the column first and then this box, so any extra
            // node added here needs its own matching U().
            $composer2.s();
            if ($composer2.n()) {
                $composer2.z(boxConstructor);
            } else {
                $composer2.K();
            }

            W.k_2 boxUpdater = e2_2.a($composer2);
            e2_2.b(boxUpdater, boxMeasurePolicy, nodeFactory.e());
            e2_2.b(boxUpdater, boxLocalMap, nodeFactory.g());
            ma.p_2 boxSetKeyHash = nodeFactory.b();
            // The key hash is written only on first insertion or when it differs from the stored
            // value, so unchanged recompositions skip the setter.
            if (boxUpdater.n() || !na.p_2.c(boxUpdater.f(), boxKeyHash)) {
                boxUpdater.N(boxKeyHash);
                boxUpdater.B(boxKeyHash, boxSetKeyHash);
            }

            e2_2.b(boxUpdater, boxModifier, nodeFactory.f());
            androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            k0.c_2.b_2 horizontalAlignment = alignment.g();
            F_2 columnMeasurePolicy = C.h_2.a(C.c_2.a.b(), horizontalAlignment, $composer2, 54);
            int columnKeyHash = W.h_2.a($composer2, 0);
            G_2 columnLocalMap = $composer2.I();
            androidx.compose.ui.e_2 columnModifier = androidx.compose.ui.c_2.e($composer2, modifierCompanion);
            ma.a_2 columnConstructor = nodeFactory.a();
            if ($composer2.v() == null) {
                W.h_2.d();
            }

            $composer2.s();
            if ($composer2.n()) {
                $composer2.z(columnConstructor);
            } else {
                $composer2.K();
            }

            W.k_2 columnUpdater = e2_2.a($composer2);
            e2_2.b(columnUpdater, columnMeasurePolicy, nodeFactory.e());
            e2_2.b(columnUpdater, columnLocalMap, nodeFactory.g());
            ma.p_2 columnSetKeyHash = nodeFactory.b();
            if (columnUpdater.n() || !na.p_2.c(columnUpdater.f(), columnKeyHash)) {
                columnUpdater.N(columnKeyHash);
                columnUpdater.B(columnKeyHash, columnSetKeyHash);
            }

            e2_2.b(columnUpdater, columnModifier, nodeFactory.f());
            C.k_2 columnScope = C.k_2.a;
            String title = M0.i_2.a(2131952071, $composer2, 6);
            long titleFontSize = d1.w_2.f(20);
            V0.p_2 titleFontWeight = V0.p_2.b.a();
            W0_2.b(title, null, M0.b_2.a(2131100940, $composer2, 6), titleFontSize, null, titleFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, $composer2, 199680, 0, 131026);
            O_2.a(androidx.compose.foundation.layout.t_2.h(modifierCompanion, d1.h_2.l(8)), $composer2, 6);
            long messageFontSize = d1.w_2.f(16);
            // $dirty & 14 passes errorMessage's change bits straight through, so the Text can skip
            // when the message is unchanged.
            W0_2.b(errorMessage, null, M0.b_2.a(2131100940, $composer2, 6), messageFontSize, null, null, null, 0L, null, b1.j_2.h(b1.j_2.b.a()), 0L, 0,
                    false, 0, 0, null, null, $composer2, $dirty & 14 | 3072, 0, 130546);
            O_2.a(androidx.compose.foundation.layout.t_2.h(modifierCompanion, d1.h_2.l(16)), $composer2, 6);
            // $dirty >> 3 & 14 moves onRetryClick's bits (16/32) down into the first slot (2/4)
            // expected by the button.
            P.v_2.a(onRetryClick, null, false, null, null, null, null, null, null, HomeScreenErrorComposables.INSTANCE.getErrorView(), $composer2,
                    $dirty >> 3 & 14 | 805306368, 510);
            $composer2.U();
            $composer2.U();
            if (W.u_2.L()) {
                W.u_2.T();
            }
        }

        // The restart lambda is registered even after a skip. It captures the same arguments, and
        // $changed | 1 forces the re-run.
        t1_2 restartScope = $composer2.x();
        if (restartScope != null) {
            // Re-invokes this composable on recomposition
            final class Restart extends na.q_2 implements ma.p_2 {
                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((W.k_2) composer, ((Number) force).intValue());
                    return aa.w_2.a;
                }

                public final void invoke(W.k_2 $composer, int $force) {
                    HomeScreenErrorView.ErrorContent(errorMessage, onRetryClick, $composer, Z0_2.a($changed | 1));
                }

                Restart() {
                    super(2);
                }
            }
            restartScope.a(new Restart());
        }

    }
}
