/*
 * Builds a tappable home-screen card as a composable. A clickable Box wraps a Row holding a card
 * whose content shows the store image once it is loaded, a caption from a string resource, and an
 * arrow icon. Before the layout, NewItemsContent resolves the store id that a tap sends to
 * ActivityNavigator.openStore. With the store-from-order flag on, it takes the current order's
 * store id when that id is non-empty and otherwise keeps the current main store id; with the flag
 * off, it takes the id saved in StorePreferences. The image comes from the view model's LiveData
 * through observeAsState, and the card content reads it via mainStoreImage. A Restart lambda
 * re-enters NewItemsContent with the same view model.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import P.TextKt;

import U.IconKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import W.Updater;
import androidx.compose.runtime.ScopeUpdateScope;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.IconHelper;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel;
import com.mirotra.customer.core.order.model.OrderModel;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import androidx.compose.ui.graphics.ImageBitmap;

import w.ImageKt;

/**
 * HomeScreenNewItemsView
 *
 * Displays a card with the main store image, a caption and an arrow icon.
 *
 * Behavior:
 * - By default the current main store id is used
 * - If the store is to be taken from the order and the current order has a store, that store is used
 * - Otherwise, the store saved in StorePreferences is used
 * - Tapping the card passes the store id to ActivityNavigator
 */
public final class HomeScreenNewItemsView {

    /**
     * No change flags are computed and no skip check is made, so each call runs the whole body.
     * That includes the store id lookups and, on the flag-off path, a new StorePreferences
     * instance.
     */
    public static final void NewItemsContent(final HomeScreenBlocksViewModel viewModel, androidx.compose.runtime.Composer $composer, final int $changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(-341573424);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-341573424, $changed, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenNewItemsView (HomeScreenNewItemsView.kt:42)");
        }

        // observeAsState subscribes to the LiveData and returns a State whose initial value is
        // whatever the LiveData currently holds, possibly null. A new value recomposes the code
        // that reads this State.
        final State state = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getMainStoreImageFlow(), $composer2, 8);
        // getRotatedIcon returns a Pair: the painter is in the first slot and a modifier in the
        // second. Both are captured by the card content and used only for the arrow Icon.
        kotlin.Pair iconPair = IconHelper.INSTANCE.getRotatedIcon(2131230968, 0.0F, $composer2, 390, 2);
        final androidx.compose.ui.graphics.painter.Painter icon = (androidx.compose.ui.graphics.painter.Painter) iconPair.getFirst();
        final androidx.compose.ui.Modifier iconModifier = (androidx.compose.ui.Modifier) iconPair.getSecond();
        // The context is read from the composition here because the click handler runs outside
        // composition and cannot consume composition locals itself.
        final Context capturedContext = (Context) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The main store id is the starting value. The Kotlin check throws if the store manager
        // returns null, so a null here fails the composition rather than reaching the click
        // handler.
        String mainStoreId = Application.getAppComponent().getStoreManager().getCurrentMainStoreId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainStoreId, "getCurrentMainStoreId(...)");
        // Store id selection works as follows: flag on with a non-empty order store id gives the
        // order's store id; flag on otherwise keeps the main store id; flag off gives the saved
        // store's id, or null when nothing is saved.
        if (Application.getAppComponent().getStoreManager().isStoreFromOrderEnabled()) {
            OrderModel orderModel = Application.getAppComponent().getOrderModel();
            OrderDto orderDto;
            StoreLessDto orderStore;
            CharSequence orderStoreId;
            // Each link of the chain may be null; a missing order model, order or store leaves
            // orderStoreId null.
            if (orderModel != null && (orderDto = orderModel.getOrder()) != null && (orderStore = orderDto.store) != null) {
                orderStoreId = orderStore.id;
            } else {
                orderStoreId = null;
            }

            // Use the current order's store when it has one
            if (orderStoreId != null && orderStoreId.length() != 0) {
                // The order model is read a second time here instead of reusing orderStore, and
                // the id is taken from this second read. Any null link in it sets mainStoreId to
                // null.
                OrderModel currentOrderModel = Application.getAppComponent().getOrderModel();
                if (currentOrderModel != null) {
                    OrderDto currentOrder = currentOrderModel.getOrder();
                    if (currentOrder != null) {
                        StoreLessDto currentStore = currentOrder.store;
                        if (currentStore != null) {
                            mainStoreId = currentStore.id;
                        } else {
                            mainStoreId = null;
                        }
                    } else {
                        mainStoreId = null;
                    }
                } else {
                    mainStoreId = null;
                }
            }
        } else {
            // With the flag off, the main store id is always replaced: by the saved store's id
            // when StorePreferences has one, otherwise by null.
            Application application = Application.getInstance();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "getInstance(...)");
            StoreLessDto savedStore = new StorePreferences(application).getStore();
            if (savedStore != null) {
                mainStoreId = savedStore.id;
            } else {
                mainStoreId = null;
            }
        }

        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        float horizontalPadding = 12;
        androidx.compose.ui.Modifier paddedModifier = C.PaddingKt.m(modifierCompanion, d1.Dp.l(horizontalPadding), 0.0F,
                d1.Dp.l(horizontalPadding), 0.0F, 10, null);
        // The same cardHeight value feeds the outer clickable Box, the Row and the card surface
        // modifiers, so changing it here changes all three.
        float cardHeight = 94;
        // storeId fixes the id resolved in this composition for the click handler. A tap opens the
        // store chosen at the last composition, even if the order or saved store has changed
        // since.
        final String storeId = mainStoreId;
        final class OpenStoreClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                this.onClick();
                return kotlin.Unit.INSTANCE;
            }

            public final void onClick() {
                // storeId is null when no saved store exists on the flag-off path, or when the
                // second order read misses a link. It is passed on unchanged together with the
                // fixed "is_new_item" string.
                ActivityNavigator.openStore(capturedContext, storeId, "is_new_item");
            }

            OpenStoreClick() {
                super(0);
            }
        }
        // A new OpenStoreClick is built on each composition and handed into the outer Box's
        // modifier chain along with the padded, cardHeight-based modifier.
        androidx.compose.ui.Modifier clickableModifier = w.ClickableKt.d(C.SizeKt.g(C.SizeKt.h(paddedModifier,
                d1.Dp.l(cardHeight)), 0.0F, 1, null), false, null, null, new OpenStoreClick(), 7, null);
        androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
        // The outer Box and the Row below go through the same node steps: start or reuse a node,
        // apply the measure policy, composition locals, key hash and modifier, and end it after
        // its children.
        MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
        int boxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
        CompositionLocalMap boxLocalMap = $composer2.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, clickableModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 boxConstructor = nodeFactory.getConstructor();
        if ($composer2.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }

        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(boxConstructor);
        } else {
            $composer2.useNode();
        }

        androidx.compose.runtime.Composer boxUpdater = Updater.a($composer2);
        Updater.b(boxUpdater, boxMeasurePolicy, nodeFactory.getSetMeasurePolicy());
        Updater.b(boxUpdater, boxLocalMap, nodeFactory.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 boxSetKeyHash = nodeFactory.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when it differs from the remembered one,
        // so recomposition with the same hash skips the update.
        if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            boxUpdater.updateRememberedValue(boxKeyHash);
            boxUpdater.apply(boxKeyHash, boxSetKeyHash);
        }

        Updater.b(boxUpdater, boxModifier, nodeFactory.getSetModifier());
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        androidx.compose.ui.Modifier rowBaseModifier = C.SizeKt.g(C.SizeKt.h(modifierCompanion,
                d1.Dp.l(cardHeight)), 0.0F, 1, null);
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(C.Arrangement.INSTANCE.b(), alignment.getTop(), $composer2, 6);
        int rowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
        CompositionLocalMap rowLocalMap = $composer2.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, rowBaseModifier);
        kotlin.jvm.functions.Function0 rowConstructor = nodeFactory.getConstructor();
        if ($composer2.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }

        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(rowConstructor);
        } else {
            $composer2.useNode();
        }

        androidx.compose.runtime.Composer rowUpdater = Updater.a($composer2);
        Updater.b(rowUpdater, rowMeasurePolicy, nodeFactory.getSetMeasurePolicy());
        Updater.b(rowUpdater, rowLocalMap, nodeFactory.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 rowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
        }

        Updater.b(rowUpdater, rowModifier, nodeFactory.getSetModifier());
        // customShadow is applied on top of the Row-scoped modifier and cardHeight; this modifier
        // is the one given to the Card below.
        androidx.compose.ui.Modifier surfaceModifier = ModifierExtensionsKt.customShadow(C.SizeKt.h(C.RowScopeKt.c(RowScopeInstance.INSTANCE, modifierCompanion, 1.0F, false, 2,
                null), d1.Dp.l(cardHeight)), 0L, 0.0F, 0.0F, 0.0F, 0.0F, $composer2, 0, 31);
        float surfaceElevation = d1.Dp.l(0);
        // CardContent is the card's body. It captures icon, iconModifier and state from the
        // enclosing call, and rememberComposableLambda keeps a single instance for this call site
        // that is updated with the latest captures.
        final class CardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object composer, Object force) {
                invoke((androidx.compose.runtime.Composer) composer, ((Number) force).intValue());
                return kotlin.Unit.INSTANCE;
            }

            public final void invoke(androidx.compose.runtime.Composer $composer, int $force) {
                // 11 keeps the low bit and the 2/8 bits of the single flag slot. A value of 2
                // means nothing forces a rerun, so the body is skipped when the composer also
                // allows it.
                if (($force & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                    return;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(1454929571, $force, -1,
                            "com.mirotra.customer.core.homescreen.view.HomeScreenNewItemsView.<anonymous>.<anonymous>.<anonymous> (HomeScreenNewItemsView.kt:82)");
                }
                // The content is again a Box wrapping a Row, built with the same node steps as the
                // outer layout; this Row centers its children vertically.
                androidx.compose.ui.Modifier.Companion contentCompanion = androidx.compose.ui.Modifier.Companion;
                androidx.compose.ui.Modifier contentModifier = C.PaddingKt.i(C.SizeKt.e(contentCompanion,
                        0.0F, 1, null), d1.Dp.l(13));
                androidx.compose.ui.graphics.painter.Painter arrowIcon = icon;
                androidx.compose.ui.Modifier arrowModifier = iconModifier;
                State imageState = state;
                androidx.compose.ui.Alignment.Companion contentAlignment = androidx.compose.ui.Alignment.Companion;
                MeasurePolicy contentBoxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment.getTopStart(), false);
                int contentBoxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap contentBoxLocalMap = $composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier contentBoxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, contentModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion contentNodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion;
                kotlin.jvm.functions.Function0 contentBoxConstructor = contentNodeFactory.getConstructor();
                if ($composer.getApplier() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(contentBoxConstructor);
                } else {
                    $composer.useNode();
                }
                androidx.compose.runtime.Composer contentBoxUpdater = Updater.a($composer);
                Updater.b(contentBoxUpdater, contentBoxMeasurePolicy, contentNodeFactory.getSetMeasurePolicy());
                Updater.b(contentBoxUpdater, contentBoxLocalMap, contentNodeFactory.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 contentBoxSetKeyHash = contentNodeFactory.getSetCompositeKeyHash();
                if (contentBoxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(contentBoxUpdater.rememberedValue(), contentBoxKeyHash)) {
                    contentBoxUpdater.updateRememberedValue(contentBoxKeyHash);
                    contentBoxUpdater.apply(contentBoxKeyHash, contentBoxSetKeyHash);
                }
                Updater.b(contentBoxUpdater, contentBoxModifier, contentNodeFactory.getSetModifier());
                androidx.compose.foundation.layout.BoxScopeInstance contentBoxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                androidx.compose.ui.Modifier contentRowBaseModifier = C.SizeKt.e(contentCompanion, 0.0F, 1, null);
                androidx.compose.ui.Alignment.Vertical verticalAlignment = contentAlignment.getCenterVertically();
                MeasurePolicy contentRowMeasurePolicy = RowKt.rowMeasurePolicy(C.Arrangement.INSTANCE.f(), verticalAlignment, $composer, 48);
                int contentRowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap contentRowLocalMap = $composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier contentRowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, contentRowBaseModifier);
                kotlin.jvm.functions.Function0 contentRowConstructor = contentNodeFactory.getConstructor();
                if ($composer.getApplier() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(contentRowConstructor);
                } else {
                    $composer.useNode();
                }
                androidx.compose.runtime.Composer contentRowUpdater = Updater.a($composer);
                Updater.b(contentRowUpdater, contentRowMeasurePolicy, contentNodeFactory.getSetMeasurePolicy());
                Updater.b(contentRowUpdater, contentRowLocalMap, contentNodeFactory.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 contentRowSetKeyHash = contentNodeFactory.getSetCompositeKeyHash();
                if (contentRowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(contentRowUpdater.rememberedValue(), contentRowKeyHash)) {
                    contentRowUpdater.updateRememberedValue(contentRowKeyHash);
                    contentRowUpdater.apply(contentRowKeyHash, contentRowSetKeyHash);
                }
                Updater.b(contentRowUpdater, contentRowModifier, contentNodeFactory.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // The observed State is read inside this lambda, so a new image value recomposes
                // the card content, and the image appears once the value is non-null.
                ImageBitmap storeImage = HomeScreenNewItemsView.mainStoreImage(imageState);
                // The replace group brackets the conditional image call, so the groups of the
                // spacer, caption and icon that follow keep the same layout whether or not the
                // image is emitted.
                $composer.startReplaceGroup(1338005993);
                // The store image is shown only once it has been loaded
                if (storeImage != null) {
                    androidx.compose.ui.layout.ContentScale contentScale = androidx.compose.ui.layout.ContentScale.Companion.getCrop();
                    // The image is drawn with ContentScale.Crop inside a modifier clipped by a
                    // shape from RoundedCornerShapeKt; its content description is the fixed string
                    // "Main Store Image".
                    ImageKt.b(storeImage, "Main Store Image",
                            androidx.compose.ui.draw.ClipKt.clip(C.SizeKt.o(contentCompanion, d1.Dp.l(68)),
                            H.RoundedCornerShapeKt.c(d1.Dp.l(10))), null, contentScale, 0.0F, null, 0, $composer, 24632, 232);
                }
                $composer.endReplaceGroup();
                SpacerKt.Spacer(C.SizeKt.s(contentCompanion, d1.Dp.l(20)), $composer, 6);
                // The caption uses a string resource at size 25 and weight 400, with the same text
                // color resource as the arrow icon.
                String caption = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952184, $composer, 6);
                long captionFontSize = androidx.compose.ui.unit.TextUnitKt.getSp(25);
                TextKt.b(caption, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer, 6), captionFontSize, null, new androidx.compose.ui.text.font.FontWeight(400), null, 0L, null,
                        b1.TextAlign.h(b1.TextAlign.b.a()), 0L, 0, false, 0, 0, null, null, $composer, 199680, 0, 130514);
                SpacerKt.Spacer(C.RowScopeKt.c(rowScope, contentCompanion, 1.0F, false, 2, null), $composer, 0);
                // The arrow icon uses the painter and modifier from getRotatedIcon and the shared
                // text color, with "Arrow" as its content description.
                IconKt.a(arrowIcon, "Arrow", arrowModifier, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer, 6), $composer, 56, 0);
                // These calls close the inner Row and then the inner Box; the pair after the Card
                // call closes the outer Row and Box.
                $composer.endNode();
                $composer.endNode();
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            }

            CardContent() {
                super(2);
            }
        }
        // The Card receives the surface modifier, a background color resource, zero elevation and
        // the remembered CardContent. The key passed to rememberComposableLambda is the same one
        // CardContent uses in its trace event.
        P.CardKt.a(surfaceModifier, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, $composer2, 6), 0L, null, surfaceElevation, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1454929571, true, new CardContent(), $composer2, 54),
                $composer2, 1769472, 26);
        // Closes the outer Row and then the outer Box, balancing the two startReusableNode calls
        // made before the Card.
        $composer2.endNode();
        $composer2.endNode();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope restartScope = $composer2.endRestartGroup();
        if (restartScope != null) {
            // Re-invokes this composable on recomposition
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((androidx.compose.runtime.Composer) composer, ((Number) force).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer $composer, int $force) {
                    // Re-entry passes the same view model, and $changed with its low bit set;
                    // since this composable makes no skip check, those flags only reach the trace
                    // call.
                    HomeScreenNewItemsView.NewItemsContent(viewModel, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                Restart() {
                    super(2);
                }
            }
            restartScope.updateScope(new Restart());
        }

    }

    /**
     * Reads the observed image; CardContent calls it with the State from observeAsState, and it
     * returns null until the LiveData holds an image.
     */
    public static final ImageBitmap mainStoreImage(State state) {
        return readImage(state);
    }

    private static final ImageBitmap readImage(State state) {
        // The cast throws ClassCastException if the State holds a non-null value that is not an
        // ImageBitmap; a null value passes through.
        return (ImageBitmap) state.getValue();
    }
}
