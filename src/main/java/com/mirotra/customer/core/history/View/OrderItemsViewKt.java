/*
 * Renders the items section of an order-history detail as a Jetpack Compose card, built by hand
 * from composer groups and layout nodes. renderOrderItems reads the order, gift and service lists
 * from the passed item and observes the view model's image cache as State. It then emits an outer
 * box whose content lambda lays out a title, followed by one row per order item, per gift and per
 * promo service item, or a single fallback text when all three lists are empty. Each row takes its
 * thumbnail from the cached map by id and draws a lettered placeholder when the lookup misses.
 * Every group or node that is started must be ended, innermost first, or the composition breaks.
 */
package com.mirotra.customer.core.history.View;

import android.content.Context;

import w.BackgroundKt;
import w.ImageKt;
import C.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import C.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import C.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import H.RoundedCornerShapeKt;
import P.IconKt;
import P.SurfaceKt;
import androidx.compose.material3.MaterialTheme;
import U.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import W.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import d1.Dp;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;
import com.mirotra.customer.core.order.network.dtos.CommonModifiersInfoDto;
import com.mirotra.customer.core.order.network.dtos.GiftItemResponseDto;
import com.mirotra.customer.core.order.network.dtos.HistoryOrderItemDto;
import com.mirotra.customer.core.order.network.dtos.OrderingModifierRequestDto;
import com.mirotra.customer.core.order.network.dtos.RelatedModifiersInfoDto;
import com.mirotra.customer.core.order.network.dtos.ServiceItemDto;
import com.mirotra.customer.core.store.network.dtos.ImageDto;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the composable entry point and the accessor that pulls the image map out of the observed
 * State; the class keeps no state of its own.
 */
public final class OrderItemsViewKt {
    /**
     * context is used only to format order-item weights, and item supplies the three lists and the
     * store used for price formatting. The trailing int holds the Compose change flags for this
     * call and is forwarded when the scope restarts.
     */
    public static final void renderOrderItems(Context context, OrderDetailViewModel viewModel,
            OrderDetailViewModel.OrderDetailItem.OrderItemsItem item, Composer composer, int i) {
        // Opens the restart group whose scope is captured by endRestartGroup at the bottom, so
        // Compose can rerun just this function; the key must stay unique among sibling groups.
        Composer composerStartRestartGroup = composer.startRestartGroup(253822994);
        // Tracing is recorded only while a trace is in progress, and this traceEventStart is
        // paired with the traceEventEnd just before the restart group closes.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(253822994, i, -1, "com.mirotra.customer.core.history.View.OrderItems (OrderItemsView.kt:45)");
        }
        // The three lists are read once per call and captured by the card content lambda. Their
        // elements are emitted without per-element keys, so on recomposition rows are matched to
        // earlier rows by position only.
        List<HistoryOrderItemDto> orderItems = item.getOrderItems();
        List<GiftItemResponseDto> giftItems = item.getGiftItems();
        List<ServiceItemDto> serviceItems = item.getServiceItems();
        // observeAsState starts from an empty map, so on first composition every thumbnail lookup
        // misses and placeholders show. The State is read later inside the content lambda, so when
        // the image cache LiveData emits a new map, that lambda recomposes and cached bitmaps
        // replace the placeholders.
        State stateCollectAsState = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getImageCache(), MapsKt.emptyMap(), composerStartRestartGroup, 56);
        Modifier.Companion companion = Modifier.Companion;
        // The value 6 passed to Dp.l feeds the first modifier call here; the resulting chain
        // becomes the receiver for customShadow on the next line.
        Modifier paddedModifier = SizeKt.g(PaddingKt.k(companion, Dp.l(6), 0.0F, 2, null), 0.0F, 1, null);
        // customShadow takes the composer and flag arguments, so it is itself a composable call;
        // its result is the modifier that is materialized for the outer box node.
        Modifier shadowModifier = ModifierExtensionsKt.customShadow(paddedModifier, 0L, 0.0F, 0.0F, 0.0F, 0.0F,
                composerStartRestartGroup, 6, 31);
        // The outer box anchors its children at top start, and the false argument keeps minimum
        // constraints from being passed to its child.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // The composite key hash and the current CompositionLocal map are captured before the node
        // opens, because they describe the position and environment in which this layout node is
        // placed.
        int hash0 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
        CompositionLocalMap locals0 = composerStartRestartGroup.getCurrentCompositionLocalMap();
        // materializeModifier resolves any composed modifier elements against this composer, so
        // the node receives a fully resolved chain.
        Modifier materialized0 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, shadowModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 constructor0 = nodeCompanion.getConstructor();
        // Layout nodes can only be emitted when an applier exists; invalidApplier throws
        // otherwise, so a composition without one fails here instead of at node creation. The same
        // guard precedes every node below.
        if (composerStartRestartGroup.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Opens the outer box node. It stays open until the endNode after the content call, so
        // everything the card content emits becomes its descendant.
        composerStartRestartGroup.startReusableNode();
        // On first composition the composer is inserting and builds a fresh node through the
        // companion constructor; on later passes useNode reuses the node already held in the slot
        // table.
        if (composerStartRestartGroup.getInserting()) {
            composerStartRestartGroup.createNode(constructor0);
        } else {
            composerStartRestartGroup.useNode();
        }
        // Each following Updater call receives node0, a value and the matching ComposeUiNode
        // setter: measure policy and resolved locals first, then the key hash, then the modifier.
        // Every node below repeats this order.
        Composer node0 = Updater.a(composerStartRestartGroup);
        Updater.b(node0, boxPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.b(node0, locals0, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setHash0 = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when it differs from the remembered
        // value, so a node whose position is unchanged gets no update on recomposition.
        if (node0.getInserting() || !Intrinsics.areEqual(node0.rememberedValue(), hash0)) {
            node0.updateRememberedValue(hash0);
            node0.apply(hash0, setHash0);
        }
        Updater.b(node0, materialized0, nodeCompanion.getSetModifier());
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;

        // Content of the card: title, then order items, gift items and promo service items
        final class OrderItemsContent extends Lambda implements Function2 {
            /**
             * OrderItemsContent is the card body as a two-argument lambda of composer and change
             * flags. It captures the three item lists, the image State, context and item from the
             * enclosing call, and super(2) records that arity for Kotlin's function machinery.
             */
            OrderItemsContent() {
                super(2);
            }

            /**
             * Bridges the generic Function2 call by unboxing the Number flag to int and returning
             * Unit, as Kotlin function types require.
             */
            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            /**
             * Emits the card column and all of its rows. It runs when the content slot is composed
             * and again when the image State it reads changes.
             */
            public final void invoke(Composer composer, int changed) {
                // Worked example: changed = 2 gives 2 & 0xb = 2, so while the composer may skip,
                // the whole body is bypassed with skipToGroupEnd and the earlier children stay as
                // they were. changed = 3 gives 3, and the body runs.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1078348101, changed, -1,
                            "com.mirotra.customer.core.history.View.OrderItems.<anonymous>.<anonymous> (OrderItemsView.kt:68)");
                }
                Modifier.Companion companion1 = Modifier.Companion;
                // The column modifier combines Dp.l(14) with a color resource. The same color
                // resource backs the outer background, the surface color and every note box, so
                // changing it recolors all of them together.
                Modifier columnModifier = BackgroundKt.b(PaddingKt.i(SizeKt.g(companion1, 0.0F, 1, null),
                        Dp.l(14)), ColorResources_androidKt.colorResource(2131099689, composer, 6), null, 2, null);
                Arrangement arrangement = Arrangement.INSTANCE;
                // f1 = 8 is the column spacing argument and is reused for the note box inset and
                // for the spacer between each badge icon and its label, so changing it moves all
                // three.
                float f1 = 8;
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = arrangement.n(Dp.l(f1));
                // The card column aligns its children at the start, using the arrangement built
                // from f1 on the line above.
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer, 6);
                int hash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                Modifier materialized1 = ComposedModifierKt.materializeModifier(composer, columnModifier);
                ComposeUiNode.Companion nodes1 = ComposeUiNode.Companion;
                Function0 constructor1 = nodes1.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor1);
                } else {
                    composer.useNode();
                }
                Composer node1 = Updater.a(composer);
                Updater.b(node1, columnPolicy, nodes1.getSetMeasurePolicy());
                Updater.b(node1, locals1, nodes1.getSetResolvedCompositionLocals());
                Function2 setHash1 = nodes1.getSetCompositeKeyHash();
                if (node1.getInserting() || !Intrinsics.areEqual(node1.rememberedValue(), hash1)) {
                    node1.updateRememberedValue(hash1);
                    node1.apply(hash1, setHash1);
                }
                Updater.b(node1, materialized1, nodes1.getSetModifier());
                ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                // The title text comes from a string resource and is styled bold with its own
                // color resource.
                String title = StringResources_androidKt.stringResource(2131952606, composer, 6);
                TextStyle titleStyle = Q0.TextStyle.a(ColorResources_androidKt.colorResource(2131100940, composer, 6), 0L,
                        FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                        0L, null, null, null, 0, 0, null, 16777210, null);
                // The size is computed inside its own replace group because it consumes
                // LocalDensity, which keeps this read at a stable slot position. Every later size
                // computation follows the same pattern under its own key.
                composer.startReplaceGroup(915585909);
                long titleSize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166167, composer, 6));
                composer.endReplaceGroup();
                // f2 = 5 is the title's bottom spacing argument and is reused for the vertical
                // padding of every item row.
                float f2 = 5;
                TextKt.a(title, PaddingKt.m(companion1, 0.0F, 0.0F, 0.0F, Dp.l(f2), 7, null), 0L, titleSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65524);
                // The rows section runs when any of the three lists has an element, and the
                // fallback text shows only when all are empty. Example: no order items and one
                // gift still takes this branch and renders the gift row alone. A service list
                // holding only non-promo entries also takes this branch yet emits no row.
                if (!orderItems.isEmpty() || !giftItems.isEmpty() || !serviceItems.isEmpty()) {
                    // The two branches use distinct replace-group keys, so switching between rows
                    // and the empty text replaces that content instead of reusing it.
                    composer.startReplaceGroup(-1680494929);
                    // This group wraps the order-item loop and ends right after it, before the
                    // gift group opens.
                    composer.startReplaceGroup(915611857);
                    // Each order item emits one row: a thumbnail or lettered placeholder, a
                    // spacer, a details column holding name, modifiers, note and price, and a
                    // quantity text at the end.
                    for (HistoryOrderItemDto dto : orderItems) {
                        // weightText starts as a single space so that an item without a weight
                        // still gets a trailing blank; name "Tea" with no weight becomes "Tea  "
                        // with two spaces.
                        String weightText = " ";
                        ImageDto image = dto.image;
                        // Order items look up their bitmap by the image's imageId, so an item
                        // without an image uses a null key. Gifts use menuItemId and promo
                        // services use itemId instead.
                        String imageId = image != null ? image.imageId : null;
                        // getItemMap reads the State value at this point, inside the content
                        // lambda, which is what subscribes this scope to image cache updates.
                        ImageBitmap bitmap = (ImageBitmap) OrderItemsViewKt.getItemMap(stateCollectAsState).get(imageId);
                        Modifier.Companion companion2 = Modifier.Companion;
                        Modifier rowModifier = PaddingKt.k(SizeKt.g(companion2, 0.0F, 1, null), 0.0F, Dp.l(f2), 1, null);
                        Alignment.Companion alignment = Alignment.Companion;
                        // The row aligns its children to the top, and the quantity text is also
                        // aligned to the top at the end of the row.
                        Alignment.Vertical centerVertically = alignment.getTop();
                        Arrangement rowArrangement = Arrangement.INSTANCE;
                        // rowMeasurePolicy combines the row arrangement with the top alignment;
                        // the gift and promo rows are built with the same call.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement.f(), centerVertically, composer, 48);
                        int hash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        ComposeUiNode.Companion nodes2 = ComposeUiNode.Companion;
                        Function0 constructor2 = nodes2.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // Opens this item's row node, which the last endNode of the iteration
                        // closes after the quantity text.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor2);
                        } else {
                            composer.useNode();
                        }
                        Composer node2 = Updater.a(composer);
                        Updater.b(node2, rowPolicy, nodes2.getSetMeasurePolicy());
                        Updater.b(node2, locals2, nodes2.getSetResolvedCompositionLocals());
                        Function2 setHash2 = nodes2.getSetCompositeKeyHash();
                        if (node2.getInserting() || !Intrinsics.areEqual(node2.rememberedValue(), hash2)) {
                            node2.updateRememberedValue(hash2);
                            node2.apply(hash2, setHash2);
                        }
                        Updater.b(node2, materialized2, nodes2.getSetModifier());
                        RowScope rowScope = RowScopeInstance.INSTANCE;
                        // A cached bitmap is drawn cropped and clipped with corner value 10 at
                        // size 64. A miss falls through to a placeholder box given the same 64 and
                        // 10 values, so the row keeps its layout either way.
                        if (bitmap != null) {
                            // The image and placeholder branches use different replace-group keys,
                            // so when a bitmap arrives the placeholder subtree is removed and the
                            // image is inserted rather than reused.
                            composer.startReplaceGroup(1887045152);
                            // The item name doubles as the image's content description.
                            String name = dto.name;
                            ContentScale contentScale = ContentScale.Companion.getCrop();
                            ImageKt.b(bitmap, name, SizeKt.o(ClipKt.clip(companion2, RoundedCornerShapeKt.c(Dp.l(10))), Dp.l(64)),
                                    null, contentScale, 0.0F, null, 0, composer, 24584, 232);
                            composer.endReplaceGroup();
                        } else {
                            // Placeholder with the item's initial when no image is cached
                            composer.startReplaceGroup(1887509067);
                            // The placeholder box uses its own background color resource with the
                            // same rounded corners as the image.
                            Modifier placeholderModifier = BackgroundKt.a(SizeKt.o(companion2, Dp.l(64)),
                                    ColorResources_androidKt.colorResource(2131099690, composer, 6), RoundedCornerShapeKt.c(Dp.l(10)));
                            // The placeholder centers its single child, the initial letter.
                            MeasurePolicy placeholderPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
                            int hash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, placeholderModifier);
                            Function0 constructor3 = nodes2.getConstructor();
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor3);
                            } else {
                                composer.useNode();
                            }
                            Composer node3 = Updater.a(composer);
                            Updater.b(node3, placeholderPolicy, nodes2.getSetMeasurePolicy());
                            Updater.b(node3, locals3, nodes2.getSetResolvedCompositionLocals());
                            Function2 setHash3 = nodes2.getSetCompositeKeyHash();
                            if (node3.getInserting() || !Intrinsics.areEqual(node3.rememberedValue(), hash3)) {
                                node3.updateRememberedValue(hash3);
                                node3.apply(hash3, setHash3);
                            }
                            Updater.b(node3, materialized3, nodes2.getSetModifier());
                            BoxScopeInstance placeholderScope = BoxScopeInstance.INSTANCE;
                            // Shows the first character of the name upper-cased; "espresso"
                            // becomes "E".
                            String initial = String.valueOf(Character.toUpperCase(dto.name.charAt(0)));
                            TextStyle initialStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
                            long initialColor = ColorResources_androidKt.colorResource(2131100939, composer, 6);
                            composer.startReplaceGroup(386881298);
                            // The initial's size comes from a different dimension resource than
                            // the detail texts use.
                            long initialSize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166174, composer, 6));
                            composer.endReplaceGroup();
                            TextKt.a(initial, null, initialColor, initialSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, initialStyle, composer, 0, 0, 65522);
                            // Closes the placeholder box; the enclosing replace group ends on the
                            // next line.
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        // A spacer given the value 10 separates the thumbnail from the details
                        // column.
                        SpacerKt.Spacer(SizeKt.s(companion2, Dp.l(10)), composer, 6);
                        // f3 = 2 is the details column's top padding and is reused as the inset
                        // for modifier lines and for the note text.
                        float f3 = 2;
                        // The details modifier is derived within rowScope with 1.0F and false as
                        // arguments, and the quantity text follows it in the same row.
                        Modifier detailsModifier = C.RowScopeKt.c(rowScope,
                                PaddingKt.m(companion2, 0.0F, Dp.l(f3), 0.0F, 0.0F, 13, null), 1.0F, false, 2, null);
                        // The details column stacks its texts from the start edge using the
                        // arrangement returned by rowArrangement.
                        MeasurePolicy detailsPolicy = ColumnKt.columnMeasurePolicy(rowArrangement.g(), alignment.getStart(), composer, 6);
                        int hash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap locals4 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, detailsModifier);
                        Function0 constructor4 = nodes2.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor4);
                        } else {
                            composer.useNode();
                        }
                        Composer node4 = Updater.a(composer);
                        Updater.b(node4, detailsPolicy, nodes2.getSetMeasurePolicy());
                        Updater.b(node4, locals4, nodes2.getSetResolvedCompositionLocals());
                        Function2 setHash4 = nodes2.getSetCompositeKeyHash();
                        if (node4.getInserting() || !Intrinsics.areEqual(node4.rememberedValue(), hash4)) {
                            node4.updateRememberedValue(hash4);
                            node4.apply(hash4, setHash4);
                        }
                        Updater.b(node4, materialized4, nodes2.getSetModifier());
                        ColumnScopeInstance detailsScope = ColumnScopeInstance.INSTANCE;
                        // The name line is the name, a space, then weightText. When a weight is
                        // present, CustomerFormatHelper formats it with the item's unit of measure
                        // and the passed context.
                        StringBuilder builder = new StringBuilder().append(dto.name).append(' ');
                        BigDecimal weight = dto.weight;
                        if (weight != null) {
                            weightText = CustomerFormatHelper.formatQuantity(context, weight, dto.uom);
                        }
                        String nameText = builder.append(weightText).toString();
                        // The name style copies the bodyMedium typography and swaps in its own
                        // color resource.
                        TextStyle nameStyle = Q0.TextStyle.c(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(),
                                ColorResources_androidKt.colorResource(2131100940, composer, 6), 0L, null, null, null, null, null,
                                0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                        composer.startReplaceGroup(386921746);
                        // Name, modifier, note, price and quantity sizes all read the same
                        // dimension resource, so changing it rescales every detail text together.
                        long nameSize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composer, 6));
                        composer.endReplaceGroup();
                        TextKt.a(nameText, null, 0L, nameSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                nameStyle, composer, 0, 0, 65526);
                        // The outer group for common modifiers opens even when the list is null,
                        // while the inner group opens only when it is not. Both paths close in
                        // matching order before the related-modifier block starts.
                        List<CommonModifiersInfoDto> commonModifiersInfo = dto.commonModifiersInfo;
                        composer.startReplaceGroup(386928063);
                        if (commonModifiersInfo != null) {
                            composer.startReplaceGroup(386929614);
                            if (!commonModifiersInfo.isEmpty()) {
                                // Each common modifier gets its own line. Example: "Cheese" with
                                // qty 2 and price 1.5 gives "Cheese (2 x 1.5)", while qty 1 gives
                                // "Cheese (1.5)".
                                for (CommonModifiersInfoDto modifierInfo : commonModifiersInfo) {
                                    StringBuilder modifierBuilder = new StringBuilder().append(modifierInfo.name).append(' ');
                                    Number qty = modifierInfo.qty;
                                    StringBuilder priceBuilder;
                                    // qty is compared after intValue truncates it, so a qty of 1.5
                                    // counts as 1 and shows no multiplier.
                                    if (qty.intValue() > 1) {
                                        priceBuilder = new StringBuilder();
                                        priceBuilder.append('(');
                                        priceBuilder.append(modifierInfo.qty);
                                        priceBuilder.append(" x ");
                                        // The price is printed through floatValue, so a price of 2
                                        // shows as "2.0" and long decimals show float rounding.
                                        priceBuilder.append(modifierInfo.price.floatValue());
                                    } else {
                                        priceBuilder = new StringBuilder();
                                        priceBuilder.append('(');
                                        priceBuilder.append(modifierInfo.price.floatValue());
                                    }
                                    // The closing parenthesis goes onto priceBuilder before it is
                                    // joined to the name part.
                                    String modifierText = modifierBuilder.append(priceBuilder.append(')').toString()).toString();
                                    TextStyle modifierStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
                                    long modifierColor = ColorResources_androidKt.colorResource(2131100932, composer, 6);
                                    composer.startReplaceGroup(28363117);
                                    long modifierSize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composer, 6));
                                    composer.endReplaceGroup();
                                    // Modifier lines take a start inset from a dimension resource
                                    // and a top inset of f3, and use bodySmall with their own
                                    // color resource.
                                    TextKt.a(modifierText,
                                            PaddingKt.m(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(2131166091, composer, 6),
                                            Dp.l(f3), 0.0F, 0.0F, 12, null), modifierColor, modifierSize, null, null, null, 0L, null,
                                            null, 0L, 0, false, 0, 0, null, modifierStyle, composer, 0, 0, 65520);
                                }
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        // Related modifiers are formatted exactly like common modifiers; only the
                        // source list and the group keys differ, so a format change has to be made
                        // in both loops.
                        List<RelatedModifiersInfoDto> relatedModifiersInfo = dto.relatedModifiersInfo;
                        composer.startReplaceGroup(386968575);
                        if (relatedModifiersInfo != null) {
                            composer.startReplaceGroup(386970126);
                            if (!relatedModifiersInfo.isEmpty()) {
                                for (RelatedModifiersInfoDto modifierInfo : relatedModifiersInfo) {
                                    StringBuilder modifierBuilder = new StringBuilder().append(modifierInfo.name).append(' ');
                                    Number qty = modifierInfo.qty;
                                    StringBuilder priceBuilder;
                                    // The multiplier rule matches the common-modifier loop: shown
                                    // only when the truncated qty exceeds 1.
                                    if (qty.intValue() > 1) {
                                        priceBuilder = new StringBuilder();
                                        priceBuilder.append('(');
                                        priceBuilder.append(modifierInfo.qty);
                                        priceBuilder.append(" x ");
                                        priceBuilder.append(modifierInfo.price.floatValue());
                                    } else {
                                        priceBuilder = new StringBuilder();
                                        priceBuilder.append('(');
                                        priceBuilder.append(modifierInfo.price.floatValue());
                                    }
                                    String modifierText = modifierBuilder.append(priceBuilder.append(')').toString()).toString();
                                    TextStyle modifierStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
                                    long modifierColor = ColorResources_androidKt.colorResource(2131100932, composer, 6);
                                    composer.startReplaceGroup(28403629);
                                    long modifierSize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composer, 6));
                                    composer.endReplaceGroup();
                                    TextKt.a(modifierText,
                                            PaddingKt.m(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(2131166091, composer, 6),
                                            Dp.l(f3), 0.0F, 0.0F, 12, null), modifierColor, modifierSize, null, null, null, 0L, null,
                                            null, 0L, 0, false, 0, 0, null, modifierStyle, composer, 0, 0, 65520);
                                }
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        // Nothing is shown for a null or empty note. Otherwise the note sits in a
                        // rounded, colored box inset by f1.
                        String note = dto.note;
                        composer.startReplaceGroup(387008887);
                        // The outer and inner groups follow the same pattern as the modifier
                        // blocks, so a null note and an empty note both leave balanced groups.
                        if (note != null) {
                            composer.startReplaceGroup(387010283);
                            if (note.length() > 0) {
                                Modifier.Companion companion3 = Modifier.Companion;
                                // The box background uses the same color resource as the card
                                // column, with corner value 21.
                                Modifier noteModifier = PaddingKt.i(BackgroundKt.a(SizeKt.g(companion3, 0.0F, 1, null),
                                        ColorResources_androidKt.colorResource(2131099689, composer, 6), RoundedCornerShapeKt.c(Dp.l(21))),
                                        Dp.l(f1));
                                MeasurePolicy notePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                                int hash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                                CompositionLocalMap locals5 = composer.getCurrentCompositionLocalMap();
                                Modifier materialized5 = ComposedModifierKt.materializeModifier(composer, noteModifier);
                                ComposeUiNode.Companion nodes5 = ComposeUiNode.Companion;
                                Function0 constructor5 = nodes5.getConstructor();
                                if (composer.getApplier() == null) {
                                    ComposablesKt.invalidApplier();
                                }
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(constructor5);
                                } else {
                                    composer.useNode();
                                }
                                Composer node5 = Updater.a(composer);
                                Updater.b(node5, notePolicy, nodes5.getSetMeasurePolicy());
                                Updater.b(node5, locals5, nodes5.getSetResolvedCompositionLocals());
                                Function2 setHash5 = nodes5.getSetCompositeKeyHash();
                                if (node5.getInserting() || !Intrinsics.areEqual(node5.rememberedValue(), hash5)) {
                                    node5.updateRememberedValue(hash5);
                                    node5.apply(hash5, setHash5);
                                }
                                Updater.b(node5, materialized5, nodes5.getSetModifier());
                                BoxScopeInstance noteScope = BoxScopeInstance.INSTANCE;
                                long noteColor = ColorResources_androidKt.colorResource(2131100940, composer, 6);
                                composer.startReplaceGroup(-1472734878);
                                long noteSize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composer, 6));
                                composer.endReplaceGroup();
                                // The note's color and size go into its TextStyle, so the text
                                // call itself passes 0L in both of those argument positions.
                                TextStyle noteStyle = Q0.TextStyle.a(noteColor, noteSize, null, null, null, null, null, 0L, null, null,
                                        null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null);
                                TextKt.a(note, PaddingKt.m(companion3, Dp.l(f3), Dp.l(f3), 0.0F, 0.0F, 12, null), 0L, 0L,
                                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 48, 0,
                                        65532);
                                // Closes the note box. The box opens only inside this non-empty
                                // branch, so its endNode has to stay inside the branch too.
                                composer.endNode();
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        // The price text comes from CustomerFormatHelper using the item price and
                        // the store of this order.
                        String priceText = CustomerFormatHelper.formatPriceForStore(dto.price, item.getStore());
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        int stable = MaterialTheme.$stable;
                        TextStyle priceStyle = theme.getTypography(composer, stable).getBodyMedium();
                        long priceColor = ColorResources_androidKt.colorResource(2131100940, composer, 6);
                        composer.startReplaceGroup(387066642);
                        long priceSize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composer, 6));
                        composer.endReplaceGroup();
                        TextKt.a(priceText, null, priceColor, priceSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, priceStyle, composer, 0, 0, 65522);
                        // Closes the details column, so the quantity text that follows becomes its
                        // sibling within the row.
                        composer.endNode();
                        // Quantity label, e.g. qty 3 gives "x3".
                        String qtyText = "x" + dto.qty;
                        TextStyle qtyStyle = theme.getTypography(composer, stable).getBodyMedium();
                        long qtyColor = ColorResources_androidKt.colorResource(2131100940, composer, 6);
                        // rowScope.align pins the quantity to the top of the row, level with the
                        // name line.
                        Modifier qtyModifier = rowScope.align(Modifier.Companion, Alignment.Companion.getTop());
                        composer.startReplaceGroup(2000776691);
                        long qtySize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composer, 6));
                        composer.endReplaceGroup();
                        TextKt.a(qtyText, qtyModifier, qtyColor, qtySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, qtyStyle, composer, 0, 0, 65520);
                        // Closes this item's row node.
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    // This group wraps the gift loop and ends before the service loop.
                    composer.startReplaceGroup(915871447);
                    // Each gift emits a row shaped like an order-item row. Its details show the
                    // name with an optional weight, the modifier names, and a badge of icon and
                    // label in place of the note and price.
                    for (GiftItemResponseDto gift : giftItems) {
                        String menuItemId = gift.menuItemId;
                        // Gifts look up their bitmap by menuItemId.
                        ImageBitmap bitmap = (ImageBitmap) OrderItemsViewKt.getItemMap(stateCollectAsState).get(menuItemId);
                        Modifier.Companion companion2 = Modifier.Companion;
                        Modifier rowModifier = PaddingKt.k(SizeKt.g(companion2, 0.0F, 1, null), 0.0F, Dp.l(f2), 1, null);
                        Alignment.Companion alignment = Alignment.Companion;
                        Alignment.Vertical centerVertically = alignment.getTop();
                        Arrangement rowArrangement = Arrangement.INSTANCE;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement.f(), centerVertically, composer, 48);
                        int hash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap locals6 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized6 = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        ComposeUiNode.Companion nodes6 = ComposeUiNode.Companion;
                        Function0 constructor6 = nodes6.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor6);
                        } else {
                            composer.useNode();
                        }
                        Composer node6 = Updater.a(composer);
                        Updater.b(node6, rowPolicy, nodes6.getSetMeasurePolicy());
                        Updater.b(node6, locals6, nodes6.getSetResolvedCompositionLocals());
                        Function2 setHash6 = nodes6.getSetCompositeKeyHash();
                        if (node6.getInserting() || !Intrinsics.areEqual(node6.rememberedValue(), hash6)) {
                            node6.updateRememberedValue(hash6);
                            node6.apply(hash6, setHash6);
                        }
                        Updater.b(node6, materialized6, nodes6.getSetModifier());
                        RowScope rowScope = RowScopeInstance.INSTANCE;
                        if (bitmap != null) {
                            composer.startReplaceGroup(1895145824);
                            String name = gift.name;
                            ContentScale contentScale = ContentScale.Companion.getCrop();
                            ImageKt.b(bitmap, name, SizeKt.o(ClipKt.clip(companion2, RoundedCornerShapeKt.c(Dp.l(10))), Dp.l(64)),
                                    null, contentScale, 0.0F, null, 0, composer, 24584, 232);
                            composer.endReplaceGroup();
                        } else {
                            // Gift placeholders use different background and text color resources
                            // from order items.
                            composer.startReplaceGroup(1895609181);
                            Modifier placeholderModifier = BackgroundKt.a(SizeKt.o(companion2, Dp.l(64)),
                                    ColorResources_androidKt.colorResource(2131099702, composer, 6), RoundedCornerShapeKt.c(Dp.l(10)));
                            MeasurePolicy placeholderPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
                            int hash7 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap locals7 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized7 = ComposedModifierKt.materializeModifier(composer, placeholderModifier);
                            Function0 constructor7 = nodes6.getConstructor();
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor7);
                            } else {
                                composer.useNode();
                            }
                            Composer node7 = Updater.a(composer);
                            Updater.b(node7, placeholderPolicy, nodes6.getSetMeasurePolicy());
                            Updater.b(node7, locals7, nodes6.getSetResolvedCompositionLocals());
                            Function2 setHash7 = nodes6.getSetCompositeKeyHash();
                            if (node7.getInserting() || !Intrinsics.areEqual(node7.rememberedValue(), hash7)) {
                                node7.updateRememberedValue(hash7);
                                node7.apply(hash7, setHash7);
                            }
                            Updater.b(node7, materialized7, nodes6.getSetModifier());
                            BoxScopeInstance placeholderScope = BoxScopeInstance.INSTANCE;
                            // The initial is the first character of the gift name, upper-cased.
                            String name = gift.name;
                            String initial = String.valueOf(name != null
                                    ? Character.valueOf(Character.toUpperCase(name.charAt(0))) : null);
                            TextStyle initialStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
                            long initialColor = ColorResources_androidKt.colorResource(2131099714, composer, 6);
                            composer.startReplaceGroup(387141874);
                            long initialSize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166174, composer, 6));
                            composer.endReplaceGroup();
                            TextKt.a(initial, null, initialColor, initialSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, initialStyle, composer, 0, 0, 65522);
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        SpacerKt.Spacer(SizeKt.s(companion2, Dp.l(10)), composer, 6);
                        // Same details layout as order items, except that the top padding is the
                        // literal 2 instead of f3.
                        Modifier detailsModifier = C.RowScopeKt.c(rowScope,
                                PaddingKt.m(companion2, 0.0F, Dp.l(2), 0.0F, 0.0F, 13, null), 1.0F, false, 2, null);
                        MeasurePolicy detailsPolicy = ColumnKt.columnMeasurePolicy(rowArrangement.g(), alignment.getStart(), composer, 6);
                        int hash8 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap locals8 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized8 = ComposedModifierKt.materializeModifier(composer, detailsModifier);
                        Function0 constructor8 = nodes6.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor8);
                        } else {
                            composer.useNode();
                        }
                        Composer node8 = Updater.a(composer);
                        Updater.b(node8, detailsPolicy, nodes6.getSetMeasurePolicy());
                        Updater.b(node8, locals8, nodes6.getSetResolvedCompositionLocals());
                        Function2 setHash8 = nodes6.getSetCompositeKeyHash();
                        if (node8.getInserting() || !Intrinsics.areEqual(node8.rememberedValue(), hash8)) {
                            node8.updateRememberedValue(hash8);
                            node8.apply(hash8, setHash8);
                        }
                        Updater.b(node8, materialized8, nodes6.getSetModifier());
                        ColumnScopeInstance detailsScope = ColumnScopeInstance.INSTANCE;
                        // The gift weight is shown raw in parentheses rather than through
                        // formatQuantity: "Cookie" with weight 100 gives "Cookie (100)", and no
                        // weight gives "Cookie  ".
                        String nameText = new StringBuilder().append(gift.name).append(' ')
                                .append(gift.weight != null ? "(" + gift.weight + ")" : " ").toString();
                        TextStyle nameStyle = Q0.TextStyle.c(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(),
                                ColorResources_androidKt.colorResource(2131100940, composer, 6), 0L, null, null, null, null, null,
                                0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                        composer.startReplaceGroup(387170834);
                        long nameSize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composer, 6));
                        composer.endReplaceGroup();
                        TextKt.a(nameText, null, 0L, nameSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                nameStyle, composer, 0, 0, 65526);
                        // The common-modifier block uses the same outer and inner group pattern as
                        // order items, so null and empty lists emit no lines.
                        List<OrderingModifierRequestDto> commonModifiers = gift.commonModifiers;
                        composer.startReplaceGroup(387176763);
                        if (commonModifiers != null) {
                            composer.startReplaceGroup(387178314);
                            if (!commonModifiers.isEmpty()) {
                                for (OrderingModifierRequestDto modifierRequest : commonModifiers) {
                                    // Each common-modifier line is the modifier name followed by a
                                    // fixed literal suffix; no quantity or price is read here.
                                    String modifierText = modifierRequest.name + " (sdf)";
                                    TextStyle modifierStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
                                    long modifierColor = ColorResources_androidKt.colorResource(2131100940, composer, 6);
                                    composer.startReplaceGroup(28608685);
                                    long modifierSize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composer, 6));
                                    composer.endReplaceGroup();
                                    // Gift modifier lines take only a start inset from the
                                    // dimension resource, with no top inset.
                                    TextKt.a(modifierText,
                                            PaddingKt.m(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(2131166091, composer, 6),
                                            0.0F, 0.0F, 0.0F, 14, null), modifierColor, modifierSize, null, null, null, 0L, null, null,
                                            0L, 0, false, 0, 0, null, modifierStyle, composer, 0, 0, 65520);
                                }
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        List<OrderingModifierRequestDto> relatedModifiers = gift.relatedModifiers;
                        composer.startReplaceGroup(387208816);
                        if (relatedModifiers != null) {
                            composer.startReplaceGroup(387210367);
                            if (!relatedModifiers.isEmpty()) {
                                // Related modifiers show the bare name, with the same inset, style
                                // and color as the common ones.
                                for (OrderingModifierRequestDto modifierRequest : relatedModifiers) {
                                    String name = modifierRequest.name;
                                    TextStyle modifierStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
                                    long modifierColor = ColorResources_androidKt.colorResource(2131100940, composer, 6);
                                    composer.startReplaceGroup(28640397);
                                    long modifierSize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composer, 6));
                                    composer.endReplaceGroup();
                                    Modifier modifierPadding = PaddingKt.m(Modifier.Companion,
                                            PrimitiveResources_androidKt.dimensionResource(2131166091, composer, 6), 0.0F, 0.0F, 0.0F, 14, null);
                                    TextKt.a(name, modifierPadding, modifierColor, modifierSize, null, null, null, 0L, null, null,
                                            0L, 0, false, 0, 0, null, modifierStyle, composer, 0, 0, 65520);
                                }
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        // Gift badge: icon followed by a label
                        Modifier.Companion companion3 = Modifier.Companion;
                        // The badge row uses the same arrangement and top alignment as the item
                        // row.
                        androidx.compose.foundation.layout.Arrangement.Horizontal badgeArrangement = Arrangement.INSTANCE.f();
                        Alignment.Companion badgeAlignment = Alignment.Companion;
                        MeasurePolicy badgePolicy = RowKt.rowMeasurePolicy(badgeArrangement, badgeAlignment.getTop(), composer, 0);
                        int hash9 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap locals9 = composer.getCurrentCompositionLocalMap();
                        // materializeModifier receives the bare Modifier companion, so the badge
                        // node gets an empty modifier chain.
                        Modifier materialized9 = ComposedModifierKt.materializeModifier(composer, companion3);
                        ComposeUiNode.Companion nodes9 = ComposeUiNode.Companion;
                        Function0 constructor9 = nodes9.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor9);
                        } else {
                            composer.useNode();
                        }
                        Composer node9 = Updater.a(composer);
                        Updater.b(node9, badgePolicy, nodes9.getSetMeasurePolicy());
                        Updater.b(node9, locals9, nodes9.getSetResolvedCompositionLocals());
                        Function2 setHash9 = nodes9.getSetCompositeKeyHash();
                        if (node9.getInserting() || !Intrinsics.areEqual(node9.rememberedValue(), hash9)) {
                            node9.updateRememberedValue(hash9);
                            node9.apply(hash9, setHash9);
                        }
                        Updater.b(node9, materialized9, nodes9.getSetModifier());
                        RowScopeInstance badgeScope = RowScopeInstance.INSTANCE;
                        // The gift icon is a drawable resource tinted with the text color resource
                        // and given the value 24 for its size; its content description is an empty
                        // string.
                        Painter giftIcon = PainterResources_androidKt.painterResource(2131231172, composer, 6);
                        long iconColor = ColorResources_androidKt.colorResource(2131100940, composer, 6);
                        IconKt.a(giftIcon, "", SizeKt.o(companion3, Dp.l(24)), iconColor, composer, 440, 0);
                        // A spacer given the value f1 separates the icon from the label.
                        SpacerKt.Spacer(SizeKt.s(companion3, Dp.l(f1)), composer, 6);
                        // The same label resource is used for the promo badge and as the fallback
                        // name for promo services.
                        String badgeText = StringResources_androidKt.stringResource(2131952979, composer, 6);
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        int stable = MaterialTheme.$stable;
                        TextStyle badgeStyle = theme.getTypography(composer, stable).getBodyMedium();
                        long badgeColor = ColorResources_androidKt.colorResource(2131100940, composer, 6);
                        composer.startReplaceGroup(28681597);
                        long badgeSize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composer, 6));
                        composer.endReplaceGroup();
                        TextKt.a(badgeText, null, badgeColor, badgeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, badgeStyle, composer, 0, 0, 65522);
                        // The first endNode closes the badge row and the second closes the details
                        // column; nodes must close innermost first.
                        composer.endNode();
                        composer.endNode();
                        // Gift quantity, e.g. quantity 2 gives "x2".
                        String qtyText = "x" + gift.quantity;
                        TextStyle qtyStyle = theme.getTypography(composer, stable).getBodyMedium();
                        long qtyColor = ColorResources_androidKt.colorResource(2131100940, composer, 6);
                        Modifier qtyModifier = rowScope.align(companion3, badgeAlignment.getTop());
                        composer.startReplaceGroup(2000978899);
                        long qtySize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composer, 6));
                        composer.endReplaceGroup();
                        TextKt.a(qtyText, qtyModifier, qtyColor, qtySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, qtyStyle, composer, 0, 0, 65520);
                        // Closes the gift row.
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    // Unlike the two loops above, this loop has no wrapping group. Instead each
                    // iteration opens its own replace group, which is closed even when the service
                    // is skipped.
                    for (ServiceItemDto service : serviceItems) {
                        composer.startReplaceGroup(916073635);
                        // Only services of type PROMO_ITEM produce a row; any other type leaves an
                        // empty group for that position.
                        if (service.type == ServiceItemDto.ServiceItemType.PROMO_ITEM) {
                            String itemId = service.itemId;
                            // Promo services look up their bitmap by itemId.
                            ImageBitmap bitmap = (ImageBitmap) OrderItemsViewKt.getItemMap(stateCollectAsState).get(itemId);
                            Modifier.Companion companion2 = Modifier.Companion;
                            Modifier rowModifier = PaddingKt.k(SizeKt.g(companion2, 0.0F, 1, null), 0.0F, Dp.l(f2), 1, null);
                            Alignment.Companion alignment = Alignment.Companion;
                            Alignment.Vertical centerVertically = alignment.getTop();
                            Arrangement rowArrangement = Arrangement.INSTANCE;
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement.f(), centerVertically, composer, 48);
                            int hash10 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap locals10 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized10 = ComposedModifierKt.materializeModifier(composer, rowModifier);
                            ComposeUiNode.Companion nodes10 = ComposeUiNode.Companion;
                            Function0 constructor10 = nodes10.getConstructor();
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor10);
                            } else {
                                composer.useNode();
                            }
                            Composer node10 = Updater.a(composer);
                            Updater.b(node10, rowPolicy, nodes10.getSetMeasurePolicy());
                            Updater.b(node10, locals10, nodes10.getSetResolvedCompositionLocals());
                            Function2 setHash10 = nodes10.getSetCompositeKeyHash();
                            if (node10.getInserting() || !Intrinsics.areEqual(node10.rememberedValue(), hash10)) {
                                node10.updateRememberedValue(hash10);
                                node10.apply(hash10, setHash10);
                            }
                            Updater.b(node10, materialized10, nodes10.getSetModifier());
                            RowScope rowScope = RowScopeInstance.INSTANCE;
                            // The image branch matches the order-item one, with the service name
                            // as content description.
                            if (bitmap != null) {
                                composer.startReplaceGroup(1901557461);
                                String name = service.name;
                                ContentScale contentScale = ContentScale.Companion.getCrop();
                                ImageKt.b(bitmap, name, SizeKt.o(ClipKt.clip(companion2, RoundedCornerShapeKt.c(Dp.l(10))), Dp.l(64)),
                                        null, contentScale, 0.0F, null, 0, composer, 24584, 232);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(1902060622);
                                // The promo placeholder shares the order items' background color
                                // resource.
                                Modifier placeholderModifier = BackgroundKt.a(SizeKt.o(companion2, Dp.l(64)),
                                        ColorResources_androidKt.colorResource(2131099690, composer, 6), RoundedCornerShapeKt.c(Dp.l(10)));
                                MeasurePolicy placeholderPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
                                int hash11 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                                CompositionLocalMap locals11 = composer.getCurrentCompositionLocalMap();
                                Modifier materialized11 = ComposedModifierKt.materializeModifier(composer, placeholderModifier);
                                Function0 constructor11 = nodes10.getConstructor();
                                if (composer.getApplier() == null) {
                                    ComposablesKt.invalidApplier();
                                }
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(constructor11);
                                } else {
                                    composer.useNode();
                                }
                                Composer node11 = Updater.a(composer);
                                Updater.b(node11, placeholderPolicy, nodes10.getSetMeasurePolicy());
                                Updater.b(node11, locals11, nodes10.getSetResolvedCompositionLocals());
                                Function2 setHash11 = nodes10.getSetCompositeKeyHash();
                                if (node11.getInserting() || !Intrinsics.areEqual(node11.rememberedValue(), hash11)) {
                                    node11.updateRememberedValue(hash11);
                                    node11.apply(hash11, setHash11);
                                }
                                Updater.b(node11, materialized11, nodes10.getSetModifier());
                                BoxScopeInstance placeholderScope = BoxScopeInstance.INSTANCE;
                                // The initial is the first character of the service name,
                                // upper-cased.
                                String name = service.name;
                                String initial = String.valueOf(name != null
                                        ? Character.valueOf(Character.toUpperCase(name.charAt(0))) : null);
                                TextStyle initialStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
                                // Unlike the other placeholders, no density-based size is computed
                                // here; 0L goes in that argument position, and the text uses a
                                // color resource of its own.
                                TextKt.a(initial, null, ColorResources_androidKt.colorResource(2131099843, composer, 6), 0L, null, null,
                                        null, 0L, null, null, 0L, 0, false, 0, 0, null, initialStyle, composer, 0, 0, 65530);
                                composer.endNode();
                                composer.endReplaceGroup();
                            }
                            SpacerKt.Spacer(SizeKt.s(companion2, Dp.l(10)), composer, 6);
                            Modifier detailsModifier = C.RowScopeKt.c(rowScope,
                                    PaddingKt.m(companion2, 0.0F, Dp.l(2), 0.0F, 0.0F, 13, null), 1.0F, false, 2, null);
                            MeasurePolicy detailsPolicy = ColumnKt.columnMeasurePolicy(rowArrangement.g(), alignment.getStart(), composer, 6);
                            int hash12 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap locals12 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized12 = ComposedModifierKt.materializeModifier(composer, detailsModifier);
                            Function0 constructor12 = nodes10.getConstructor();
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor12);
                            } else {
                                composer.useNode();
                            }
                            Composer node12 = Updater.a(composer);
                            Updater.b(node12, detailsPolicy, nodes10.getSetMeasurePolicy());
                            Updater.b(node12, locals12, nodes10.getSetResolvedCompositionLocals());
                            Function2 setHash12 = nodes10.getSetCompositeKeyHash();
                            if (node12.getInserting() || !Intrinsics.areEqual(node12.rememberedValue(), hash12)) {
                                node12.updateRememberedValue(hash12);
                                node12.apply(hash12, setHash12);
                            }
                            Updater.b(node12, materialized12, nodes10.getSetModifier());
                            ColumnScopeInstance detailsScope = ColumnScopeInstance.INSTANCE;
                            // A null service name falls back to the badge label resource, so the
                            // row always has a name line; this fallback read sits in its own
                            // replace group.
                            String name = service.name;
                            composer.startReplaceGroup(387368341);
                            if (name == null) {
                                name = StringResources_androidKt.stringResource(2131952979, composer, 6);
                            }
                            composer.endReplaceGroup();
                            MaterialTheme theme = MaterialTheme.INSTANCE;
                            int stable = MaterialTheme.$stable;
                            TextStyle nameStyle = Q0.TextStyle.c(theme.getTypography(composer, stable).getBodyMedium(),
                                    ColorResources_androidKt.colorResource(2131100940, composer, 6), 0L, null, null, null, null, null,
                                    0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214,
                                    null);
                            composer.startReplaceGroup(387380510);
                            long nameSize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composer, 6));
                            composer.endReplaceGroup();
                            TextKt.a(name, null, 0L, nameSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    nameStyle, composer, 0, 0, 65526);
                            // Promo badge: icon followed by a label
                            MeasurePolicy badgePolicy = RowKt.rowMeasurePolicy(rowArrangement.f(), alignment.getTop(), composer, 0);
                            // This is the promo badge row; unlike the gift badge, its icon call
                            // gets no size modifier.
                            int hash13 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap locals13 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized13 = ComposedModifierKt.materializeModifier(composer, companion2);
                            Function0 constructor13 = nodes10.getConstructor();
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor13);
                            } else {
                                composer.useNode();
                            }
                            Composer node13 = Updater.a(composer);
                            Updater.b(node13, badgePolicy, nodes10.getSetMeasurePolicy());
                            Updater.b(node13, locals13, nodes10.getSetResolvedCompositionLocals());
                            Function2 setHash13 = nodes10.getSetCompositeKeyHash();
                            if (node13.getInserting() || !Intrinsics.areEqual(node13.rememberedValue(), hash13)) {
                                node13.updateRememberedValue(hash13);
                                node13.apply(hash13, setHash13);
                            }
                            Updater.b(node13, materialized13, nodes10.getSetModifier());
                            // The icon reuses the gift drawable and the text color resource.
                            IconKt.a(PainterResources_androidKt.painterResource(2131231172, composer, 6), "", null,
                                    ColorResources_androidKt.colorResource(2131100940, composer, 6), composer, 56, 4);
                            SpacerKt.Spacer(SizeKt.s(companion2, Dp.l(f1)), composer, 6);
                            // The badge label uses the same string resource as the gift badge.
                            String badgeText = StringResources_androidKt.stringResource(2131952979, composer, 6);
                            TextStyle badgeStyle = theme.getTypography(composer, stable).getBodyMedium();
                            long badgeColor = ColorResources_androidKt.colorResource(2131100940, composer, 6);
                            composer.startReplaceGroup(28829349);
                            long badgeSize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composer, 6));
                            composer.endReplaceGroup();
                            TextKt.a(badgeText, null, badgeColor, badgeSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, badgeStyle, composer, 0, 0, 65522);
                            // Closes the badge row, then the details column.
                            composer.endNode();
                            composer.endNode();
                            TextStyle qtyStyle = theme.getTypography(composer, stable).getBodyMedium();
                            long qtyColor = ColorResources_androidKt.colorResource(2131100940, composer, 6);
                            Modifier qtyModifier = rowScope.align(companion2, alignment.getTop());
                            composer.startReplaceGroup(2001127571);
                            long qtySize = d1.DensityKt.S((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composer, 6));
                            composer.endReplaceGroup();
                            // Promo rows always show "x1"; no quantity is read from ServiceItemDto
                            // here.
                            TextKt.a("x1", qtyModifier, qtyColor, qtySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, qtyStyle, composer, 6, 0, 65520);
                            composer.endNode();
                        }
                        // Ends the per-service group for promo and skipped services alike, which
                        // keeps each iteration balanced.
                        composer.endReplaceGroup();
                    }
                    // Closes the replace group of the non-empty branch, opened before the
                    // order-item loop.
                    composer.endReplaceGroup();
                } else {
                    // The fallback for no items at all is a single text from a string resource,
                    // styled bodySmall with the text color resource.
                    composer.startReplaceGroup(-1681345290);
                    String emptyText = StringResources_androidKt.stringResource(2131952556, composer, 6);
                    TextStyle emptyStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
                    TextKt.a(emptyText, null, ColorResources_androidKt.colorResource(2131100940, composer, 6), 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composer, 0, 0, 65530);
                    composer.endReplaceGroup();
                }
                // Closes the card column opened near the start of the content lambda.
                composer.endNode();
                // Ends the lambda's trace event, which was started only if a trace was in
                // progress.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // The card body is passed through rememberComposableLambda under key -1078348101, the same
        // key the lambda uses for tracing. That call keeps one holder at this position and swaps
        // in the new OrderItemsContent each time, so the body always sees the latest lists and
        // State. The same color resource feeds both the background and a color argument.
        SurfaceKt.a(PaddingKt.m(SizeKt.g(BackgroundKt.b(companion, ColorResources_androidKt.colorResource(2131099689,
                composerStartRestartGroup, 6), null, 2, null), 0.0F, 1, null), Dp.l(8), 0.0F, Dp.l(5), 0.0F, 10, null), null,
                ColorResources_androidKt.colorResource(2131099689, composerStartRestartGroup, 6), 0L, null, Dp.l(0),
                (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1078348101, true, new OrderItemsContent(), composerStartRestartGroup, 54),
                composerStartRestartGroup, 1769472, 26);
        // Closes the outer box node; it must come after the content call so that the card stays
        // inside the box.
        composerStartRestartGroup.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing read in this scope can invalidate it;
        // otherwise the scope is handed a lambda that reruns this function.
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposes this composable with the same arguments
            final class RecomposeOrderItems extends Lambda implements Function2 {
                RecomposeOrderItems() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * Reruns renderOrderItems with the captured context, view model and item. i | 1
                 * sets the lowest flag bit, turning i = 0 into 1, which forces the restarted call
                 * to recompose; updateChangedFlags adjusts the remaining bits before the call.
                 */
                public final void invoke(Composer composer, int changed) {
                    renderOrderItems(context, viewModel, item, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            }
            // Registers the restart lambda, so Compose can rerun only this function when one of
            // its scopes is invalidated.
            endRestartGroup.updateScope(new RecomposeOrderItems());
        }
    }

    /**
     * The cast to Map is checked at runtime, but the key and value types are not. An entry of
     * another type would only fail at the ImageBitmap cast where the content lambda reads it.
     */
    private static final Map<String, ImageBitmap> readItemMap(State stateCollectAsState) {
        return (Map) stateCollectAsState.getValue();
    }

    /**
     * Public accessor used by the content lambda. It reads State.getValue, so calling it inside a
     * composable scope subscribes that scope to image cache changes.
     */
    public static final Map getItemMap(State stateCollectAsState) {
        return readItemMap(stateCollectAsState);
    }
}
