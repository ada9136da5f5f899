package com.mirotra.customer.core.history.View;

import C.I_2;
import C.L_2;

import H0.F_2;

import Q0.O_2;

import U.t0_2;

import W.G_2;
import W.Z0_2;
import W.e2_2;
import W.t1_2;
import W.u_2;

import aa.w_2;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.ui.platform.h0_2;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;

import na.p_2;

/**
 * Draws the order time card. The item is captured by both the content lambda and the restart
 * lambda, so a recomposition always redraws the same item.
 */
public final class OrderTimeReceipt {
    /**
     * This version never checks whether the item changed and never skips its own body. It
     * recomposes the whole card every time it is invoked.
     */
    public static final void renderOrderTimeReceipt(final OrderDetailViewModel.OrderDetailItem.OrderTimeItem item, W.k_2 composer, final int changed) {
        W.k_2 startRestartGroup = composer.q(527062278);
        if (u_2.L()) {
            u_2.U(527062278, changed, -1, "com.mirotra.customer.core.history.View.OrderTimeReceipt (OrderTimeReceipt.kt:31)");
        }
        androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
        // Horizontal padding of 6 dp, then full width, then the shared shadow. The shadow applies
        // to the padded area because the modifiers chain in this order.
        androidx.compose.ui.e_2 shadowModifier = ModifierExtensionsKt.customShadow(t_2.g(q_2.k(modifierCompanion, d1.h_2.l(6), 0.0F, 2, null), 0.0F, 1, null), 0L, 0.0F,
                0.0F, 0.0F, 0.0F, startRestartGroup, 6, 31);
        F_2 boxMeasurePolicy = androidx.compose.foundation.layout.f_2.h(k0.c_2.a.o(), false);
        int currentCompositeKeyHash = W.h_2.a(startRestartGroup, 0);
        G_2 currentCompositionLocalMap = startRestartGroup.I();
        androidx.compose.ui.e_2 boxModifier = androidx.compose.ui.c_2.e(startRestartGroup, shadowModifier);
        J0.g_2.a_2 uiNodeCompanion = J0.g_2.h0;
        ma.a_2 constructor = uiNodeCompanion.a();
        if (startRestartGroup.v() == null) {
            W.h_2.d();
        }
        // Each node is emitted the same way: create it on the first composition, reuse it
        // otherwise. The measure policy, locals, key hash and modifier are then written into the
        // node.
        startRestartGroup.s();
        if (startRestartGroup.n()) {
            startRestartGroup.z(constructor);
        } else {
            startRestartGroup.K();
        }
        W.k_2 boxUpdater = e2_2.a(startRestartGroup);
        e2_2.b(boxUpdater, boxMeasurePolicy, uiNodeCompanion.e());
        e2_2.b(boxUpdater, currentCompositionLocalMap, uiNodeCompanion.g());
        ma.p_2 setCompositeKeyHash = uiNodeCompanion.b();
        // The key hash is written only on insertion or when it differs, so unchanged
        // recompositions leave the node alone.
        if (boxUpdater.n() || !p_2.c(boxUpdater.f(), currentCompositeKeyHash)) {
            boxUpdater.N(currentCompositeKeyHash);
            boxUpdater.B(currentCompositeKeyHash, setCompositeKeyHash);
        }
        e2_2.b(boxUpdater, boxModifier, uiNodeCompanion.f());
        androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;

        // Card content: title, then an icon row with the order time
        final class ContentLambda extends na.q_2 implements ma.p_2 {
            @Override
            public Object invoke(Object composerArg, Object flagsArg) {
                invoke((W.k_2) composerArg, ((Number) flagsArg).intValue());
                return w_2.a;
            }

            public final void invoke(W.k_2 composer2, int flags) {
                // With no changed arguments and a composer that allows skipping, the content keeps
                // its previous output.
                if ((flags & 0xb) == 2 && composer2.t()) {
                    composer2.A();
                    return;
                }
                if (u_2.L()) {
                    u_2.U(-1218885251, flags, -1,
                            "com.mirotra.customer.core.history.View.OrderTimeReceipt.<anonymous>.<anonymous> (OrderTimeReceipt.kt:44)");
                }
                androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_5;
                // Padding comes from a dimension resource, plus an extra 8 dp at the start. The
                // children of the column are spaced 8 dp apart.
                androidx.compose.ui.e_2 paddedModifier = q_2.i(companion, M0.f_2.a(2131166092, composer2, 6));
                float f = 8;
                androidx.compose.ui.e_2 startPaddedModifier = q_2.m(paddedModifier, d1.h_2.l(f), 0.0F, 0.0F, 0.0F, 14, null);
                C.c_2 arrangement = C.c_2.a;
                C.c_2.f_2 spacedBy = arrangement.n(d1.h_2.l(f));
                OrderDetailViewModel.OrderDetailItem.OrderTimeItem orderTimeItem = item;
                k0.c_2.a_2 alignment = k0.c_2.a;
                F_2 columnMeasurePolicy = C.h_2.a(spacedBy, alignment.k(), composer2, 6);
                int columnKeyHash = W.h_2.a(composer2, 0);
                G_2 columnLocalMap = composer2.I();
                androidx.compose.ui.e_2 columnModifier = androidx.compose.ui.c_2.e(composer2, startPaddedModifier);
                J0.g_2.a_2 nodeCompanion = J0.g_2.h0;
                ma.a_2 columnConstructor = nodeCompanion.a();
                if (composer2.v() == null) {
                    W.h_2.d();
                }
                composer2.s();
                if (composer2.n()) {
                    composer2.z(columnConstructor);
                } else {
                    composer2.K();
                }
                W.k_2 columnUpdater = e2_2.a(composer2);
                e2_2.b(columnUpdater, columnMeasurePolicy, nodeCompanion.e());
                e2_2.b(columnUpdater, columnLocalMap, nodeCompanion.g());
                ma.p_2 columnSetKeyHash = nodeCompanion.b();
                if (columnUpdater.n() || !p_2.c(columnUpdater.f(), columnKeyHash)) {
                    columnUpdater.N(columnKeyHash);
                    columnUpdater.B(columnKeyHash, columnSetKeyHash);
                }
                e2_2.b(columnUpdater, columnModifier, nodeCompanion.f());
                C.k_2 columnScope = C.k_2.a;
                String title = M0.i_2.a(2131952626, composer2, 6);
                O_2 titleStyle = new O_2(M0.b_2.a(2131100940, composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null,
                        0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                V0.p_2 fontWeight = V0.p_2.b.a();
                composer2.X(-968662560);
                // The dimension resource is converted to sp through the current density, so the
                // title scales with the display density.
                long titleFontSize = ((d1.d_2) composer2.F(h0_2.e())).S(M0.f_2.a(2131166167, composer2, 6));
                composer2.L();
                t0_2.a(title, null, 0L, titleFontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 196608, 0,
                        65494);
                // Full-width row with 4 dp of top padding, aligned vertically to the centre,
                // holding the icon, an 8 dp spacer and the time text.
                androidx.compose.ui.e_2 rowModifier = q_2.m(t_2.g(companion, 0.0F, 1, null), 0.0F, d1.h_2.l(4), 0.0F, 0.0F, 13, null);
                k0.c_2.c_3 centerVertically = alignment.i();
                F_2 rowMeasurePolicy = I_2.b(arrangement.f(), centerVertically, composer2, 48);
                int rowKeyHash = W.h_2.a(composer2, 0);
                G_2 rowLocalMap = composer2.I();
                androidx.compose.ui.e_2 rowMaterializedModifier = androidx.compose.ui.c_2.e(composer2, rowModifier);
                ma.a_2 rowConstructor = nodeCompanion.a();
                if (composer2.v() == null) {
                    W.h_2.d();
                }
                composer2.s();
                if (composer2.n()) {
                    composer2.z(rowConstructor);
                } else {
                    composer2.K();
                }
                W.k_2 rowUpdater = e2_2.a(composer2);
                e2_2.b(rowUpdater, rowMeasurePolicy, nodeCompanion.e());
                e2_2.b(rowUpdater, rowLocalMap, nodeCompanion.g());
                ma.p_2 rowSetKeyHash = nodeCompanion.b();
                if (rowUpdater.n() || !p_2.c(rowUpdater.f(), rowKeyHash)) {
                    rowUpdater.N(rowKeyHash);
                    rowUpdater.B(rowKeyHash, rowSetKeyHash);
                }
                e2_2.b(rowUpdater, rowMaterializedModifier, nodeCompanion.f());
                L_2 rowScope = L_2.a;
                w0.c_2 iconPainter = M0.e_2.c(2131231171, composer2, 6);
                long iconTint = M0.b_2.a(2131100940, composer2, 6);
                P.i0_2.a(iconPainter, "Order status", t_2.o(companion, d1.h_2.l(24)), iconTint, composer2, 440, 0);
                C.O_2.a(t_2.s(companion, d1.h_2.l(f)), composer2, 6);
                // A positive duration shows a time range, otherwise a single time
                String formatTimeRange;
                // A duration of zero or less falls back to the single time of day. A range such as
                // a start plus 30 minutes shows both ends, followed by a trailing space.
                if (orderTimeItem.getDurationMinutes() > 0) {
                    formatTimeRange = CustomerFormatHelper.formatTimeRange(orderTimeItem.getStartTime(), orderTimeItem.getDurationMinutes()) + " ";
                } else {
                    formatTimeRange = CustomerFormatHelper.formatTimeOfDay(orderTimeItem.getTime());
                }
                O_2 timeStyle = new O_2(M0.b_2.a(2131100940, composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null,
                        0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                composer2.X(-1675358945);
                long timeFontSize = ((d1.d_2) composer2.F(h0_2.e())).S(M0.f_2.a(2131166166, composer2, 6));
                composer2.L();
                t0_2.a(formatTimeRange, null, 0L, timeFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, composer2, 0, 0,
                        65526);
                // Two ends close the row and then the column, in the reverse order of their start.
                composer2.U();
                composer2.U();
                if (u_2.L()) {
                    u_2.T();
                }
            }

            ContentLambda() {
                super(2);
            }
        }
        // The card fills the width with no elevation. Its content lambda is remembered under the
        // same key used for tracing.
        P.w_2.a(t_2.g(modifierCompanion, 0.0F, 1, null), null, M0.b_2.a(2131099689, startRestartGroup, 6), 0L, null, d1.h_2.l(0),
                e0.h_2.e(-1218885251, true, new ContentLambda(), startRestartGroup, 54), startRestartGroup, 1769478, 26);
        startRestartGroup.U();
        if (u_2.L()) {
            u_2.T();
        }
        // A restart scope exists only when the group read state. Without one, nothing is
        // registered.
        t1_2 endRestartGroup = startRestartGroup.x();
        if (endRestartGroup != null) {
            // Recomposes this receipt with the same item
            final class RestartLambda extends na.q_2 implements ma.p_2 {
                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((W.k_2) composerArg, ((Number) flagsArg).intValue());
                    return w_2.a;
                }

                public final void invoke(W.k_2 composer2, int flags) {
                    // The low bit is forced on so the restarted call is treated as already forced
                    // into recomposition.
                    OrderTimeReceipt.renderOrderTimeReceipt(item, composer2, Z0_2.a(changed | 1));
                }

                RestartLambda() {
                    super(2);
                }
            }
            endRestartGroup.a(new RestartLambda());
        }
    }
}
