/*
 * Composes the home-screen strip of new and popular category cards from
 * HomeScreenBlocksViewModel.getCategories(), observed as Compose state that starts as an empty
 * list. Each entry is a Pair of category id and ImageBitmap, and it becomes a rounded card holding
 * a clickable box with the image and a CategoryBadgeContent label. A tap runs CategoryClickAction
 * with the local Context and a store id that is resolved once per composition from store
 * preferences and the current order. The row node is opened by hand and closed by endNode after
 * the loop. A restart lambda registered at the end lets the runtime re-run the whole function with
 * the same view model.
 */
package com.mirotra.customer.core.homescreen.view;

import C.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.foundation.shape.RoundedCornerShape;
import H.RoundedCornerShapeKt;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import P.CardKt;
import P.SurfaceKt;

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
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.collections.CollectionsKt;

import containers.ContainerType;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel;
import com.mirotra.customer.core.order.model.OrderModel;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import d1.Dp;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import java.util.List;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.draw.ClipKt;

import r0.Color;
import androidx.compose.ui.graphics.ImageBitmap;

import w.ImageKt;

public final class HomeScreenNewPopularCategoryKt {

    /**
     * A null viewModel fails checkNotNullParameter before any group is opened; every group and
     * node opened below is closed in reverse order before endRestartGroup.
     */
    public static final void NewPopularCategoryView(final HomeScreenBlocksViewModel viewModel, Composer parentComposer, final int $changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composer = parentComposer.startRestartGroup(939911536);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(939911536, $changed, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenNewPopularCategoryView (HomeScreenNewPopularCategoryView.kt:39)");
        }
        // Until the LiveData holds a value, the list is empty and no cards are emitted; a new
        // value makes this scope recompose with the new list.
        State categoriesState = LiveDataAdapterKt.observeAsState(viewModel.getCategories(), CollectionsKt.emptyList(), composer, 56);
        final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // This is only the starting value: the branches below may replace it with another id or
        // with null, and whatever remains is passed to each card's click action.
        String storeId = Application.getAppState().getStorePreferences().getCurrentMainStoreId();
        Intrinsics.checkNotNullExpressionValue(storeId, "getCurrentMainStoreId(...)");
        // Prefer the store of the current order; otherwise fall back to the saved store
        if (Application.getAppState().getStorePreferences().useOrderStore()) {
            OrderModel orderModel = Application.getAppState().getOrderModel();
            OrderDto order;
            StoreLessDto store;
            CharSequence orderStoreId;
            // Null-safe walk of orderModel, then order, then store; any missing link leaves
            // orderStoreId null.
            if (orderModel != null && (order = orderModel.getOrder()) != null && (store = order.store) != null) {
                orderStoreId = store.id;
            } else {
                orderStoreId = null;
            }
            // Only a non-empty order store id overrides the main store id; for example, an id of
            // "" or null keeps the value from getCurrentMainStoreId().
            if (orderStoreId != null && orderStoreId.length() != 0) {
                // The order chain is read a second time instead of reusing orderStoreId, and each
                // missing link here sets storeId to null.
                OrderModel currentOrderModel = Application.getAppState().getOrderModel();
                if (currentOrderModel == null) {
                    storeId = null;
                } else {
                    OrderDto currentOrder = currentOrderModel.getOrder();
                    if (currentOrder == null) {
                        storeId = null;
                    } else {
                        StoreLessDto currentStore = currentOrder.store;
                        if (currentStore == null) {
                            storeId = null;
                        } else {
                            storeId = currentStore.id;
                        }
                    }
                }
            }
        } else {
            // In this branch the main store id is always discarded: storeId becomes the selected
            // store's id from a new StorePreferences, or null when no store is saved.
            Application application = Application.getInstance();
            Intrinsics.checkNotNullExpressionValue(application, "getInstance(...)");
            StoreLessDto savedStore = new StorePreferences(application).getSelectedStore();
            if (savedStore == null) {
                storeId = null;
            } else {
                storeId = savedStore.id;
            }
        }

        Modifier modifier = SizeKt.g(Modifier.Companion, 0.0f, 1, null);
        float padding = 12;
        Modifier modifier2 = PaddingKt.m(modifier, Dp.l(padding), 0.0f, Dp.l(padding), 0.0f, 10, null);
        // Despite the variable name, this is a row measure policy, so the cards are placed side by
        // side with top alignment.
        MeasurePolicy columnPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(Arrangement.INSTANCE.e(), Alignment.Companion.getTop(), composer, 6);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier2);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeConstructor = nodeCompanion.getConstructor();
        // A layout node can only be emitted under an applier; invalidApplier is called when there
        // is none.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // On first composition (inserting), a node is created with the ComposeUiNode constructor;
        // on later passes the existing node is reused and the setters below update it.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.a(composer);
        Updater.b(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The composite key hash is written only when inserting or when it differs from the
        // remembered value, which avoids a redundant set on every recomposition.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.b(updater, materializedModifier, nodeCompanion.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // This reads the state value during composition, so this restart scope is invalidated when
        // the categories change.
        List<Pair> categories = readCategories(categoriesState);
        // The loop sits in its own replace group, so the number of cards can change between
        // compositions without shifting the groups that follow.
        composer.startReplaceGroup(-1078315287);
        // A null list emits no cards, but the replace group is still closed below.
        if (categories != null) {
            int index = 0;
            for (Object item : categories) {
                int nextIndex = index + 1;
                // The index goes negative only after Integer.MAX_VALUE items;
                // CollectionsKt.throwIndexOverflow then throws instead of continuing with a
                // wrapped index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Pair categoryInfo = (Pair) item;
                // The pair's first value is cast to String and its second to ImageBitmap; a value
                // of another type throws ClassCastException.
                final String categoryId = (String) categoryInfo.getFirst();
                final ImageBitmap imageBitmap = (ImageBitmap) categoryInfo.getSecond();
                // Only the first two cards get the value 8: index 0 passes it in the third spacing
                // slot and index 1 in the first slot, while every later index passes 0 in both.
                // aspectRatio 1.0 keeps each card as tall as it is wide.
                Modifier modifier4 = PaddingKt.m(AspectRatioKt.aspectRatio(ModifierExtensionsKt.customShadow(C.ColumnScopeKt.c(columnScope,
                        Modifier.Companion, 1.0f, false, 2, null), 0L, 0.0f, 0.0f, 0.0f, 0.0f, composer, 0, 31), 1.0f, false), Dp.l(index == 1 ? (float) 8 : 0), 0.0f,
                        Dp.l(index == 0 ? (float) 8 : 0), 0.0f, 10, null);

                // The radius value 17 is used both for the clip and for the shape passed to
                // SurfaceKt.a, so the clip and the shape match.
                float f = 17;
                Modifier modifier5 = ClipKt.clip(modifier4, RoundedCornerShapeKt.c(Dp.l(f)));
                RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.l(f));
                long backgroundColor = Color.b.d();
                // storeId is reassigned above, so the local class needs this effectively final
                // copy in order to capture it.
                final String currentStoreId = storeId;
                // Content of one card. It captures context, currentStoreId, categoryId and
                // imageBitmap from the current iteration, so each card's click and label use its
                // own pair.
                final class CardContent extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer cardComposer, int changed) {
                        if ((changed & 0xb) == 2 && cardComposer.getSkipping()) {
                            cardComposer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2042910610, changed, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenNewPopularCategoryView.<anonymous>.<anonymous>.<anonymous> (HomeScreenNewPopularCategoryView.kt:71)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        // A new CategoryClickAction is built on each run of this lambda and
                        // carries the store id resolved in this composition.
                        Modifier clickableModifier = ClickableKt.d(companion, false, null, null,
                                new CategoryClickAction(context, currentStoreId, categoryId), 7, null);
                        ImageBitmap image = imageBitmap;
                        String id = categoryId;
                        Alignment.Companion alignment = Alignment.Companion;
                        // Box children are aligned to the top start; the box node is then emitted
                        // the same way as the row, but under cardComposer.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                        CompositionLocalMap boxLocalMap = cardComposer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(cardComposer, clickableModifier);
                        ComposeUiNode.Companion boxNodeCompanion = ComposeUiNode.Companion;
                        Function0 boxNodeConstructor = boxNodeCompanion.getConstructor();
                        if (cardComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        cardComposer.startReusableNode();
                        if (cardComposer.getInserting()) {
                            cardComposer.createNode(boxNodeConstructor);
                        } else {
                            cardComposer.useNode();
                        }
                        Composer boxUpdater = Updater.a(cardComposer);
                        Updater.b(boxUpdater, boxPolicy, boxNodeCompanion.getSetMeasurePolicy());
                        Updater.b(boxUpdater, boxLocalMap, boxNodeCompanion.getSetResolvedCompositionLocals());
                        Function2 setBoxKeyHash = boxNodeCompanion.getSetCompositeKeyHash();
                        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                            boxUpdater.updateRememberedValue(boxKeyHash);
                            boxUpdater.apply(boxKeyHash, setBoxKeyHash);
                        }
                        Updater.b(boxUpdater, boxModifier, boxNodeCompanion.getSetModifier());
                        BoxScope boxScope = BoxScopeInstance.INSTANCE;
                        String title;
                        // Same new/popular test as in CategoryBadgeContent; the chosen string is
                        // passed with the image to ImageKt.b together with ContentScale's crop
                        // value.
                        if (Intrinsics.areEqual(id, String.valueOf(ContainerType.TYPE_NEW_ITEM.getContainerId()))) {
                            cardComposer.startReplaceGroup(-394435482);
                            title = StringResources_androidKt.stringResource(R.string.category_name_new, cardComposer, 6);
                            cardComposer.endReplaceGroup();
                        } else {
                            cardComposer.startReplaceGroup(-394431990);
                            title = StringResources_androidKt.stringResource(R.string.category_name_popular, cardComposer, 6);
                            cardComposer.endReplaceGroup();
                        }
                        ImageKt.b(image, title, SizeKt.e(companion, 0.0f, 1, null), null, ContentScale.Companion.getCrop(),
                                0.0f, null, 0, cardComposer, 24968, 232);
                        // The badge is aligned to the box's top start; 16 is given as the first
                        // two spacing values and 15 as the corner radius of its clip.
                        Modifier badgeModifier = boxScope.align(companion, alignment.getTopStart());
                        float f2 = 16;
                        CardKt.a(ClipKt.clip(PaddingKt.m(badgeModifier, Dp.l(f2), Dp.l(f2), 0.0f,
                                0.0f, 12, null), RoundedCornerShapeKt.c(Dp.l(15))), null, ColorResources_androidKt.colorResource(R.color.light_gray_button, cardComposer, 6), 0L, null,
                                Dp.l(4), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1888273029, true, new CategoryBadgeContent(id), cardComposer, 54), cardComposer, 1769472, 26);
                        // Closes the box node opened by startReusableNode in this lambda; without
                        // it, the card's group structure would be left unbalanced.
                        cardComposer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    CardContent() {
                        super(2);
                    }
                }
                // The card content is wrapped by rememberComposableLambda under key 2042910610,
                // the same key that CardContent uses for tracing.
                SurfaceKt.a(modifier5, shape, backgroundColor, 0L, null, 0.0f, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(2042910610, true, new CardContent(), composer, 54), composer, 1573248, 56);
                index = nextIndex;
            }
        }
        // The loop's replace group is closed before the row node because it was opened inside that
        // node.
        composer.endReplaceGroup();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A scope is returned only when this group can be restarted; it then receives a lambda
        // that re-runs this function.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int changed) {
                    // Re-runs with the captured viewModel and the original $changed, OR-ed with 1
                    // and passed through updateChangedFlags.
                    HomeScreenNewPopularCategoryKt.NewPopularCategoryView(viewModel, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                RestartContent() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartContent());
        }
    }

    /**
     * Unchecked cast of the observed value; it returns null if the LiveData held null, which the
     * caller checks before looping.
     */
    private static final List<Pair> readCategories(final State state) {
        return (List) state.getValue();
    }
}
