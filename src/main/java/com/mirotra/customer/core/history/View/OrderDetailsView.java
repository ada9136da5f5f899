package com.mirotra.customer.core.history.View;

import C.I_2;
import C.L_2;

import H0.F_2;

import P.N0_2;

import Q0.O_2;

import U.D_2;
import U.t0_2;

import W.G_2;
import W.Z0_2;
import W.a2_2;
import W.e2_2;
import W.t1_2;
import W.u_2;

import aa.w_2;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.ui.platform.h0_2;

import ba.r_2;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;

import java.util.List;

import na.p_2;

/**
 * Renders the collapsible order-details card. Expansion state lives in the view model, so it
 * survives recomposition and is toggled only through the click action.
 */
public final class OrderDetailsView {

    public static final void showDetails(OrderDetailViewModel viewModel,
            OrderDetailViewModel.OrderDetailItem.OrderDetailsItem item, W.k_2 composer, int changed) {
        p_2.h(viewModel, "viewModel");
        p_2.h(item, "item");
        W.k_2 restarted = composer.q(975291352);
        if (u_2.L()) {
            u_2.U(975291352, changed, -1, "com.mirotra.customer.core.history.View.DetailsView (OrderDetailsView.kt:35)");
        }
        // The view model's expanded value is observed as state with false as the initial value, so
        // the card renders collapsed until the first emission arrives.
        a2_2 expandedState = f0.c_2.d(viewModel.getExpanded(), Boolean.FALSE, restarted, 56);
        androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
        androidx.compose.ui.e_2 boxModifier = ModifierExtensionsKt.coloredShadow(
                t_2.g(q_2.k(modifierCompanion, d1.h_2.l(6), 0.0F, 2, null), 0.0F, 1, null), 0L, 0.0F,
                0.0F, 0.0F, 0.0F, restarted, 6, 31);
        F_2 boxPolicy = androidx.compose.foundation.layout.f_2.h(k0.c_2.a.o(), false);
        int boxKeyHash = W.h_2.a(restarted, 0);
        G_2 boxLocals = restarted.I();
        androidx.compose.ui.e_2 boxMaterialized = androidx.compose.ui.c_2.e(restarted, boxModifier);
        J0.g_2.a_2 node = J0.g_2.h0;
        ma.a_2 boxFactory = node.a();
        // Emitting a layout node requires an applier. When none is present, this reports a
        // composition error before any node is created.
        if (restarted.v() == null) {
            W.h_2.d();
        }
        restarted.s();
        // While inserting, a new box node is created from the factory. Otherwise the existing node
        // is reused and only its properties are updated below.
        if (restarted.n()) {
            restarted.z(boxFactory);
        } else {
            restarted.K();
        }
        W.k_2 boxUpdater = e2_2.a(restarted);
        e2_2.b(boxUpdater, boxPolicy, node.e());
        e2_2.b(boxUpdater, boxLocals, node.g());
        ma.p_2 boxSetKeyHash = node.b();
        // The composite key hash is rewritten only when inserting or when it differs from the
        // stored one, which avoids redundant node updates on every recomposition.
        if (boxUpdater.n() || !p_2.c(boxUpdater.f(), boxKeyHash)) {
            boxUpdater.N(boxKeyHash);
            boxUpdater.B(boxKeyHash, boxSetKeyHash);
        }
        e2_2.b(boxUpdater, boxMaterialized, node.f());
        androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
        P.w_2.a(t_2.g(modifierCompanion, 0.0F, 1, null), null, M0.b_2.a(2131099689, restarted, 6), 0L, null,
                d1.h_2.l(0), e0.h_2.e(506117583, true, new DetailsContent(expandedState, item, viewModel), restarted, 54),
                restarted, 1769478, 26);
        restarted.U();
        if (u_2.L()) {
            u_2.T();
        }
        // Registers a restart lambda so that this function alone can recompose with the same
        // arguments when state it read changes.
        t1_2 scope = restarted.x();
        if (scope != null) {
            scope.a(new DetailsUpdate(viewModel, item, changed));
        }
    }

    private static final boolean getExpandedState(a2_2 expandedState) {
        return (Boolean) expandedState.getValue();
    }

    /**
     * Reads the state value during composition, which subscribes the caller to changes in the
     * expanded flag.
     */
    public static final boolean isExpanded(a2_2 expandedState) {
        return getExpandedState(expandedState);
    }

    /**
     * Draws one group of text lines in a column. A separator line is drawn after each section
     * except the last one, and the last section has no bottom padding.
     */
    public static final void showSection(List<String> section, boolean isLastSection, W.k_2 composer, int changed) {
        p_2.h(section, "section");
        W.k_2 restarted = composer.q(-1947030114);
        if (u_2.L()) {
            u_2.U(-1947030114, changed, -1, "com.mirotra.customer.core.history.View.SectionView (OrderDetailsView.kt:136)");
        }
        C.c_2 arrangement = C.c_2.a;
        float spacing = 4;
        C.c_2.f_2 spacedArrangement = arrangement.n(d1.h_2.l(spacing));
        androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
        float topPadding = d1.h_2.l(10);
        float startPadding = M0.f_2.a(2131166092, restarted, 6);
        // The group markers around the conditional padding lookup keep the composition slot table
        // aligned when isLastSection changes between calls.
        restarted.X(895276059);
        float bottomPadding = isLastSection ? d1.h_2.l(0) : M0.f_2.a(2131166100, restarted, 6);
        restarted.L();
        androidx.compose.ui.e_2 columnModifier = q_2.m(modifierCompanion, startPadding, topPadding, 0.0F, bottomPadding, 4, null);
        F_2 columnPolicy = C.h_2.a(spacedArrangement, k0.c_2.a.k(), restarted, 6);
        int columnKeyHash = W.h_2.a(restarted, 0);
        G_2 columnLocals = restarted.I();
        androidx.compose.ui.e_2 columnMaterialized = androidx.compose.ui.c_2.e(restarted, columnModifier);
        J0.g_2.a_2 node = J0.g_2.h0;
        ma.a_2 columnFactory = node.a();
        if (restarted.v() == null) {
            W.h_2.d();
        }
        restarted.s();
        if (restarted.n()) {
            restarted.z(columnFactory);
        } else {
            restarted.K();
        }
        W.k_2 columnUpdater = e2_2.a(restarted);
        e2_2.b(columnUpdater, columnPolicy, node.e());
        e2_2.b(columnUpdater, columnLocals, node.g());
        ma.p_2 columnSetKeyHash = node.b();
        if (columnUpdater.n() || !p_2.c(columnUpdater.f(), columnKeyHash)) {
            columnUpdater.N(columnKeyHash);
            columnUpdater.B(columnKeyHash, columnSetKeyHash);
        }
        e2_2.b(columnUpdater, columnMaterialized, node.f());
        C.k_2 columnScope = C.k_2.a;
        restarted.X(-555227999);
        for (String line : section) {
            // The last line of a section gets its own weight, unless it is the total line.
            V0.p_2 weight = wa.l_2.G(line, M0.i_2.a(2131952577, restarted, 6), false, 2, null) ? V0.p_2.b.d()
                    : p_2.c(line, r_2.c0(section)) ? V0.p_2.b.a() : V0.p_2.b.d();
            O_2 lineStyle = new O_2(M0.b_2.a(2131100940, restarted, 6), 0L, weight, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
            restarted.X(-555212099);
            // The dimension resource is converted to a text size with the current density. Here
            // 2131166166 is used as a resource id, not as a size.
            long lineSize = ((d1.d_2) restarted.F(h0_2.e())).S(M0.f_2.a(2131166166, restarted, 6));
            restarted.L();
            androidx.compose.ui.e_2.a_2 lineCompanion = androidx.compose.ui.e_2.a_5;
            float linePadding = 2;
            t0_2.a(line, q_2.m(lineCompanion, 0.0F, d1.h_2.l(linePadding), 0.0F, d1.h_2.l(linePadding), 5, null), 0L,
                    lineSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lineStyle, restarted, 48, 0, 65524);
        }
        restarted.L();
        restarted.X(-555206017);
        // Sections that are not last end with a divider. Its bottom inset reuses the 4dp column
        // spacing.
        if (!isLastSection) {
            N0_2 divider = N0_2.a;
            long dividerColor = M0.b_2.a(2131100988, restarted, 6);
            float dividerThickness = M0.f_2.a(2131166144, restarted, 6);
            divider.a(q_2.m(androidx.compose.ui.e_2.a_5, 0.0F, d1.h_2.l(8), 0.0F, d1.h_2.l(spacing), 5, null),
                    dividerThickness, dividerColor, restarted, N0_2.e << 9 | 6, 0);
        }
        restarted.L();
        restarted.U();
        if (u_2.L()) {
            u_2.T();
        }
        t1_2 scope = restarted.x();
        if (scope != null) {
            // Restarting passes the original arguments back through SectionUpdate, so a changed
            // list instance is only picked up when the parent recomposes.
            scope.a(new SectionUpdate(section, isLastSection, changed));
        }
    }

    /**
     * Body of the card surface. It shows a clickable title row with an arrow icon and, when
     * expanded, three detail sections.
     */
    static final class DetailsContent extends na.q_2 implements ma.p_2 {
        final a2_2 expandedState;
        final OrderDetailViewModel.OrderDetailItem.OrderDetailsItem item;
        final OrderDetailViewModel viewModel;

        DetailsContent(a2_2 expandedState, OrderDetailViewModel.OrderDetailItem.OrderDetailsItem item,
                OrderDetailViewModel viewModel) {
            super(2);
            this.expandedState = expandedState;
            this.item = item;
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((W.k_2) composer, ((Number) changed).intValue());
            return w_2.a;
        }

        public final void invoke(W.k_2 composer, int changed) {
            // When the change flags show that no parameters changed and the composer allows
            // skipping, this whole body is skipped.
            if ((changed & 0xb) == 2 && composer.t()) {
                composer.A();
                return;
            }
            if (u_2.L()) {
                u_2.U(506117583, changed, -1,
                        "com.mirotra.customer.core.history.View.DetailsView.<anonymous>.<anonymous> (OrderDetailsView.kt:50)");
            }
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            // The whole column is clickable and fills the width. A tap toggles the expanded flag
            // through the view model.
            androidx.compose.ui.e_2 clickableModifier = androidx.compose.foundation.d_2.d(t_2.g(androidx.compose.foundation.b_2.a(
                    modifierCompanion, M0.b_2.a(2131099689, composer, 6), H.g_2.c(M0.f_2.a(2131166088, composer, 6))), 0.0F,
                    1, null), false, null, null, new DetailsClickAction(viewModel), 7, null);
            float padding = 15;
            float topPadding = d1.h_2.l(padding);
            float startPadding = d1.h_2.l(8);
            float bottomPadding = d1.h_2.l(padding);
            androidx.compose.ui.e_2 paddedModifier = q_2.l(clickableModifier, startPadding, topPadding, d1.h_2.l(padding),
                    bottomPadding);
            C.c_2 arrangement = C.c_2.a;
            C.c_2.m_2 verticalArrangement = arrangement.g();
            k0.c_2.a_2 alignment = k0.c_2.a;
            F_2 columnPolicy = C.h_2.a(verticalArrangement, alignment.k(), composer, 0);
            int columnKeyHash = W.h_2.a(composer, 0);
            G_2 columnLocals = composer.I();
            androidx.compose.ui.e_2 columnMaterialized = androidx.compose.ui.c_2.e(composer, paddedModifier);
            J0.g_2.a_2 node = J0.g_2.h0;
            ma.a_2 columnFactory = node.a();
            if (composer.v() == null) {
                W.h_2.d();
            }
            composer.s();
            if (composer.n()) {
                composer.z(columnFactory);
            } else {
                composer.K();
            }
            W.k_2 columnUpdater = e2_2.a(composer);
            e2_2.b(columnUpdater, columnPolicy, node.e());
            e2_2.b(columnUpdater, columnLocals, node.g());
            ma.p_2 columnSetKeyHash = node.b();
            if (columnUpdater.n() || !p_2.c(columnUpdater.f(), columnKeyHash)) {
                columnUpdater.N(columnKeyHash);
                columnUpdater.B(columnKeyHash, columnSetKeyHash);
            }
            e2_2.b(columnUpdater, columnMaterialized, node.f());
            C.k_2 columnScope = C.k_2.a;
            androidx.compose.ui.e_2 rowModifier = t_2.g(modifierCompanion, 0.0F, 1, null);
            k0.c_2.c_3 verticalAlignment = alignment.i();
            F_2 rowPolicy = I_2.b(arrangement.e(), verticalAlignment, composer, 54);
            int rowKeyHash = W.h_2.a(composer, 0);
            G_2 rowLocals = composer.I();
            androidx.compose.ui.e_2 rowMaterialized = androidx.compose.ui.c_2.e(composer, rowModifier);
            ma.a_2 rowFactory = node.a();
            if (composer.v() == null) {
                W.h_2.d();
            }
            composer.s();
            if (composer.n()) {
                composer.z(rowFactory);
            } else {
                composer.K();
            }
            W.k_2 rowUpdater = e2_2.a(composer);
            e2_2.b(rowUpdater, rowPolicy, node.e());
            e2_2.b(rowUpdater, rowLocals, node.g());
            ma.p_2 rowSetKeyHash = node.b();
            if (rowUpdater.n() || !p_2.c(rowUpdater.f(), rowKeyHash)) {
                rowUpdater.N(rowKeyHash);
                rowUpdater.B(rowKeyHash, rowSetKeyHash);
            }
            e2_2.b(rowUpdater, rowMaterialized, node.f());
            L_2 rowScope = L_2.a;
            String title = M0.i_2.a(2131952014, composer, 6);
            O_2 titleStyle = new O_2(M0.b_2.a(2131100940, composer, 6), 0L, V0.p_2.b.a(), null, null, null, null, 0L, null,
                    null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
            androidx.compose.ui.e_2 titleModifier = q_2.m(modifierCompanion, M0.f_2.a(2131166092, composer, 6), d1.h_2.l(5),
                    0.0F, d1.h_2.l(6), 4, null);
            composer.X(878182807);
            long titleSize = ((d1.d_2) composer.F(h0_2.e())).S(M0.f_2.a(2131166167, composer, 6));
            composer.L();
            t0_2.a(title, titleModifier, 0L, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 0, 0, 65524);
            w0.c_2 icon;
            // The icon is chosen per state inside separate groups, so switching between expanded
            // and collapsed keeps the slot positions stable.
            if (OrderDetailsView.isExpanded(expandedState)) {
                composer.X(1454036564);
                icon = M0.e_2.c(2131230970, composer, 6);
                composer.L();
            } else {
                composer.X(1454141778);
                icon = M0.e_2.c(2131230964, composer, 6);
                composer.L();
            }
            long iconTint = M0.b_2.a(2131100940, composer, 6);
            D_2.a(icon, "", t_2.o(modifierCompanion, d1.h_2.l(24)), iconTint, composer, 440, 0);
            composer.U();
            composer.X(824323075);
            // Detail sections are built only while expanded. When collapsed, the card is just the
            // title row.
            if (OrderDetailsView.isExpanded(expandedState)) {
                List dateSection = r_2.q(new String[]{M0.i_2.a(2131952012, composer, 6),
                        CustomerFormatHelper.formatDateMedium(item.getOrderDate(), false) + "  "
                                + CustomerFormatHelper.formatTimeOfDay(item.getOrderDate()),
                        item.getStore().name});
                List detailsSection = r_2.q(new String[]{M0.i_2.a(2131952013, composer, 6),
                        M0.i_2.a(item.getOrderType().getNameRes(), composer, 0),
                        M0.i_2.a(item.getStatusRes(), composer, 0)});
                // The total line begins with the same label that showSection checks for, which
                // keeps its weight fixed regardless of its position.
                String totalLine = M0.i_2.a(2131952577, composer, 6) + ": " + item.getTotal();
                StringBuilder deliveryLine = new StringBuilder().append(M0.i_2.a(2131952630, composer, 6)).append(' ');
                composer.X(824353512);
                // Scheduled orders show the scheduled date and time. Otherwise a fixed string
                // resource is shown instead.
                String deliveryTime = item.isScheduled()
                        ? CustomerFormatHelper.formatDateMedium(item.getScheduledDate(), false) + " "
                                + CustomerFormatHelper.formatTimeOfDay(item.getScheduledDate())
                        : M0.i_2.a(2131951762, composer, 6);
                composer.L();
                // Exactly three sections are shown: date and store, type and status, then total
                // and delivery time. The third section is always the last one.
                List sections = r_2.q(new List[]{dateSection, detailsSection,
                        r_2.q(new String[]{totalLine, deliveryLine.append(deliveryTime).toString()})});
                int index = 0;
                for (Object section : sections) {
                    int nextIndex = index + 1;
                    // The index cannot go negative here. The check guards against int overflow of
                    // the counter.
                    if (index < 0) {
                        r_2.w();
                    }
                    // The index is compared with the last index of the list, so only the
                    // total/delivery section is treated as last and drawn without a divider.
                    OrderDetailsView.showSection((List) section, index == r_2.p(sections), composer, 8);
                    index = nextIndex;
                }
            }
            composer.L();
            composer.U();
            if (u_2.L()) {
                u_2.T();
            }
        }
    }

    /**
     * Restart lambda for showDetails. It replays the call with the captured arguments.
     */
    static final class DetailsUpdate extends na.q_2 implements ma.p_2 {
        final OrderDetailViewModel viewModel;
        final OrderDetailViewModel.OrderDetailItem.OrderDetailsItem item;
        final int changed;

        DetailsUpdate(OrderDetailViewModel viewModel, OrderDetailViewModel.OrderDetailItem.OrderDetailsItem item,
                int changed) {
            super(2);
            this.viewModel = viewModel;
            this.item = item;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((W.k_2) composer, ((Number) changed).intValue());
            return w_2.a;
        }

        public final void invoke(W.k_2 composer, int ignored) {
            // Bit 0 is forced on in the stored change flags, which makes the restarted call
            // re-evaluate its parameters instead of trusting stale flags.
            OrderDetailsView.showDetails(viewModel, item, composer, Z0_2.a(changed | 1));
        }
    }

    /**
     * Restart lambda for showSection. It captures the section and the last-section flag exactly as
     * first passed.
     */
    static final class SectionUpdate extends na.q_2 implements ma.p_2 {
        final List<String> section;
        final boolean isLastSection;
        final int changed;

        SectionUpdate(List<String> section, boolean isLastSection, int changed) {
            super(2);
            this.section = section;
            this.isLastSection = isLastSection;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((W.k_2) composer, ((Number) changed).intValue());
            return w_2.a;
        }

        public final void invoke(W.k_2 composer, int ignored) {
            OrderDetailsView.showSection(section, isLastSection, composer, Z0_2.a(changed | 1));
        }
    }
}
