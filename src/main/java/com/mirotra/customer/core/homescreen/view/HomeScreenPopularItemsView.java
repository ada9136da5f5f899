/*
 * Draws a 94 dp tall home-screen card that, when tapped, opens the popular-items category of a
 * chosen store. It observes the view model's main store image LiveData, loads an arrow icon and
 * its modifier through IconHelper, and picks a store id from the store manager, the first order or
 * the saved store preference. The layout is a clickable box holding a row with a single card. The
 * card contains a padded box and row with the optional store image, a label, a flexible spacer and
 * the arrow. A restart callback re-invokes drawPopularItems with the same view model when Compose
 * recomposes this scope.
 */
package com.mirotra.customer.core.homescreen.view;

import C.Arrangement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import H.RoundedCornerShapeKt;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import P.TextKt;

import U.IconKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import W.Updater;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;

import w.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b1.TextAlign;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.IconHelper;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel;
import com.mirotra.customer.core.order.model.OrderModel;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import d1.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.graphics.ImageBitmap;

import w.ImageKt;

import androidx.compose.ui.graphics.painter.Painter;

public final class HomeScreenPopularItemsView {
    /**
     * There is no skip check on changed here. Each time Compose runs this function, the store id
     * is worked out again and the layout is re-emitted.
     */
    public static final void drawPopularItems(final HomeScreenBlocksViewModel viewModel, Composer parentComposer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composer = parentComposer.startRestartGroup(-1182802448);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1182802448, changed, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenPopularItemsView (HomeScreenPopularItemsView.kt:42)");
        }
        // Reading the image through observeAsState makes a new LiveData value trigger
        // recomposition; while no image is set, the state holds null and no image is drawn.
        final State imageState = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getMainStoreImage(), composer, 8);
        // iconPainter returns the painter and the modifier to apply to it as a pair; both are
        // captured by the card content lambda below.
        Pair iconPair = IconHelper.Companion.iconPainter(2131230968, 0.0f, composer, 390, 2);
        final Painter arrowPainter = (Painter) iconPair.getFirst();
        final Modifier arrowModifier = (Modifier) iconPair.getSecond();
        // The context is read from the composition and kept for the click handler, which needs it
        // to start navigation.
        final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // Store whose popular items are opened on click: the current order's store if it has one,
        // otherwise the saved store
        String storeId = Application.getAppComponent().getStoreManager().getCurrentMainStoreId();
        // Throws if the store manager returns a null main store id, even when a later branch would
        // replace that id.
        Intrinsics.checkNotNullExpressionValue(storeId, "getCurrentMainStoreId(...)");
        // In order mode, the main store id is kept unless the first order has a store with a
        // non-empty id. For example, an order whose store id is empty leaves the main store id in
        // place.
        if (Application.getAppComponent().getStoreManager().isOrderMode()) {
            OrderModel orderModel = Application.getAppComponent().getOrderModel();
            OrderDto firstOrder;
            StoreLessDto orderStore;
            CharSequence orderStoreId;
            if (orderModel != null && (firstOrder = orderModel.getFirstOrder()) != null && (orderStore = firstOrder.store) != null) {
                orderStoreId = orderStore.id;
            } else {
                orderStoreId = null;
            }
            // The order chain is read a second time here; if any link is null on this second read,
            // storeId becomes null instead of falling back to the main store id.
            if (orderStoreId != null && orderStoreId.length() != 0) {
                OrderModel orderModel2 = Application.getAppComponent().getOrderModel();
                if (orderModel2 != null) {
                    OrderDto firstOrder2 = orderModel2.getFirstOrder();
                    if (firstOrder2 != null) {
                        StoreLessDto orderStore2 = firstOrder2.store;
                        if (orderStore2 != null) {
                            storeId = orderStore2.id;
                        } else {
                            storeId = null;
                        }
                    } else {
                        storeId = null;
                    }
                } else {
                    storeId = null;
                }
            }
        } else {
            // Outside order mode, the main store id is always replaced: storeId becomes the saved
            // store's id, or null when no store is saved, and that null is what the click handler
            // receives.
            Application application = Application.getInstance();
            Intrinsics.checkNotNullExpressionValue(application, "getInstance(...)");
            StorePreferences storePreferences = new StorePreferences(application);
            StoreLessDto store = storePreferences.getStore();
            if (store != null) {
                storeId = store.id;
            } else {
                storeId = null;
            }
        }
        Modifier paddedModifier = PaddingKt.m(Modifier.Companion, Dp.l(12), 0.0f, Dp.l(12), 0.0f, 10, null);
        // A final copy is needed because the anonymous click class can capture only effectively
        // final locals, and storeId is reassigned above.
        final String storeIdForClick = storeId;
        // The whole box is the tap target. A tap passes the id chosen during composition and the
        // "is_popular" key to openStoreCategory, so a store change made after composition is seen
        // only after the next recomposition.
        Modifier clickableModifier = ClickableKt.d(SizeKt.g(SizeKt.h(paddedModifier, Dp.l(94)), 0.0f, 1, null), false, null, null, new Function0() {
            @Override
            public final Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                ActivityNavigator.openStoreCategory(context, storeIdForClick, "is_popular");
            }
        }, 7, null);
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        // This is a top-start aligned box. Each layout node below follows the same sequence: get
        // the key hash, locals and materialized modifier, then create the node while inserting or
        // reuse it, then push the policy, locals, hash and modifier.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 boxFactory = nodeCompanion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(boxFactory);
        } else {
            composer.useNode();
        }
        Composer boxNodeComposer = Updater.a(composer);
        Updater.b(boxNodeComposer, boxPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.b(boxNodeComposer, boxLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setBoxKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The hash is sent to the node only when inserting or when it differs from the remembered
        // one.
        if (boxNodeComposer.getInserting() || !Intrinsics.areEqual(boxNodeComposer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
            boxNodeComposer.updateRememberedValue(Integer.valueOf(boxKeyHash));
            boxNodeComposer.apply(Integer.valueOf(boxKeyHash), setBoxKeyHash);
        }
        Updater.b(boxNodeComposer, boxMaterialized, nodeCompanion.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        Modifier rowModifier = SizeKt.g(SizeKt.h(Modifier.Companion, Dp.l(94)), 0.0f, 1, null);
        // The outer row holds the card as its only child.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.b(), alignmentCompanion.getTop(), composer, 6);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
        Function0 rowFactory = nodeCompanion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rowFactory);
        } else {
            composer.useNode();
        }
        Composer rowNodeComposer = Updater.a(composer);
        Updater.b(rowNodeComposer, rowPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.b(rowNodeComposer, rowLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setRowKeyHash = nodeCompanion.getSetCompositeKeyHash();
        if (rowNodeComposer.getInserting() || !Intrinsics.areEqual(rowNodeComposer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
            rowNodeComposer.updateRememberedValue(Integer.valueOf(rowKeyHash));
            rowNodeComposer.apply(Integer.valueOf(rowKeyHash), setRowKeyHash);
        }
        Updater.b(rowNodeComposer, rowMaterialized, nodeCompanion.getSetModifier());
        // The card is 94 dp tall with a custom shadow and a resource background colour. Its
        // content is a remembered composable lambda that captures the arrow painter, its modifier
        // and the image state.
        P.CardKt.a(ModifierExtensionsKt.customShadow(SizeKt.h(C.RowScopeKt.c(RowScopeInstance.INSTANCE, Modifier.Companion, 1.0f, false, 2, null), Dp.l(94)), 0L, 0.0f, 0.0f, 0.0f, 0.0f, composer, 0, 31), null, ColorResources_androidKt.colorResource(2131099689, composer, 6), 0L, null, Dp.l(0), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1270272195, true, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer contentComposer, int contentChanged) {
                // The content is skipped only when its change bits report no change and the
                // composer allows skipping.
                if ((contentChanged & 11) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1270272195, contentChanged, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenPopularItemsView.<anonymous>.<anonymous>.<anonymous> (HomeScreenPopularItemsView.kt:83)");
                }
                Modifier modifierCompanion = Modifier.Companion;
                Modifier innerPaddedModifier = PaddingKt.i(SizeKt.e(modifierCompanion, 0.0f, 1, null), Dp.l(13));
                Painter painter = arrowPainter;
                Modifier iconModifier = arrowModifier;
                State state = imageState;
                Alignment.Companion alignmentCompanion2 = Alignment.Companion;
                // The inner box is aligned top-start inside the card and holds the content row.
                MeasurePolicy innerBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion2.getTopStart(), false);
                int innerBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                CompositionLocalMap innerBoxLocalMap = contentComposer.getCurrentCompositionLocalMap();
                Modifier innerBoxMaterialized = ComposedModifierKt.materializeModifier(contentComposer, innerPaddedModifier);
                ComposeUiNode.Companion innerNodeCompanion = ComposeUiNode.Companion;
                Function0 innerBoxFactory = innerNodeCompanion.getConstructor();
                if (contentComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                contentComposer.startReusableNode();
                if (contentComposer.getInserting()) {
                    contentComposer.createNode(innerBoxFactory);
                } else {
                    contentComposer.useNode();
                }
                Composer innerBoxNodeComposer = Updater.a(contentComposer);
                Updater.b(innerBoxNodeComposer, innerBoxPolicy, innerNodeCompanion.getSetMeasurePolicy());
                Updater.b(innerBoxNodeComposer, innerBoxLocalMap, innerNodeCompanion.getSetResolvedCompositionLocals());
                Function2 setInnerBoxKeyHash = innerNodeCompanion.getSetCompositeKeyHash();
                if (innerBoxNodeComposer.getInserting() || !Intrinsics.areEqual(innerBoxNodeComposer.rememberedValue(), Integer.valueOf(innerBoxKeyHash))) {
                    innerBoxNodeComposer.updateRememberedValue(Integer.valueOf(innerBoxKeyHash));
                    innerBoxNodeComposer.apply(Integer.valueOf(innerBoxKeyHash), setInnerBoxKeyHash);
                }
                Updater.b(innerBoxNodeComposer, innerBoxMaterialized, innerNodeCompanion.getSetModifier());
                BoxScopeInstance innerBoxScope = BoxScopeInstance.INSTANCE;
                Modifier innerRowModifier = SizeKt.e(modifierCompanion, 0.0f, 1, null);
                Alignment.Vertical centerVertically = alignmentCompanion2.getCenterVertically();
                // Children are centred vertically so the image, label and arrow line up on one
                // axis.
                MeasurePolicy innerRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.f(), centerVertically, contentComposer, 48);
                int innerRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                CompositionLocalMap innerRowLocalMap = contentComposer.getCurrentCompositionLocalMap();
                Modifier innerRowMaterialized = ComposedModifierKt.materializeModifier(contentComposer, innerRowModifier);
                Function0 innerRowFactory = innerNodeCompanion.getConstructor();
                if (contentComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                contentComposer.startReusableNode();
                if (contentComposer.getInserting()) {
                    contentComposer.createNode(innerRowFactory);
                } else {
                    contentComposer.useNode();
                }
                Composer innerRowNodeComposer = Updater.a(contentComposer);
                Updater.b(innerRowNodeComposer, innerRowPolicy, innerNodeCompanion.getSetMeasurePolicy());
                Updater.b(innerRowNodeComposer, innerRowLocalMap, innerNodeCompanion.getSetResolvedCompositionLocals());
                Function2 setInnerRowKeyHash = innerNodeCompanion.getSetCompositeKeyHash();
                if (innerRowNodeComposer.getInserting() || !Intrinsics.areEqual(innerRowNodeComposer.rememberedValue(), Integer.valueOf(innerRowKeyHash))) {
                    innerRowNodeComposer.updateRememberedValue(Integer.valueOf(innerRowKeyHash));
                    innerRowNodeComposer.apply(Integer.valueOf(innerRowKeyHash), setInnerRowKeyHash);
                }
                Updater.b(innerRowNodeComposer, innerRowMaterialized, innerNodeCompanion.getSetModifier());
                RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                // The state value is read inside this lambda, so a new store image recomposes the
                // card content, not only the outer function.
                ImageBitmap mainStoreImage = unwrapImage(state);
                // The replace group around the optional image keeps the composition's slot
                // positions stable whether or not the image is emitted.
                contentComposer.startReplaceGroup(-375501552);
                // When no image has arrived, the row starts directly with the 20 dp spacer.
                if (mainStoreImage != null) {
                    ContentScale contentScale = ContentScale.Companion.getCrop();
                    // The image is cropped to fill its bounds and clipped with 10 dp rounded
                    // corners.
                    ImageKt.b(mainStoreImage, "Main Store Image", ClipKt.clip(SizeKt.o(modifierCompanion, Dp.l(68)), RoundedCornerShapeKt.c(Dp.l(10))), null, contentScale, 0.0f, null, 0, contentComposer, 24632, 232);
                }
                contentComposer.endReplaceGroup();
                SpacerKt.Spacer(SizeKt.s(modifierCompanion, Dp.l(20)), contentComposer, 6);
                // The label is a string resource at 25 sp, weight 400, in a resource colour.
                TextKt.b(StringResources_androidKt.stringResource(2131952186, contentComposer, 6), null, ColorResources_androidKt.colorResource(2131100939, contentComposer, 6), TextUnitKt.getSp(25), null, new FontWeight(400), null, 0L, null, TextAlign.h(TextAlign.b.a()), 0L, 0, false, 0, 0, null, null, contentComposer, 199680, 0, 130514);
                // A weighted spacer takes up the remaining width, which pushes the arrow to the
                // row's far end.
                SpacerKt.Spacer(C.RowScopeKt.c(rowScopeInstance, modifierCompanion, 1.0f, false, 2, null), contentComposer, 0);
                // The arrow uses the modifier returned by iconPainter and is tinted with a
                // resource colour.
                IconKt.a(painter, "Arrow", iconModifier, ColorResources_androidKt.colorResource(2131100940, contentComposer, 6), contentComposer, 56, 0);
                // These two calls close the inner row, then the inner box, the reverse of the
                // order in which they were opened.
                contentComposer.endNode();
                contentComposer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }, composer, 54), composer, 1769472, 26);
        // These two calls close the outer row, then the clickable box; the nesting must match the
        // startReusableNode calls above.
        composer.endNode();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // When a recompose scope exists, the callback re-runs drawPopularItems, which reads the
        // store id and the observed image again.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    // Bit 1 is set on the original flags before they are passed back, which marks
                    // the restarted call as forced.
                    HomeScreenPopularItemsView.drawPopularItems(viewModel, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            });
        }
    }

    /**
     * Returns the current observed image, or null while the LiveData has no image, which makes the
     * card omit the image.
     */
    private static final ImageBitmap unwrapImage(State state) {
        return (ImageBitmap) state.getValue();
    }
}
