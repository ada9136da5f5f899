/*
 * Renders a list of content category items as a horizontally scrolling row of pages, each page a
 * grid of clickable tiles. renderCategories observes the categories DTO and an image map from
 * ContentCategoriesViewModel. It asks the view model for tile and page sizes and for row and
 * column counts, and keeps those results in the composition keyed on itemsPerRow and screen width.
 * It splits the items into pages for a LazyRow, whose per-page lambda RowContentRenderer arranges
 * each page and calls renderCategoryItem once per tile. renderCategoryItem draws one tile with an
 * optional image and a name label, and hands the item id to the view model on click.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.ui.layout.MeasurePolicy;

import P.SurfaceKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import W.SnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import W.Updater;
import androidx.compose.runtime.ScopeUpdateScope;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.collections.MapsKt;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.homescreen.models.ContentCategoriesViewModel;
import com.mirotra.customer.core.homescreen.network.dto.ContentCategoriesDto;
import com.mirotra.customer.core.homescreen.network.dto.ItemDto;

import java.util.List;
import java.util.Map;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;

import w.ImageKt;

/**
 * Stateless holder for the composables; whatever they keep lives in the composer's slot table, and
 * the two private accessors only unwrap observed State values.
 */
public final class HomeScreenCategoriesViewKt {
    /**
     * Emits either an empty Box when there are no items or a Box holding the paged LazyRow. Groups
     * are opened and closed in strict pairs and neither branch returns early, so the restart group
     * begun first is always ended at the bottom.
     */
    public static final void renderCategories(ContentCategoriesViewModel categoriesViewModel, androidx.compose.runtime.Composer composer,
            int changed) {
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1109023831);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1109023831, changed, -1,
                    "com.mirotra.customer.core.homescreen.view.HomeScreenCategoriesView (HomeScreenCategoriesView.kt:50)");
        }
        // Observed without an initial value, so the state is null whenever the LiveData holds
        // none; reading it through categoriesOf$lambda$0 during composition subscribes this
        // function to new category values.
        State categoriesState = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(categoriesViewModel.getContentCategories(), restartComposer, 8);
        // The image map starts out empty (MapsKt.emptyMap()), so tiles render without images until images
        // are loaded.
        State imageMapState = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(categoriesViewModel.getItemImages(), MapsKt.emptyMap(), restartComposer, 56);
        // Read from the current Configuration, so a change of screen width yields a new value here
        // and invalidates the remembered sizes below.
        float screenWidth = d1.Dp.l(
                ((Configuration) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp);
        ContentCategoriesDto categories = categoriesOf$lambda$0(categoriesState);
        // Boxed so that missing categories give a null key instead of a default number; it serves
        // only as a remember key.
        Double itemsPerRow = categories != null ? Double.valueOf(categories.itemsPerRow) : null;
        restartComposer.startReplaceGroup(1852358009);
        boolean widthChanged = restartComposer.changed(screenWidth);
        // Bitwise | instead of || so both changed calls run on every pass; each call stores its
        // key in the slot table, and skipping one on some passes would misalign what is stored.
        boolean sizesInvalid = restartComposer.changed(itemsPerRow) | widthChanged;
        Object sizes = restartComposer.rememberedValue();
        // Recomputed when either key changed, or on the first pass when the slot is still empty;
        // calculateItemSizes receives a null itemsPerRow when no categories are present.
        if (sizesInvalid || sizes == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            ContentCategoriesDto currentCategories = categoriesOf$lambda$0(categoriesState);
            sizes = categoriesViewModel.calculateItemSizes(
                    currentCategories != null ? Double.valueOf(currentCategories.itemsPerRow) : null, screenWidth);
            restartComposer.updateRememberedValue(sizes);
        }
        // The pair's first element becomes itemSize, handed to every tile, and its second becomes
        // pageWidth, handed to RowContentRenderer.
        kotlin.Pair sizePair = (kotlin.Pair) sizes;
        restartComposer.endReplaceGroup();
        float itemSize = d1.Dp.q(sizePair.getFirst());
        float pageWidth = d1.Dp.q(sizePair.getSecond());
        ContentCategoriesDto gridCategories = categoriesOf$lambda$0(categoriesState);
        Double gridItemsPerRow = gridCategories != null ? Double.valueOf(gridCategories.itemsPerRow) : null;
        restartComposer.startReplaceGroup(1852363748);
        // Keyed only on itemsPerRow, so a width change alone reuses the old row and column counts
        // while the sizes above are recomputed.
        boolean gridInvalid = restartComposer.changed(gridItemsPerRow);
        Object grid = restartComposer.rememberedValue();
        if (gridInvalid || grid == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            ContentCategoriesDto currentCategories = categoriesOf$lambda$0(categoriesState);
            grid = categoriesViewModel.calculateGridSize(
                    currentCategories != null ? Double.valueOf(currentCategories.itemsPerRow) : null);
            restartComposer.updateRememberedValue(grid);
        }
        kotlin.Pair gridPair = (kotlin.Pair) grid;
        restartComposer.endReplaceGroup();
        // First is the row count, second the column count; their product is the page size, so 2
        // rows and 3 columns give pages of 6 items.
        int rowCount = ((Number) gridPair.getFirst()).intValue();
        int columnCount = ((Number) gridPair.getSecond()).intValue();
        ContentCategoriesDto itemCategories = categoriesOf$lambda$0(categoriesState);
        List items;
        if (itemCategories != null) {
            items = itemCategories.items;
        } else {
            items = null;
        }
        // Absent categories and a null items list both end up as an empty list, so the isEmpty
        // branch below covers both cases.
        if (items == null) {
            items = kotlin.collections.CollectionsKt.emptyList();
        }
        restartComposer.startReplaceGroup(1852370339);
        Object height = restartComposer.rememberedValue();
        // Example: rowCount 2 with itemSize 100 gives 2 * 100 + 1 * 12 = 212; the result is kept
        // in a remembered MutableState that the empty branch reads.
        if (height == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Height of all rows plus the 12dp gaps between them
            height = SnapshotStateKt.i(d1.Dp.h(d1.Dp.l(d1.Dp.l(rowCount * itemSize)
                    + d1.Dp.l((rowCount - 1) * d1.Dp.l(12)))), null, 2, null);
            restartComposer.updateRememberedValue(height);
        }
        MutableState heightState = (MutableState) height;
        restartComposer.endReplaceGroup();
        // With no items, only a placeholder Box built from heightState is emitted; no LazyRow,
        // pages or tiles are composed.
        if (items.isEmpty()) {
            // Distinct replace-group keys for the two branches make a switch between empty and
            // non-empty replace the whole subtree instead of matching slots across branches.
            restartComposer.startReplaceGroup(1589024331);
            androidx.compose.foundation.layout.BoxKt.Box(C.SizeKt.h(
                    C.SizeKt.g(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null),
                    d1.Dp.q(heightState.getValue())), restartComposer, 0);
            restartComposer.endReplaceGroup();
        } else {
            restartComposer.startReplaceGroup(1589218794);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier boxModifier = C.SizeKt.g(
                    r0.GraphicsLayerModifierKt.c(modifierCompanion, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, 0.0F, 0L, null, false, null, 0L, 0L, 0, 126975, null),
                    0.0F, 1, null);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            // Key hash, composition locals and materialized modifier are gathered before the node
            // exists because the update calls below apply them to it.
            int keyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, boxModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.getConstructor();
            // Nodes can only be emitted into an applier. androidx.compose.runtime.ComposablesKt.d() is reached when none is
            // present.
            if (restartComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // On first insertion a node is built from the ComposeUiNode constructor; on later
            // passes the existing node is reused and only updated. The matching endNode comes
            // after the LazyRow.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            androidx.compose.runtime.Composer nodeUpdater = Updater.a(restartComposer);
            // A second reference to items that LazyRowContent can capture because it is never
            // reassigned; items itself is assigned twice and so cannot be captured by the local
            // class.
            List categoryItems = items;
            Updater.b(nodeUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.b(nodeUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the hash differs from the
            // remembered one, so an unchanged hash costs no update.
            if (nodeUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeUpdater.rememberedValue(), keyHash)) {
                nodeUpdater.updateRememberedValue(keyHash);
                nodeUpdater.apply(keyHash, setKeyHash);
            }
            Updater.b(nodeUpdater, materializedModifier, nodeCompanion.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            androidx.compose.ui.Modifier rowModifier = C.SizeKt.s(modifierCompanion,
                    screenWidth);
            float spacing = 12;
            // Content lambda for the LazyRow; each time it runs it rebuilds the page list from the
            // captured items and registers one lazy item per page.
            final class LazyRowContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                LazyRowContent() {
                    super(1);
                }

                // Each lazy item is one page holding columnCount * rowCount categories
                public final void invoke(androidx.compose.foundation.lazy.LazyListScope lazyRowScope) {
                    // chunked leaves a shorter last page: 10 items with 3 columns and 2 rows give
                    // pages of 6 and 4. A product of zero makes chunked throw
                    // IllegalArgumentException.
                    List pages = kotlin.collections.CollectionsKt.chunked(categoryItems, columnCount * rowCount);
                    // Argument order matters: pageWidth goes into RowContentRenderer's itemHeight
                    // parameter, rowCount into columns and itemSize into itemWidth.
                    float width = pageWidth;
                    int rows = rowCount;
                    float cellSize = itemSize;
                    ContentCategoriesViewModel viewModel = categoriesViewModel;
                    State images = imageMapState;
                    NullKeyFunction contentType = NullKeyFunction.INSTANCE;
                    // Registers pages.size() items with a null key, so pages are identified by
                    // position; ListItemProvider with NullKeyFunction gives every page the content
                    // type null, and RowContentRenderer composes the page at each index.
                    lazyRowScope.items(pages.size(), null, new ListItemProvider(contentType, pages),
                            (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true,
                                    new RowContentRenderer(pages, width, rows, cellSize, viewModel, images)));
                }

                @Override
                public Object invoke(Object scope) {
                    invoke((androidx.compose.foundation.lazy.LazyListScope) scope);
                    return kotlin.Unit.INSTANCE;
                }
            }
            // Values built from spacing fill the contentPadding and horizontalArrangement
            // parameters of LazyRow.
            androidx.compose.foundation.lazy.LazyDslKt.LazyRow(rowModifier, null, C.PaddingKt.c(d1.Dp.l(spacing), 0.0F, 2, null),
                    false, C.Arrangement.INSTANCE.n(d1.Dp.l(spacing)), null, null, false, new LazyRowContent(), restartComposer,
                    24960, 234);
            // Closes the Box node before the replace group, keeping node and group nesting
            // balanced.
            restartComposer.endNode();
            restartComposer.endReplaceGroup();
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // When endRestartGroup returns a scope, a lambda is attached that re-invokes
        // renderCategories with the same view model, so Compose can recompose this function on its
        // own.
        ScopeUpdateScope scopeUpdater = restartComposer.endRestartGroup();
        if (scopeUpdater != null) {
            final class RestartCategories extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object scopeComposer, Object scopeChanged) {
                    invoke((androidx.compose.runtime.Composer) scopeComposer, ((Number) scopeChanged).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer scopeComposer, int scopeChanged) {
                    HomeScreenCategoriesViewKt.renderCategories(categoriesViewModel, scopeComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                RestartCategories() {
                    super(2);
                }
            }
            scopeUpdater.updateScope(new RestartCategories());
        }
    }

    /**
     * Unwraps the categories state; the cast requires the LiveData to hold a ContentCategoriesDto
     * or null, and each call is a fresh state read.
     */
    private static final ContentCategoriesDto categoriesOf$lambda$0(State state) {
        return (ContentCategoriesDto) state.getValue();
    }

    private static final Map<String, ImageBitmap> imageMapOf$lambda$1(State state) {
        return (Map) state.getValue();
    }

    /**
     * Public bridge so RowContentRenderer, a separate class, can reach the private accessor;
     * because the read happens inside a page's composition, new images recompose the pages that
     * read them.
     */
    public static final Map access$imageMapOf$lambda$1(State state) {
        return imageMapOf$lambda$1(state);
    }

    /**
     * Emits one tile: an outer container whose modifier chain carries customShadow, the size
     * argument and the OnItemClick handler, with ItemContent as its content. itemImage may be
     * null, in which case only the name label is drawn; itemDto.name may not be null.
     */
    public static final void renderCategoryItem(ItemDto itemDto, ImageBitmap itemImage, float size,
            ContentCategoriesViewModel categoriesViewModel, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(703133219);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(703133219, changed, -1,
                    "com.mirotra.customer.core.homescreen.view.CategoryItemView (HomeScreenCategoriesView.kt:124)");
        }
        // LocalContext is read here during composition because the click callback runs later,
        // outside composition, where locals cannot be consumed; the callback captures this value
        // instead.
        Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        final class OnItemClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                onClick();
                return kotlin.Unit.INSTANCE;
            }

            /**
             * Sends the tile's item id and the captured context to the view model; the id is read
             * from the itemDto at click time.
             */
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
        final class ItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object contentComposer, Object contentChanged) {
                invoke((androidx.compose.runtime.Composer) contentComposer, ((Number) contentChanged).intValue());
                return kotlin.Unit.INSTANCE;
            }

            public final void invoke(androidx.compose.runtime.Composer contentComposer, int contentChanged) {
                // Returns early, skipping the tile's content, when the composer is skipping and
                // the change flags show nothing to update.
                if ((contentChanged & 0xb) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                    return;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(199658855, contentChanged, -1,
                            "com.mirotra.customer.core.homescreen.view.CategoryItemView.<anonymous> (HomeScreenCategoriesView.kt:141)");
                }
                androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                androidx.compose.ui.Modifier boxModifier = C.SizeKt.e(modifierCompanion, 0.0F,
                        1, null);
                ImageBitmap image = itemImage;
                ItemDto item = itemDto;
                androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
                // Outer Box of the tile, emitted with the same node steps as in renderCategories;
                // its node stays open until the second endNode below.
                MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
                int boxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                CompositionLocalMap boxLocalMap = contentComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(contentComposer, boxModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                kotlin.jvm.functions.Function0 boxFactory = nodeCompanion.getConstructor();
                if (contentComposer.getApplier() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                contentComposer.startReusableNode();
                if (contentComposer.getInserting()) {
                    contentComposer.createNode(boxFactory);
                } else {
                    contentComposer.useNode();
                }
                androidx.compose.runtime.Composer boxUpdater = Updater.a(contentComposer);
                Updater.b(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.b(boxUpdater, boxLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 setBoxKeyHash = nodeCompanion.getSetCompositeKeyHash();
                if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                    boxUpdater.updateRememberedValue(boxKeyHash);
                    boxUpdater.apply(boxKeyHash, setBoxKeyHash);
                }
                Updater.b(boxUpdater, boxMaterialized, nodeCompanion.getSetModifier());
                androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                // The optional image sits in its own replace group, so moving between a null and a
                // loaded bitmap only adds or removes this group's slots.
                contentComposer.startReplaceGroup(-1133675203);
                if (image != null) {
                    // The bitmap is passed with item.name and ContentScale Crop; the clip uses the
                    // same 17dp shape call as the tile's container, so picture and tile corners
                    // line up.
                    ImageKt.b(image, item.name,
                            androidx.compose.ui.draw.ClipKt.clip(C.SizeKt.e(modifierCompanion, 0.0F, 1, null),
                            H.RoundedCornerShapeKt.c(d1.Dp.l(17))), null, androidx.compose.ui.layout.ContentScale.Companion.getCrop(), 0.0F, null, 0, contentComposer, 24584, 232);
                }
                contentComposer.endReplaceGroup();
                // Semi-transparent label strip at the bottom of the tile
                androidx.compose.ui.Modifier labelModifier = w.BackgroundKt.a(
                        boxScope.align(androidx.compose.ui.draw.AlphaKt.alpha(C.SizeKt.h(
                                C.SizeKt.g(modifierCompanion, 0.0F, 1, null),
                                d1.Dp.l(30)), 0.82F), alignments.getBottomCenter()),
                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.categories_item_background, contentComposer, 6), RectangleShapeKt.getRectangleShape());
                // The strip's modifier was built in the tile Box's scope, so its bottom-center
                // alignment is relative to the tile; this second node then holds the text.
                MeasurePolicy labelPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
                int labelKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                CompositionLocalMap labelLocalMap = contentComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier labelMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(contentComposer, labelModifier);
                kotlin.jvm.functions.Function0 labelFactory = nodeCompanion.getConstructor();
                if (contentComposer.getApplier() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                contentComposer.startReusableNode();
                if (contentComposer.getInserting()) {
                    contentComposer.createNode(labelFactory);
                } else {
                    contentComposer.useNode();
                }
                androidx.compose.runtime.Composer labelUpdater = Updater.a(contentComposer);
                Updater.b(labelUpdater, labelPolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.b(labelUpdater, labelLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 setLabelKeyHash = nodeCompanion.getSetCompositeKeyHash();
                if (labelUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(labelUpdater.rememberedValue(), labelKeyHash)) {
                    labelUpdater.updateRememberedValue(labelKeyHash);
                    labelUpdater.apply(labelKeyHash, setLabelKeyHash);
                }
                Updater.b(labelUpdater, labelMaterialized, nodeCompanion.getSetModifier());
                // Text settings: 12sp, weight W500 and the black color resource, placed with
                // boxScope.align at the center of the strip.
                String name = item.name;
                long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getW500();
                long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.black, contentComposer, 6);
                int textAlign = b1.TextAlign.b.a();
                androidx.compose.ui.Modifier textModifier = C.PaddingKt.k(
                        boxScope.align(modifierCompanion, alignments.getCenter()), d1.Dp.l(4), 0.0F, 2, null);
                // checkNotNull throws NullPointerException when the item has no name, so each
                // ItemDto reaching a tile must carry one.
                kotlin.jvm.internal.Intrinsics.checkNotNull(name);
                P.TextKt.b(name, textModifier, textColor, fontSize, null, fontWeight, null, 0L, null,
                        b1.TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, null, contentComposer, 199680, 0, 130512);
                // The first endNode closes the label Box and the second the tile's outer Box;
                // dropping or reordering one would unbalance the node tree.
                contentComposer.endNode();
                contentComposer.endNode();
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            }

            ItemContent() {
                super(2);
            }
        }
        // size feeds two sizing calls in the chain, and the click handler is applied after both;
        // rememberComposableLambda keeps the ItemContent lambda instance across recompositions.
        SurfaceKt.a(w.ClickableKt.d(C.SizeKt.h(
                C.SizeKt.s(ModifierExtensionsKt.customShadow(
                        r0.GraphicsLayerModifierKt.c(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, null, 0L, 0L, 0, 126975, null),
                        0L, 0.0F, 0.0F, 0.0F, 0.0F, restartComposer, 6, 31), size), size),
                false, null, null, new OnItemClick(), 7, null),
                H.RoundedCornerShapeKt.c(d1.Dp.l(17)), 0L, 0L, null, 0.0F,
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(199658855, true, new ItemContent(), restartComposer, 54), restartComposer, 1572864, 60);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // Same restart pattern as renderCategories: the attached lambda re-invokes
        // renderCategoryItem with the item, image, size and view model from this call.
        ScopeUpdateScope scopeUpdater = restartComposer.endRestartGroup();
        if (scopeUpdater != null) {
            final class RestartItem extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object scopeComposer, Object scopeChanged) {
                    invoke((androidx.compose.runtime.Composer) scopeComposer, ((Number) scopeChanged).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer scopeComposer, int scopeChanged) {
                    HomeScreenCategoriesViewKt.renderCategoryItem(itemDto, itemImage, size, categoriesViewModel,
                            scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                RestartItem() {
                    super(2);
                }
            }
            scopeUpdater.updateScope(new RestartItem());
        }
    }
}
