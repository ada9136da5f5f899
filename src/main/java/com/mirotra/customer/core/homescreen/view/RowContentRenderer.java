/*
 * Composes one page of the lazy category row from its index. It takes that page's items and emits
 * a Column. It splits the items into `columns` groups by position modulo columns, emits each group
 * as a Row, and calls renderCategoryItem for each item with its bitmap looked up in the observed
 * image map. renderCategories passes pageWidth, rowCount and itemSize as itemHeight, columns and
 * itemWidth, so columns counts the Rows on a page and items fill each column top to bottom before
 * moving right.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import W.Updater;

import com.mirotra.customer.core.homescreen.models.ContentCategoriesViewModel;
import com.mirotra.customer.core.homescreen.network.dto.ImageDto;
import com.mirotra.customer.core.homescreen.network.dto.ItemDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import androidx.compose.ui.graphics.ImageBitmap;

public final class RowContentRenderer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    /**
     * The chunked pages from renderCategories; each element is itself a List of ItemDto.
     */
    final List items;
    /**
     * Given only to the Column's sizing call; renderCategories supplies the page width here.
     */
    final float itemHeight;
    /**
     * Number of Rows per page and the modulus for distributing items; renderCategories passes
     * rowCount.
     */
    final int columns;
    /**
     * Size given to every tile.
     */
    final float itemWidth;
    final ContentCategoriesViewModel viewModel;
    /**
     * Image map state, read per tile through the public accessor on HomeScreenCategoriesViewKt.
     */
    final State imageMap;

    public RowContentRenderer(List items, float itemHeight, int columns, float itemWidth,
            ContentCategoriesViewModel viewModel, State imageMap) {
        super(4);
        this.items = items;
        this.itemHeight = itemHeight;
        this.columns = columns;
        this.itemWidth = itemWidth;
        this.viewModel = viewModel;
        this.imageMap = imageMap;
    }

    /**
     * Adds change flags for itemScope and index only where the caller left them undetermined, then
     * skips the whole page when the composer is skipping and the flags report that neither
     * changed.
     */
    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope itemScope, int index, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
        }
        // The lazy index picks one chunk; LazyRow only asks for indices below the pages.size() it
        // was given.
        List page = (List) this.items.get(index);
        // Opened here and closed as the last group call, after the Column node ends.
        composer.startReplaceGroup(-433765303);
        C.Arrangement arrangements = C.Arrangement.INSTANCE;
        float spacing = 12;
        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical columnArrangement = arrangements.n(d1.Dp.l(spacing));
        androidx.compose.ui.Modifier columnModifier = C.SizeKt.s(androidx.compose.ui.Modifier.Companion,
                this.itemHeight);
        // The Column gets the arrangement built from spacing and start alignment; its node is
        // emitted with the same steps used for Boxes in HomeScreenCategoriesViewKt.
        MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
        int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 columnFactory = nodeCompanion.getConstructor();
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(columnFactory);
        } else {
            composer.useNode();
        }
        androidx.compose.runtime.Composer columnUpdater = Updater.a(composer);
        Updater.b(columnUpdater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.b(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setColumnKeyHash = nodeCompanion.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, setColumnKeyHash);
        }
        Updater.b(columnUpdater, columnMaterialized, nodeCompanion.getSetModifier());
        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // Distribute the page's items over the rows: row n takes every item whose position % columns == n
        ArrayList rows = new ArrayList<>(this.columns);
        // Example: a page of 6 items with columns 2 gives groups at positions 0, 2, 4 and 1, 3, 5,
        // and a last page of 3 gives 0, 2 and 1. Each page is scanned once per group, and a group
        // with no items is still emitted as an empty Row.
        for (int row = 0; row < this.columns; row++) {
            Iterable pageItems = (Iterable) page;
            Collection rowItems = new ArrayList<>();
            int position = 0;
            for (Object item : pageItems) {
                int next = position + 1;
                // position is an int counter; the check throws if it ever wraps negative past
                // Integer.MAX_VALUE.
                if (position < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                if (position % this.columns == row) {
                    rowItems.add(item);
                }
                position = next;
            }
            rows.add(rowItems);
        }
        // The Rows get their own replace group because their contents vary per page.
        composer.startReplaceGroup(-1562956829);
        // Each group becomes one Row node, built with the same emission steps as the Column and
        // closed by endNode before the next group starts.
        for (List rowItems : (ArrayList<List>) rows) {
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowArrangement = C.Arrangement.INSTANCE.n(d1.Dp.l(spacing));
            androidx.compose.ui.Modifier rowModifier = C.SizeKt.g(
                    androidx.compose.ui.Modifier.Companion, 0.0F, 1, null);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
            int rowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion rowNodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 rowFactory = rowNodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer rowUpdater = Updater.a(composer);
            Updater.b(rowUpdater, rowPolicy, rowNodeCompanion.getSetMeasurePolicy());
            Updater.b(rowUpdater, rowLocalMap, rowNodeCompanion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setRowKeyHash = rowNodeCompanion.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, setRowKeyHash);
            }
            Updater.b(rowUpdater, rowMaterialized, rowNodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The tiles of one Row sit in a replace group, since a short last page gives Rows
            // fewer tiles.
            composer.startReplaceGroup(1207336411);
            for (ItemDto item : (List<ItemDto>) rowItems) {
                // checkNotNull throws NullPointerException for a null element in the page list.
                kotlin.jvm.internal.Intrinsics.checkNotNull(item);
                // The map state is read inside this page's composition, so image arrival
                // recomposes this page. An item whose image is null looks up the null key, and a
                // missing entry leaves the tile with only its label.
                Map images = HomeScreenCategoriesViewKt.access$imageMapOf$lambda$1(this.imageMap);
                ImageDto image = item.image;
                HomeScreenCategoriesViewKt.renderCategoryItem(item,
                        (ImageBitmap) images.get(image != null ? image.imageId : null), this.itemWidth, this.viewModel,
                        composer, 4168);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        // Closing order mirrors opening: the Rows' replace group, then the Column node, then the
        // page's replace group.
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) itemScope, ((Number) index).intValue(), (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
