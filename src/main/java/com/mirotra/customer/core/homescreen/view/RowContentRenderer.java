package com.mirotra.customer.core.homescreen.view;

import C.I_2;
import C.L_2;

import H0.F_2;

import W.G_2;
import W.a2_2;
import W.e2_2;

import com.mirotra.customer.core.homescreen.models.ContentCategoriesViewModel;
import com.mirotra.customer.core.homescreen.network.dto.ImageDto;
import com.mirotra.customer.core.homescreen.network.dto.ItemDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import r0.F0_2;

/**
 * Lazy-row item content for one page. The constructor arguments fill fields whose names do not
 * match: the caller passes pageWidth as itemHeight, rowCount as columns and itemSize as itemWidth.
 */
public final class RowContentRenderer extends na.q_2 implements ma.r_2 {
    final List items;
    final float itemHeight;
    final int columns;
    final float itemWidth;
    final ContentCategoriesViewModel viewModel;
    final a2_2 imageMap;

    public RowContentRenderer(List items, float itemHeight, int columns, float itemWidth,
            ContentCategoriesViewModel viewModel, a2_2 imageMap) {
        super(4);
        this.items = items;
        this.itemHeight = itemHeight;
        this.columns = columns;
        this.itemWidth = itemWidth;
        this.viewModel = viewModel;
        this.imageMap = imageMap;
    }

    public final void invoke(D.c_2 itemScope, int index, W.k_2 composer, int changed) {
        int dirty;
        // Marks which parameters changed. Bits 0x6 belong to itemScope and bits 0x30 to index, so
        // they are compared only when the caller has not already supplied them.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.W(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(index) ? 32 : 16;
        }
        // 0x93 masks the change bits of both parameters plus the force bit. A value of 146 means
        // neither parameter changed, so the work can be skipped.
        if ((dirty & 0x93) == 146 && composer.t()) {
            composer.A();
            return;
        }
        if (W.u_2.L()) {
            W.u_2.U(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
        }
        // Each lazy index selects one chunk produced by the chunking step in renderCategories.
        List page = (List) this.items.get(index);
        composer.X(-433765303);
        C.c_2 arrangements = C.c_2.a;
        float spacing = 12;
        C.c_2.f_2 columnArrangement = arrangements.n(d1.h_2.l(spacing));
        // The column's width is fixed to itemHeight, which is the page width passed in by
        // renderCategories.
        androidx.compose.ui.e_2 columnModifier = androidx.compose.foundation.layout.t_2.s(androidx.compose.ui.e_2.a_5,
                this.itemHeight);
        F_2 columnPolicy = C.h_2.a(columnArrangement, k0.c_2.a.k(), composer, 6);
        int columnKeyHash = W.h_2.a(composer, 0);
        G_2 columnLocalMap = composer.I();
        androidx.compose.ui.e_2 columnMaterialized = androidx.compose.ui.c_2.e(composer, columnModifier);
        J0.g_2.a_2 nodeCompanion = J0.g_2.h0;
        ma.a_2 columnFactory = nodeCompanion.a();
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
        e2_2.b(columnUpdater, columnPolicy, nodeCompanion.e());
        e2_2.b(columnUpdater, columnLocalMap, nodeCompanion.g());
        ma.p_2 setColumnKeyHash = nodeCompanion.b();
        if (columnUpdater.n() || !na.p_2.c(columnUpdater.f(), columnKeyHash)) {
            columnUpdater.N(columnKeyHash);
            columnUpdater.B(columnKeyHash, setColumnKeyHash);
        }
        e2_2.b(columnUpdater, columnMaterialized, nodeCompanion.f());
        C.k_2 columnScope = C.k_2.a;
        // Distribute the page's items over the rows: row n takes every item whose position % columns == n
        ArrayList rows = new ArrayList<>(this.columns);
        for (int row = 0; row < this.columns; row++) {
            Iterable pageItems = (Iterable) page;
            Collection rowItems = new ArrayList<>();
            int position = 0;
            for (Object item : pageItems) {
                int next = position + 1;
                // Guards against the index overflowing past Int.MAX_VALUE.
                if (position < 0) {
                    ba.r_2.w();
                }
                if (position % this.columns == row) {
                    rowItems.add(item);
                }
                position = next;
            }
            rows.add(rowItems);
        }
        composer.X(-1562956829);
        for (List rowItems : (ArrayList<List>) rows) {
            C.c_2.f_2 rowArrangement = C.c_2.a.n(d1.h_2.l(spacing));
            androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.t_2.g(
                    androidx.compose.ui.e_2.a_5, 0.0F, 1, null);
            F_2 rowPolicy = I_2.b(rowArrangement, k0.c_2.a.l(), composer, 6);
            int rowKeyHash = W.h_2.a(composer, 0);
            G_2 rowLocalMap = composer.I();
            androidx.compose.ui.e_2 rowMaterialized = androidx.compose.ui.c_2.e(composer, rowModifier);
            J0.g_2.a_2 rowNodeCompanion = J0.g_2.h0;
            ma.a_2 rowFactory = rowNodeCompanion.a();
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
            e2_2.b(rowUpdater, rowPolicy, rowNodeCompanion.e());
            e2_2.b(rowUpdater, rowLocalMap, rowNodeCompanion.g());
            ma.p_2 setRowKeyHash = rowNodeCompanion.b();
            if (rowUpdater.n() || !na.p_2.c(rowUpdater.f(), rowKeyHash)) {
                rowUpdater.N(rowKeyHash);
                rowUpdater.B(rowKeyHash, setRowKeyHash);
            }
            e2_2.b(rowUpdater, rowMaterialized, rowNodeCompanion.f());
            L_2 rowScope = L_2.a;
            composer.X(1207336411);
            for (ItemDto item : (List<ItemDto>) rowItems) {
                na.p_2.e(item);
                // The map is read per item, so image loads are observed inside this page's
                // composition.
                Map images = HomeScreenCategoriesViewKt.access$imageMapOf$lambda$1(this.imageMap);
                ImageDto image = item.image;
                // A null imageId or an image that has not loaded yet gives a null image, so the
                // tile shows only its name.
                HomeScreenCategoriesViewKt.renderCategoryItem(item,
                        (F0_2) images.get(image != null ? image.imageId : null), this.itemWidth, this.viewModel,
                        composer, 4168);
            }
            composer.L();
            composer.U();
        }
        composer.L();
        composer.U();
        composer.L();
        if (W.u_2.L()) {
            W.u_2.T();
        }
    }

    @Override
    public Object f(Object itemScope, Object index, Object composer, Object changed) {
        invoke((D.c_2) itemScope, ((Number) index).intValue(), (W.k_2) composer, ((Number) changed).intValue());
        return aa.w_2.a;
    }
}
