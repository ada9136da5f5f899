package com.mirotra.customer.core.history.View;

import H0.F_2;

import P.N0_2;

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

import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.common.utils.ResourceUtils;
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;

import na.p_2;

/**
 * Draws the order type card. Unlike the time card, it tracks whether the item changed, so it can
 * skip recomposition when nothing is new.
 */
public final class OrderTypeView {
    public static final void renderOrderTypeView(final OrderDetailViewModel.OrderDetailItem.OrderTypeItem item, W.k_2 composer, final int changed) {
        int dirty;
        W.k_2 startRestartGroup = composer.q(826323542);
        // When the caller has not given the item's stability, equality is checked here: 4 means
        // changed, 2 means the same.
        if ((changed & 14) == 0) {
            dirty = (startRestartGroup.W(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // If the item is unchanged and skipping is allowed, the whole body is skipped, but the
        // restart scope is still registered below.
        if (((dirty & 11) ^ 2) == 0 && startRestartGroup.t()) {
            startRestartGroup.A();
        } else {
            if (u_2.L()) {
                u_2.U(826323542, dirty, -1, "com.mirotra.customer.core.history.View.OrderTypeView (OrderTypeView.kt:26)");
            }
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            // Same outer layout as the time card: 6 dp of horizontal padding, full width, custom
            // shadow.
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
            // The key hash is written only on insertion or when it differs.
            if (boxUpdater.n() || !p_2.c(boxUpdater.f(), currentCompositeKeyHash)) {
                boxUpdater.N(currentCompositeKeyHash);
                boxUpdater.B(currentCompositeKeyHash, setCompositeKeyHash);
            }
            e2_2.b(boxUpdater, boxModifier, uiNodeCompanion.f());
            androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;

            // Card content: title, optional description, subtitle and count line
            final class ContentLambda extends na.q_2 implements ma.p_2 {
                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((W.k_2) composerArg, ((Number) flagsArg).intValue());
                    return w_2.a;
                }

                public final void invoke(W.k_2 composer2, int flags) {
                    // Skips the content when its inputs are unchanged and the composer allows
                    // skipping.
                    if ((flags & 11) == 2 && composer2.t()) {
                        composer2.A();
                        return;
                    }
                    if (u_2.L()) {
                        u_2.U(-55473153, flags, -1,
                                "com.mirotra.customer.core.history.View.OrderTypeView.<anonymous>.<anonymous> (OrderTypeView.kt:39)");
                    }
                    androidx.compose.ui.e_2 paddedModifier = q_2.i(androidx.compose.ui.e_2.a_5, M0.f_2.a(2131166092, composer2, 6));
                    float f = 8;
                    // The column has 8 dp of extra start padding and 8 dp of spacing between
                    // children.
                    androidx.compose.ui.e_2 startPaddedModifier = q_2.m(paddedModifier, d1.h_2.l(f), 0.0F, 0.0F, 0.0F, 14, null);
                    C.c_2.f_2 spacedBy = C.c_2.a.n(d1.h_2.l(f));
                    OrderDetailViewModel.OrderDetailItem.OrderTypeItem orderTypeItem = item;
                    F_2 columnMeasurePolicy = C.h_2.a(spacedBy, k0.c_2.a.k(), composer2, 6);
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
                    String title = orderTypeItem.getTitle();
                    O_2 titleStyle = new O_2(M0.b_2.a(2131100940, composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null,
                            0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                    V0.p_2 fontWeight = V0.p_2.b.a();
                    composer2.X(240037374);
                    long titleFontSize = ((d1.d_2) composer2.F(h0_2.e())).S(M0.f_2.a(2131166167, composer2, 6));
                    composer2.L();
                    t0_2.a(title, null, 0L, titleFontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 196608,
                            0, 65494);
                    String description = orderTypeItem.getDescription();
                    Number count = null;
                    // An empty description becomes null, so no empty text line is emitted.
                    if (description.length() <= 0) {
                        description = null;
                    }
                    // Each optional block sits in its own replaceable group. When a block appears
                    // or disappears, this keeps the groups that follow it aligned.
                    composer2.X(240043109);
                    if (description != null) {
                        O_2 descriptionStyle = new O_2(M0.b_2.a(2131100940, composer2, 6), 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214,
                                null);
                        composer2.X(240049694);
                        long descriptionFontSize = ((d1.d_2) composer2.F(h0_2.e())).S(M0.f_2.a(2131166166, composer2, 6));
                        composer2.L();
                        t0_2.a(description, null, 0L, descriptionFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer2,
                                0, 0, 65526);
                    }
                    composer2.L();
                    composer2.X(240054735);
                    // The subtitle is hidden only when the title equals one particular localized
                    // string. The comparison is done against a resource looked up outside
                    // composition.
                    if (!p_2.c(orderTypeItem.getTitle(), ResourceUtils.getString(2131952671))) {
                        String subtitle = orderTypeItem.getSubtitle();
                        O_2 subtitleStyle = new O_2(M0.b_2.a(2131100940, composer2, 6), 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214,
                                null);
                        composer2.X(240063614);
                        long subtitleFontSize = ((d1.d_2) composer2.F(h0_2.e())).S(M0.f_2.a(2131166166, composer2, 6));
                        composer2.L();
                        t0_2.a(subtitle, null, 0L, subtitleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer2,
                                0, 0, 65526);
                    }
                    composer2.L();
                    // A count of -1 means there is no count line to show
                    Number itemCount = orderTypeItem.getCount();
                    // A count of 0 still shows the line; only -1 hides it.
                    if (itemCount.intValue() != -1) {
                        count = itemCount;
                    }
                    composer2.X(240069833);
                    if (count != null) {
                        int intValue = count.intValue();
                        N0_2 divider = N0_2.a;
                        long dividerColor = M0.b_2.a(2131099689, composer2, 6);
                        // The divider is drawn above the count line only when that line is
                        // present.
                        divider.a(null, M0.f_2.a(2131166144, composer2, 6), dividerColor, composer2, N0_2.e << 9, 1);
                        // The text reads as the label, a colon, the count, a semicolon and then
                        // the note, for example "Label:3; note". The note is appended as it is,
                        // even when empty.
                        String str = M0.i_2.a(2131953075, composer2, 6) + ":" + intValue + "; " + orderTypeItem.getNote();
                        O_2 countStyle = new O_2(M0.b_2.a(2131100940, composer2, 6), 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214,
                                null);
                        // The count line uses a fixed 14 sp size, so unlike the other lines it
                        // does not come from a dimension resource.
                        t0_2.a(str, null, 0L, d1.w_2.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                countStyle, composer2, 3072, 0, 65526);
                    }
                    composer2.L();
                    // Only one node end here closes the column; the box is closed after the card
                    // call.
                    composer2.U();
                    if (u_2.L()) {
                        u_2.T();
                    }
                }

                ContentLambda() {
                    super(2);
                }
            }
            P.w_2.a(t_2.g(modifierCompanion, 0.0F, 1, null), null, M0.b_2.a(2131099689, startRestartGroup, 6), 0L, null, d1.h_2.l(0),
                    e0.h_2.e(-55473153, true, new ContentLambda(), startRestartGroup, 54), startRestartGroup, 1769478, 26);
            // Closes the outer box node that was opened above.
            startRestartGroup.U();
            if (u_2.L()) {
                u_2.T();
            }
        }
        // A restart scope exists only when the group read state.
        t1_2 endRestartGroup = startRestartGroup.x();
        if (endRestartGroup != null) {
            // Recomposes this view with the same item
            final class RestartLambda extends na.q_2 implements ma.p_2 {
                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    invoke((W.k_2) composerArg, ((Number) flagsArg).intValue());
                    return w_2.a;
                }

                public final void invoke(W.k_2 composer2, int flags) {
                    // The item is passed again, and the forced bit makes the restarted call
                    // recompute the changed flags.
                    OrderTypeView.renderOrderTypeView(item, composer2, Z0_2.a(changed | 1));
                }

                RestartLambda() {
                    super(2);
                }
            }
            endRestartGroup.a(new RestartLambda());
        }
    }
}
