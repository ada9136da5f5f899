package com.mirotra.customer.core.homescreen.view;

import H0.F_2;

import P.M0_2;

import W.A0_2;
import W.G_2;
import W.N1_2;
import W.Z0_2;
import W.a2_2;
import W.e2_2;
import W.t1_2;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import ba.K_2;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.homescreen.models.ContentCategoriesViewModel;
import com.mirotra.customer.core.homescreen.network.dto.ContentCategoriesDto;
import com.mirotra.customer.core.homescreen.network.dto.ItemDto;

import java.util.List;
import java.util.Map;

import r0.F0_2;
import r0.W0_2;

import w.E_2;

/**
 * Compose renderers for the home-screen category grid: a horizontally paged lazy row of pages,
 * each page a column of rows of square tiles.
 */
public final class HomeScreenCategoriesViewKt {
    /**
     * Renders the category grid. When there are no items it emits a full-width spacer of the same
     * height, so the layout does not jump once data arrives.
     */
    public static final void renderCategories(ContentCategoriesViewModel categoriesViewModel, W.k_2 composer,
            int changed) {
        W.k_2 restartComposer = composer.q(1109023831);
        if (W.u_2.L()) {
            W.u_2.U(1109023831, changed, -1,
                    "com.mirotra.customer.core.homescreen.view.HomeScreenCategoriesView (HomeScreenCategoriesView.kt:50)");
        }
        // Categories and the image map are observed as state, so a change in either recomposes
        // this function.
        a2_2 categoriesState = f0.c_2.c(categoriesViewModel.getContentCategories(), restartComposer, 8);
        // The image map starts out empty (K_2.h()), so tiles render without images until images
        // are loaded.
        a2_2 imageMapState = f0.c_2.d(categoriesViewModel.getItemImages(), K_2.h(), restartComposer, 56);
        // Screen width in dp, taken from the current Configuration; on rotation or resize the item
        // sizes below are recalculated.
        float screenWidth = d1.h_2.l(
                ((Configuration) restartComposer.F(AndroidCompositionLocals_androidKt.f())).screenWidthDp);
        ContentCategoriesDto categories = categoriesOf$lambda$0(categoriesState);
        Double itemsPerRow = categories != null ? Double.valueOf(categories.itemsPerRow) : null;
        restartComposer.X(1852358009);
        boolean widthChanged = restartComposer.g(screenWidth);
        // The `|` (not `||`) is deliberate: both W and g must run, because each records its value
        // in the slot table. Short-circuiting would desynchronise the remembered slots.
        boolean sizesInvalid = restartComposer.W(itemsPerRow) | widthChanged;
        Object sizes = restartComposer.f();
        // Item sizes are remembered and recomputed only when itemsPerRow or the screen width
        // changes, or on first composition.
        if (sizesInvalid || sizes == W.k_2.a.a()) {
            ContentCategoriesDto currentCategories = categoriesOf$lambda$0(categoriesState);
            sizes = categoriesViewModel.calculateItemSizes(
                    currentCategories != null ? Double.valueOf(currentCategories.itemsPerRow) : null, screenWidth);
            restartComposer.N(sizes);
        }
        aa.l_2 sizePair = (aa.l_2) sizes;
        restartComposer.L();
        // The first element of the pair is the tile edge length. The second is the width of one
        // page.
        float itemSize = ((d1.h_2) sizePair.a()).q();
        float pageWidth = ((d1.h_2) sizePair.b()).q();
        ContentCategoriesDto gridCategories = categoriesOf$lambda$0(categoriesState);
        Double gridItemsPerRow = gridCategories != null ? Double.valueOf(gridCategories.itemsPerRow) : null;
        restartComposer.X(1852363748);
        boolean gridInvalid = restartComposer.W(gridItemsPerRow);
        Object grid = restartComposer.f();
        // The grid shape depends only on itemsPerRow, so a width change keeps the remembered
        // value.
        if (gridInvalid || grid == W.k_2.a.a()) {
            ContentCategoriesDto currentCategories = categoriesOf$lambda$0(categoriesState);
            grid = categoriesViewModel.calculateGridSize(
                    currentCategories != null ? Double.valueOf(currentCategories.itemsPerRow) : null);
            restartComposer.N(grid);
        }
        aa.l_2 gridPair = (aa.l_2) grid;
        restartComposer.L();
        // The first element is used as the row count and the second as the column count. A page
        // holds rowCount * columnCount items.
        int rowCount = ((Number) gridPair.a()).intValue();
        int columnCount = ((Number) gridPair.b()).intValue();
        ContentCategoriesDto itemCategories = categoriesOf$lambda$0(categoriesState);
        List items;
        if (itemCategories != null) {
            items = itemCategories.items;
        } else {
            items = null;
        }
        // Missing categories or a null item list both become an empty list, which takes the spacer
        // branch below.
        if (items == null) {
            items = ba.r_2.n();
        }
        restartComposer.X(1852370339);
        Object height = restartComposer.f();
        // The height is remembered once with no keys, so it keeps the row count and item size from
        // the first composition. For example, 2 rows of 100dp give 2*100 + 1*12 = 212dp. With
        // rowCount 0 the gap term is negative: 0 + (-12) = -12dp.
        if (height == W.k_2.a.a()) {
            // Height of all rows plus the 12dp gaps between them
            height = N1_2.i(d1.h_2.h(d1.h_2.l(d1.h_2.l(rowCount * itemSize)
                    + d1.h_2.l((rowCount - 1) * d1.h_2.l(12)))), null, 2, null);
            restartComposer.N(height);
        }
        A0_2 heightState = (A0_2) height;
        restartComposer.L();
        // The empty state keeps the reserved height, so the surrounding screen keeps its layout.
        if (items.isEmpty()) {
            restartComposer.X(1589024331);
            androidx.compose.foundation.layout.f_2.a(androidx.compose.foundation.layout.t_2.h(
                    androidx.compose.foundation.layout.t_2.g(androidx.compose.ui.e_2.a_5, 0.0F, 1, null),
                    ((d1.h_2) heightState.getValue()).q()), restartComposer, 0);
            restartComposer.L();
        } else {
            restartComposer.X(1589218794);
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            androidx.compose.ui.e_2 boxModifier = androidx.compose.foundation.layout.t_2.g(
                    androidx.compose.ui.graphics.b_2.c(modifierCompanion, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, 0.0F, 0L, null, false, null, 0L, 0L, 0, 126975, null),
                    0.0F, 1, null);
            F_2 boxPolicy = androidx.compose.foundation.layout.f_2.h(k0.c_2.a.o(), false);
            int keyHash = W.h_2.a(restartComposer, 0);
            G_2 localMap = restartComposer.I();
            androidx.compose.ui.e_2 materializedModifier = androidx.compose.ui.c_2.e(restartComposer, boxModifier);
            J0.g_2.a_2 nodeCompanion = J0.g_2.h0;
            ma.a_2 nodeFactory = nodeCompanion.a();
            // Nodes can only be emitted into an applier. W.h_2.d() is reached when none is
            // present.
            if (restartComposer.v() == null) {
                W.h_2.d();
            }
            restartComposer.s();
            // While inserting, a new layout node is created; otherwise the existing node is reused
            // and only updated.
            if (restartComposer.n()) {
                restartComposer.z(nodeFactory);
            } else {
                restartComposer.K();
            }
            W.k_2 nodeUpdater = e2_2.a(restartComposer);
            List categoryItems = items;
            e2_2.b(nodeUpdater, boxPolicy, nodeCompanion.e());
            e2_2.b(nodeUpdater, localMap, nodeCompanion.g());
            ma.p_2 setKeyHash = nodeCompanion.b();
            // The key hash is written on insert or whenever it differs from the stored value.
            if (nodeUpdater.n() || !na.p_2.c(nodeUpdater.f(), keyHash)) {
                nodeUpdater.N(keyHash);
                nodeUpdater.B(keyHash, setKeyHash);
            }
            e2_2.b(nodeUpdater, materializedModifier, nodeCompanion.f());
            androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.t_2.s(modifierCompanion,
                    screenWidth);
            float spacing = 12;
            final class LazyRowContent extends na.q_2 implements ma.l_2 {
                LazyRowContent() {
                    super(1);
                }

                // Each lazy item is one page holding columnCount * rowCount categories
                public final void invoke(D.y_2 lazyRowScope) {
                    // Items are chunked into pages of columnCount * rowCount. For example, 10
                    // items with 2x3 pages give pages of 6 and 4 items. A product of 0 is not a
                    // valid chunk size.
                    List pages = ba.r_2.V(categoryItems, columnCount * rowCount);
                    float width = pageWidth;
                    int rows = rowCount;
                    float cellSize = itemSize;
                    ContentCategoriesViewModel viewModel = categoriesViewModel;
                    a2_2 images = imageMapState;
                    NullKeyFunction contentType = NullKeyFunction.INSTANCE;
                    // One lazy item per page, with no keys. Every page has the same null content
                    // type.
                    lazyRowScope.e(pages.size(), null, new ListItemProvider(contentType, pages),
                            e0.h_2.c(-632812321, true,
                                    new RowContentRenderer(pages, width, rows, cellSize, viewModel, images)));
                }

                @Override
                public Object invoke(Object scope) {
                    invoke((D.y_2) scope);
                    return aa.w_2.a;
                }
            }
            // The row spans exactly the screen width, has 12dp horizontal padding and 12dp spacing
            // between pages.
            D.b_2.b(rowModifier, null, androidx.compose.foundation.layout.q_2.c(d1.h_2.l(spacing), 0.0F, 2, null),
                    false, C.c_2.a.n(d1.h_2.l(spacing)), null, null, false, new LazyRowContent(), restartComposer,
                    24960, 234);
            restartComposer.U();
            restartComposer.L();
        }
        if (W.u_2.L()) {
            W.u_2.T();
        }
        // Registers a restart lambda so that this function can recompose itself with the same view
        // model.
        t1_2 scopeUpdater = restartComposer.x();
        if (scopeUpdater != null) {
            final class RestartCategories extends na.q_2 implements ma.p_2 {
                @Override
                public Object invoke(Object scopeComposer, Object scopeChanged) {
                    invoke((W.k_2) scopeComposer, ((Number) scopeChanged).intValue());
                    return aa.w_2.a;
                }

                public final void invoke(W.k_2 scopeComposer, int scopeChanged) {
                    // `changed | 1` forces the restart to re-run rather than skip.
                    HomeScreenCategoriesViewKt.renderCategories(categoriesViewModel, scopeComposer,
                            Z0_2.a(changed | 1));
                }

                RestartCategories() {
                    super(2);
                }
            }
            scopeUpdater.a(new RestartCategories());
        }
    }

    private static final ContentCategoriesDto categoriesOf$lambda$0(a2_2 state) {
        return (ContentCategoriesDto) state.getValue();
    }

    private static final Map<String, F0_2> imageMapOf$lambda$1(a2_2 state) {
        return (Map) state.getValue();
    }

    public static final Map access$imageMapOf$lambda$1(a2_2 state) {
        return imageMapOf$lambda$1(state);
    }

    /**
     * A rounded (17dp), clickable square tile of the given size. It shows the image when one is
     * provided and always shows a name strip anchored to the bottom.
     */
    public static final void renderCategoryItem(ItemDto itemDto, F0_2 itemImage, float size,
            ContentCategoriesViewModel categoriesViewModel, W.k_2 composer, int changed) {
        W.k_2 restartComposer = composer.q(703133219);
        if (W.u_2.L()) {
            W.u_2.U(703133219, changed, -1,
                    "com.mirotra.customer.core.homescreen.view.CategoryItemView (HomeScreenCategoriesView.kt:124)");
        }
        Context context = (Context) restartComposer.F(AndroidCompositionLocals_androidKt.g());
        final class OnItemClick extends na.q_2 implements ma.a_2 {
            @Override
            public Object invoke() {
                onClick();
                return aa.w_2.a;
            }

            public final void onClick() {
                ContentCategoriesViewModel viewModel = categoriesViewModel;
                Context clickContext = context;
                String itemId = itemDto.itemId;
                viewModel.onItemClick(clickContext, itemId);
            }

            OnItemClick() {
                super(0);
            }
        }
        final class ItemContent extends na.q_2 implements ma.p_2 {
            @Override
            public Object invoke(Object contentComposer, Object contentChanged) {
                invoke((W.k_2) contentComposer, ((Number) contentChanged).intValue());
                return aa.w_2.a;
            }

            public final void invoke(W.k_2 contentComposer, int contentChanged) {
                // Skips recomposition when nothing relevant has changed and the composer allows
                // skipping.
                if ((contentChanged & 0xb) == 2 && contentComposer.t()) {
                    contentComposer.A();
                    return;
                }
                if (W.u_2.L()) {
                    W.u_2.U(199658855, contentChanged, -1,
                            "com.mirotra.customer.core.homescreen.view.CategoryItemView.<anonymous> (HomeScreenCategoriesView.kt:141)");
                }
                androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
                androidx.compose.ui.e_2 boxModifier = androidx.compose.foundation.layout.t_2.e(modifierCompanion, 0.0F,
                        1, null);
                F0_2 image = itemImage;
                ItemDto item = itemDto;
                k0.c_2.a_2 alignments = k0.c_2.a;
                F_2 boxPolicy = androidx.compose.foundation.layout.f_2.h(alignments.o(), false);
                int boxKeyHash = W.h_2.a(contentComposer, 0);
                G_2 boxLocalMap = contentComposer.I();
                androidx.compose.ui.e_2 boxMaterialized = androidx.compose.ui.c_2.e(contentComposer, boxModifier);
                J0.g_2.a_2 nodeCompanion = J0.g_2.h0;
                ma.a_2 boxFactory = nodeCompanion.a();
                if (contentComposer.v() == null) {
                    W.h_2.d();
                }
                contentComposer.s();
                if (contentComposer.n()) {
                    contentComposer.z(boxFactory);
                } else {
                    contentComposer.K();
                }
                W.k_2 boxUpdater = e2_2.a(contentComposer);
                e2_2.b(boxUpdater, boxPolicy, nodeCompanion.e());
                e2_2.b(boxUpdater, boxLocalMap, nodeCompanion.g());
                ma.p_2 setBoxKeyHash = nodeCompanion.b();
                if (boxUpdater.n() || !na.p_2.c(boxUpdater.f(), boxKeyHash)) {
                    boxUpdater.N(boxKeyHash);
                    boxUpdater.B(boxKeyHash, setBoxKeyHash);
                }
                e2_2.b(boxUpdater, boxMaterialized, nodeCompanion.f());
                C.d_2 boxScope = androidx.compose.foundation.layout.h_2.a;
                contentComposer.X(-1133675203);
                // Without an image only the label strip is drawn over the card background.
                if (image != null) {
                    E_2.b(image, item.name,
                            o0.e_2.a(androidx.compose.foundation.layout.t_2.e(modifierCompanion, 0.0F, 1, null),
                            H.g_2.c(d1.h_2.l(17))), null, H0.h_2.a.a(), 0.0F, null, 0, contentComposer, 24584, 232);
                }
                contentComposer.L();
                // Semi-transparent label strip at the bottom of the tile
                androidx.compose.ui.e_2 labelModifier = androidx.compose.foundation.b_2.a(
                        boxScope.b(o0.a_2.a(androidx.compose.foundation.layout.t_2.h(
                                androidx.compose.foundation.layout.t_2.g(modifierCompanion, 0.0F, 1, null),
                                d1.h_2.l(30)), 0.82F), alignments.b()),
                        M0.b_2.a(R.color.categories_item_background, contentComposer, 6), W0_2.a());
                F_2 labelPolicy = androidx.compose.foundation.layout.f_2.h(alignments.o(), false);
                int labelKeyHash = W.h_2.a(contentComposer, 0);
                G_2 labelLocalMap = contentComposer.I();
                androidx.compose.ui.e_2 labelMaterialized = androidx.compose.ui.c_2.e(contentComposer, labelModifier);
                ma.a_2 labelFactory = nodeCompanion.a();
                if (contentComposer.v() == null) {
                    W.h_2.d();
                }
                contentComposer.s();
                if (contentComposer.n()) {
                    contentComposer.z(labelFactory);
                } else {
                    contentComposer.K();
                }
                W.k_2 labelUpdater = e2_2.a(contentComposer);
                e2_2.b(labelUpdater, labelPolicy, nodeCompanion.e());
                e2_2.b(labelUpdater, labelLocalMap, nodeCompanion.g());
                ma.p_2 setLabelKeyHash = nodeCompanion.b();
                if (labelUpdater.n() || !na.p_2.c(labelUpdater.f(), labelKeyHash)) {
                    labelUpdater.N(labelKeyHash);
                    labelUpdater.B(labelKeyHash, setLabelKeyHash);
                }
                e2_2.b(labelUpdater, labelMaterialized, nodeCompanion.f());
                String name = item.name;
                long fontSize = d1.w_2.f(12);
                V0.p_2 fontWeight = V0.p_2.b.f();
                long textColor = M0.b_2.a(R.color.black, contentComposer, 6);
                int textAlign = b1.j_2.b.a();
                androidx.compose.ui.e_2 textModifier = androidx.compose.foundation.layout.q_2.k(
                        boxScope.b(modifierCompanion, alignments.e()), d1.h_2.l(4), 0.0F, 2, null);
                // The item name must be non-null. This check throws before the Text call when the
                // name is null.
                na.p_2.e(name);
                P.W0_2.b(name, textModifier, textColor, fontSize, null, fontWeight, null, 0L, null,
                        b1.j_2.h(textAlign), 0L, 0, false, 0, 0, null, null, contentComposer, 199680, 0, 130512);
                contentComposer.U();
                contentComposer.U();
                if (W.u_2.L()) {
                    W.u_2.T();
                }
            }

            ItemContent() {
                super(2);
            }
        }
        // The modifier order matters: shadow, then width and height set to size, then click
        // handling. Touches therefore cover exactly the tile square.
        M0_2.a(androidx.compose.foundation.d_2.d(androidx.compose.foundation.layout.t_2.h(
                androidx.compose.foundation.layout.t_2.s(ModifierExtensionsKt.customShadow(
                        androidx.compose.ui.graphics.b_2.c(androidx.compose.ui.e_2.a_5, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, null, 0L, 0L, 0, 126975, null),
                        0L, 0.0F, 0.0F, 0.0F, 0.0F, restartComposer, 6, 31), size), size),
                false, null, null, new OnItemClick(), 7, null),
                H.g_2.c(d1.h_2.l(17)), 0L, 0L, null, 0.0F,
                e0.h_2.e(199658855, true, new ItemContent(), restartComposer, 54), restartComposer, 1572864, 60);
        if (W.u_2.L()) {
            W.u_2.T();
        }
        t1_2 scopeUpdater = restartComposer.x();
        if (scopeUpdater != null) {
            final class RestartItem extends na.q_2 implements ma.p_2 {
                @Override
                public Object invoke(Object scopeComposer, Object scopeChanged) {
                    invoke((W.k_2) scopeComposer, ((Number) scopeChanged).intValue());
                    return aa.w_2.a;
                }

                public final void invoke(W.k_2 scopeComposer, int scopeChanged) {
                    HomeScreenCategoriesViewKt.renderCategoryItem(itemDto, itemImage, size, categoriesViewModel,
                            scopeComposer, Z0_2.a(changed | 1));
                }

                RestartItem() {
                    super(2);
                }
            }
            scopeUpdater.a(new RestartItem());
        }
    }
}
