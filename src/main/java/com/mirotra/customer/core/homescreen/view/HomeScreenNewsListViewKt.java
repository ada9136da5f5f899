/*
 * Renders a horizontally scrolling, snapping row of news cards from a NewsListViewModel, and
 * renders each card in it. HomeScreenNewsListView observes the view model's news list and image
 * map as Compose State. When the list is not empty, it hands LazyRow a remembered content lambda,
 * which builds a NewsListItemContentLambda over the current list; that lambda looks up each item's
 * bitmap and calls HomeScreenNewsItemView. Each card is a fixed-height box holding a clickable
 * Surface, which stacks a picture, a corner badge and a translucent bottom overlay with the title
 * and the date. Both composables register restart lambdas so the runtime can re-run them with the
 * same arguments.
 */
package com.mirotra.customer.core.homescreen.view;

import C.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;

import H.RoundedCornerShapeKt;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import P.SurfaceKt;
import P.TextKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import W.Updater;

import kotlin.Unit;

import android.content.Context;
import android.content.res.Configuration;

import w.BackgroundKt;
import w.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b1.TextAlign;
import b1.TextOverflow;

import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.homescreen.models.NewsListViewModel;
import com.mirotra.customer.core.homescreen.network.dto.ContentNewsDto;

import d1.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.graphics.ImageBitmap;

import w.ImageKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.foundation.gestures.FlingBehavior;

/**
 * Holds only static composables and State readers; it has no fields and is never instantiated
 * here.
 */
public final class HomeScreenNewsListViewKt {

    /**
     * Draws one news card of the given width and a fixed 192 dp height. image may be null, in
     * which case a drawable resource is drawn in its place. Clicking the card opens the news
     * through ActivityNavigator with the item's id and name. changed carries the caller's change
     * flags and is passed on, with the force flag added, when the card restarts.
     */
    public static final void HomeScreenNewsItemView(ContentNewsDto news, ImageBitmap image, float width, Composer parentComposer, int changed) {
        Intrinsics.checkNotNullParameter(news, "news");
        // Must be paired with the endRestartGroup call at the end of the method; the integer key
        // identifies this call site to the composer.
        Composer composer = parentComposer.startRestartGroup(-1980475064);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1980475064, changed, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenNewsItemView (HomeScreenNewsListView.kt:87)");
        }
        // Loaded on every composition, even when image is present, because the card content lambda
        // captures it for the null-image branch.
        Painter placeholder = PainterResources_androidKt.painterResource(2131231394, composer, 6);
        // Captured by the click handler, which needs a Context to open the news.
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier modifierWidth = SizeKt.s(modifierCompanion, width);
        // The same 192 dp value sizes both the outer box and the clickable Surface inside it, so
        // the two always have the same height.
        float cardHeight = 192;
        Modifier modifierHeight = SizeKt.h(modifierWidth, Dp.l(cardHeight));
        MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierHeight);
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0 nodeFactory = uiNode.getConstructor();
        // Emit the box node and apply its measure policy, locals and modifier
        if (composer.getApplier() == null) {
            // A composer without an applier cannot emit layout nodes, so invalidApplier stops with
            // an error instead of building a broken tree.
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is created from the factory; on recomposition the
        // node already in the slot table is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer nodeUpdater = Updater.a(composer);
        Updater.b(nodeUpdater, boxMeasurePolicy, uiNode.getSetMeasurePolicy());
        Updater.b(nodeUpdater, compositionLocalMap, uiNode.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
        // The key hash is pushed to the node only when the node is new or the remembered hash
        // differs, so an unchanged hash costs no node update.
        if (nodeUpdater.getInserting() || !Intrinsics.areEqual(nodeUpdater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            nodeUpdater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            nodeUpdater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.b(nodeUpdater, materializedModifier, uiNode.getSetModifier());
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        float horizontalPadding = 12;
        // Click handler for the card. It reads context and news from the enclosing call, and a new
        // instance is made on every composition of the card.
        final class OpenNewsClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                ActivityNavigator.openNews(context, news.id, news.name);
            }

            OpenNewsClick() {
                super(0);
            }
        }
        // Content of the clickable Surface. It emits three nested nodes: the full-size picture
        // box, the overlay box inside it and the text column inside the overlay. It closes them
        // with three endNode calls in reverse order, so adding or removing a node here means
        // changing that count.
        final class NewsCardContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object p1, Object p2) {
                invoke((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer cardComposer, int cardChanged) {
                // 0xb masks the flag values 1, 2 and 8. A result of exactly 2, with a composer
                // that may skip, lets the whole card content be skipped and its previous nodes
                // kept.
                if ((cardChanged & 0xb) == 2 && cardComposer.getSkipping()) {
                    cardComposer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1792050495, cardChanged, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenNewsItemView.<anonymous>.<anonymous> (HomeScreenNewsListView.kt:105)");
                }
                Modifier.Companion cardModifierCompanion = Modifier.Companion;
                Modifier imageBoxModifier = SizeKt.e(cardModifierCompanion, 0.0F, 1, null);
                ImageBitmap imageBitmap2 = image;
                Painter painter2 = placeholder;
                ContentNewsDto contentNewsDto2 = news;
                Alignment.Companion alignments = Alignment.Companion;
                MeasurePolicy imageBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
                int imageBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                CompositionLocalMap imageBoxLocals = cardComposer.getCurrentCompositionLocalMap();
                Modifier imageBoxMaterialized = ComposedModifierKt.materializeModifier(cardComposer, imageBoxModifier);
                ComposeUiNode.Companion cardUiNode = ComposeUiNode.Companion;
                Function0 imageBoxNodeFactory = cardUiNode.getConstructor();
                if (cardComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                cardComposer.startReusableNode();
                if (cardComposer.getInserting()) {
                    cardComposer.createNode(imageBoxNodeFactory);
                } else {
                    cardComposer.useNode();
                }
                Composer imageBoxUpdater = Updater.a(cardComposer);
                Updater.b(imageBoxUpdater, imageBoxMeasurePolicy, cardUiNode.getSetMeasurePolicy());
                Updater.b(imageBoxUpdater, imageBoxLocals, cardUiNode.getSetResolvedCompositionLocals());
                Function2 imageBoxSetKeyHash = cardUiNode.getSetCompositeKeyHash();
                if (imageBoxUpdater.getInserting() || !Intrinsics.areEqual(imageBoxUpdater.rememberedValue(), Integer.valueOf(imageBoxKeyHash))) {
                    imageBoxUpdater.updateRememberedValue(Integer.valueOf(imageBoxKeyHash));
                    imageBoxUpdater.apply(Integer.valueOf(imageBoxKeyHash), imageBoxSetKeyHash);
                }
                Updater.b(imageBoxUpdater, imageBoxMaterialized, cardUiNode.getSetModifier());
                BoxScope boxScope = BoxScopeInstance.INSTANCE;
                // The two branches use different replace-group keys. When image switches between
                // null and non-null, the composer therefore drops the old branch's slots instead
                // of reusing them for the other branch.
                if (imageBitmap2 != null) {
                    cardComposer.startReplaceGroup(-851476712);
                    // ContentScale Crop fills the box and cuts off whatever overflows, so pictures
                    // of any aspect ratio cover the card.
                    ImageKt.b(imageBitmap2, "news", SizeKt.e(cardModifierCompanion, 0.0F, 1, null), null, ContentScale.Companion.getCrop(), 0.0F, null, 0, cardComposer, 25016, 232);
                    cardComposer.endReplaceGroup();
                } else {
                    cardComposer.startReplaceGroup(-851189776);
                    ImageKt.a(painter2, "Placeholder", SizeKt.e(cardModifierCompanion, 0.0F, 1, null), null, ContentScale.Companion.getCrop(), 0.0F, null, cardComposer, 25016, 104);
                    cardComposer.endReplaceGroup();
                }
                // The badge sits in the top-end corner of the picture box, clipped with a 15 dp
                // corner shape and filled with a colour resource.
                Modifier cornerModifier = boxScope.align(cardModifierCompanion, alignments.getTopEnd());
                float largePadding = 16;
                float cornerEndPadding = Dp.l(largePadding);
                Modifier cornerSurfaceModifier = ClipKt.clip(PaddingKt.m(cornerModifier, 0.0F, Dp.l(largePadding), cornerEndPadding, 0.0F, 9, null), RoundedCornerShapeKt.c(Dp.l(15)));
                long cornerColor = ColorResources_androidKt.colorResource(2131099690, cardComposer, 6);
                float smallSize = 4;
                // The badge's content is the composable held by HomeScreenNewsListComposables, so
                // what the badge shows is defined there and not in this method.
                SurfaceKt.a(cornerSurfaceModifier, null, cornerColor, 0L, null, Dp.l(smallSize), HomeScreenNewsListComposables.INSTANCE.getNewsListView(), cardComposer, 1769472, 26);
                // Alpha 0.82 is part of the overlay box's modifier, and the text column is a child
                // of that box, so the title and the date are drawn translucent too.
                Modifier overlayModifier = AlphaKt.alpha(SizeKt.w(SizeKt.g(cardModifierCompanion, 0.0F, 1, null), null, false, 3, null), 0.82F);
                long overlayColor = ColorResources_androidKt.colorResource(2131099689, cardComposer, 6);
                float overlayCornerRadius = 17;
                float overlayBottomStartRadius = Dp.l(overlayCornerRadius);
                // The overlay is aligned to the bottom centre of the picture box, with a colour
                // resource background whose shape gets 17 dp for two of its four corner values and
                // zero for the others.
                Modifier overlayBoxModifier = boxScope.align(PaddingKt.k(BackgroundKt.a(overlayModifier, overlayColor, RoundedCornerShapeKt.e(0.0F, 0.0F, Dp.l(overlayCornerRadius), overlayBottomStartRadius, 3, null)), 0.0F, 0.0F, 3, null), alignments.getBottomCenter());
                MeasurePolicy overlayMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
                int overlayKeyHash = ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                CompositionLocalMap overlayLocals = cardComposer.getCurrentCompositionLocalMap();
                Modifier overlayMaterialized = ComposedModifierKt.materializeModifier(cardComposer, overlayBoxModifier);
                Function0 overlayNodeFactory = cardUiNode.getConstructor();
                if (cardComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                cardComposer.startReusableNode();
                if (cardComposer.getInserting()) {
                    cardComposer.createNode(overlayNodeFactory);
                } else {
                    cardComposer.useNode();
                }
                Composer overlayUpdater = Updater.a(cardComposer);
                Updater.b(overlayUpdater, overlayMeasurePolicy, cardUiNode.getSetMeasurePolicy());
                Updater.b(overlayUpdater, overlayLocals, cardUiNode.getSetResolvedCompositionLocals());
                Function2 overlaySetKeyHash = cardUiNode.getSetCompositeKeyHash();
                if (overlayUpdater.getInserting() || !Intrinsics.areEqual(overlayUpdater.rememberedValue(), Integer.valueOf(overlayKeyHash))) {
                    overlayUpdater.updateRememberedValue(Integer.valueOf(overlayKeyHash));
                    overlayUpdater.apply(Integer.valueOf(overlayKeyHash), overlaySetKeyHash);
                }
                Updater.b(overlayUpdater, overlayMaterialized, cardUiNode.getSetModifier());
                // The column is started while the overlay box is still open, which makes it the
                // overlay's child; it is aligned to the bottom centre.
                Modifier columnModifier = PaddingKt.j(boxScope.align(SizeKt.g(cardModifierCompanion, 0.0F, 1, null), alignments.getBottomCenter()), Dp.l(largePadding), Dp.l(8));
                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), alignments.getStart(), cardComposer, 0);
                int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                CompositionLocalMap columnLocals = cardComposer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposedModifierKt.materializeModifier(cardComposer, columnModifier);
                Function0 columnNodeFactory = cardUiNode.getConstructor();
                if (cardComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                cardComposer.startReusableNode();
                if (cardComposer.getInserting()) {
                    cardComposer.createNode(columnNodeFactory);
                } else {
                    cardComposer.useNode();
                }
                Composer columnUpdater = Updater.a(cardComposer);
                Updater.b(columnUpdater, columnMeasurePolicy, cardUiNode.getSetMeasurePolicy());
                Updater.b(columnUpdater, columnLocals, cardUiNode.getSetResolvedCompositionLocals());
                Function2 columnSetKeyHash = cardUiNode.getSetCompositeKeyHash();
                if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                    columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                    columnUpdater.apply(Integer.valueOf(columnKeyHash), columnSetKeyHash);
                }
                Updater.b(columnUpdater, columnMaterialized, cardUiNode.getSetModifier());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                // A news item without a name shows an empty title instead of failing on a null
                // string.
                String name = contentNewsDto2.name;
                if (name == null) {
                    name = "";
                }
                long titleFontSize = TextUnitKt.getSp(14);
                long titleLineHeight = TextUnitKt.getSp(20);
                FontWeight.Companion fontWeights = FontWeight.Companion;
                FontWeight titleWeight = fontWeights.getW700();
                long titleColor = ColorResources_androidKt.colorResource(2131100940, cardComposer, 6);
                TextAlign.Companion textAligns = TextAlign.b;
                int titleAlign = textAligns.f();
                TextStyle textStyle = Q0.TextStyle.a(titleColor, titleFontSize, titleWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, titleAlign, 0, titleLineHeight, null, null, null, 0, 0, null, 16613368, null);
                TextOverflow.Companion overflows = TextOverflow.a;
                int titleOverflow = overflows.b();
                TextKt.b(name, SizeKt.g(cardModifierCompanion, 0.0F, 1, null), 0L, 0L, null, null, null, 0L, null, null, 0L, titleOverflow, false, 2, 0, null, textStyle, cardComposer, 48, 3120, 55292);
                // The 4 dp gap between the title and the date reuses smallSize, the value also
                // passed to the badge Surface.
                SpacerKt.Spacer(SizeKt.h(cardModifierCompanion, Dp.l(smallSize)), cardComposer, 6);
                // publishDate is formatted by CustomerFormatHelper, and a null result becomes an
                // empty string so Text always receives a non-null value.
                String formattedDate = CustomerFormatHelper.formatIsoDateTimeString(contentNewsDto2.publishDate);
                String dateText = formattedDate == null ? "" : formattedDate;
                long dateFontSize = TextUnitKt.getSp(12);
                long dateLineHeight = TextUnitKt.getSp(16);
                FontWeight dateWeight = fontWeights.getNormal();
                // The date uses the same colour resource as the title, and the same styling except
                // for size, line height and weight.
                long dateColor = ColorResources_androidKt.colorResource(2131100940, cardComposer, 6);
                int dateAlign = textAligns.f();
                TextStyle textStyle2 = Q0.TextStyle.a(dateColor, dateFontSize, dateWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, dateAlign, 0, dateLineHeight, null, null, null, 0, 0, null, 16613368, null);
                int dateOverflow = overflows.b();
                TextKt.b(dateText, SizeKt.g(cardModifierCompanion, 0.0F, 1, null), 0L, 0L, null, null, null, 0L, null, null, 0L, dateOverflow, false, 1, 0, null, textStyle2, cardComposer, 48, 3120, 55292);
                // Closes the text column, then the overlay box, then the picture box, the reverse
                // of the order in which they were started.
                cardComposer.endNode();
                cardComposer.endNode();
                cardComposer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            NewsCardContent() {
                super(2);
            }
        }
        // The Surface's modifier is chained in order: padding from horizontalPadding, then
        // customShadow with its defaults, then the click handler, then the card width and the 192
        // dp height.
        Modifier modifierCustomShadow = ModifierExtensionsKt.customShadow(PaddingKt.m(modifierCompanion, Dp.l(horizontalPadding), 0.0F, Dp.l(horizontalPadding), 0.0F, 10, null), 0L, 0.0F, 0.0F, 0.0F, 0.0F, composer, 6, 31);
        Modifier modifierWidth2 = SizeKt.s(ClickableKt.d(modifierCustomShadow, false, null, null, new OpenNewsClick(), 7, null), width);
        Modifier layer1Height = SizeKt.h(modifierWidth2, Dp.l(cardHeight));
        // A new NewsCardContent is allocated on each call, but rememberComposableLambda keeps one
        // lambda object per call site and updates it with the new block. Its key 1792050495 is the
        // same one the content uses for tracing.
        SurfaceKt.a(layer1Height, null, 0L, 0L, null, Dp.l(0), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1792050495, true, new NewsCardContent(), composer, 54), composer, 1769472, 30);
        // Closes the outer box started before the Surface, so the Surface is that box's only
        // child.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing read during this call can invalidate it.
        // Otherwise the scope receives a lambda that re-runs the card.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class ItemViewRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    // Re-runs the card with the captured arguments. Flag value 1 is ORed into
                    // changed, which marks the restarted call as forced so it does not skip.
                    HomeScreenNewsListViewKt.HomeScreenNewsItemView(news, image, width, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                ItemViewRestart() {
                    super(2);
                }
            }
            scopeUpdateScope.updateScope(new ItemViewRestart());
        }
    }

    /**
     * Draws the news row for viewModel, and emits nothing while the news list is empty. changed
     * holds the caller's change flags.
     */
    public static final void HomeScreenNewsListView(NewsListViewModel viewModel, Composer parentComposer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composer = parentComposer.startRestartGroup(303209599);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(303209599, changed, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenNewsListView (HomeScreenNewsListView.kt:54)");
        }
        // Both LiveData sources start from empty values. Before the first emission the list is
        // therefore empty, no row is drawn, and image lookups find nothing.
        State newsListState = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getNews(), kotlin.collections.CollectionsKt.emptyList(), composer, 56);
        State imageMapState = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getNewsImages(), kotlin.collections.MapsKt.emptyMap(), composer, 56);
        // Every card gets the full screen width in dp from the current Configuration, so a
        // configuration change that alters the width gives each card a new width.
        float screenWidth = Dp.l(((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp);
        float spacing = Dp.l(12);
        // While the list is empty, no list state, fling behaviour or LazyRow is created.
        if (!((Collection) newsListValue(newsListState)).isEmpty()) {
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            // The snapping fling behaviour is tied to the same LazyListState as the row, so flings
            // settle on an item.
            FlingBehavior flingBehavior = androidx.compose.foundation.gestures.snapping.LazyListSnapLayoutInfoProviderKt.rememberSnapFlingBehavior(listState, null, composer, 0, 2);
            Modifier modifierFillMaxWidth = SizeKt.g(Modifier.Companion, 0.0F, 1, null);
            PaddingValues paddingVerticalValues = PaddingKt.c(0.0F, 0.0F, 3, null);
            // spacing (12 dp) becomes the gap between neighbouring cards.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangementSpacedBy = Arrangement.INSTANCE.n(spacing);
            composer.startReplaceGroup(970793572);
            // Rebuild the row content only when the news, the images or the width change
            boolean invalid = composer.changed(newsListState) | composer.changed(imageMapState) | composer.changed(screenWidth);
            Object remembered = composer.rememberedValue();
            // The Empty sentinel marks a slot that has never been written, so the lambda is also
            // built on first composition.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                final class NewsRowContent extends Lambda implements Function1 {
                    NewsRowContent() {
                        super(1);
                    }

                    public final void invoke(LazyListScope lazyRow) {
                        Intrinsics.checkNotNullParameter(lazyRow, "$this$LazyRow");
                        // The list is read when LazyRow runs the content. The type lambda and the
                        // item lambda share this same list object, so the item count and the index
                        // lookups agree.
                        List list = HomeScreenNewsListViewKt.getNewsList(newsListState);
                        float f = screenWidth;
                        State images = imageMapState;
                        NewsListKeyLambda newsListKeyLambda = NewsListKeyLambda.INSTANCE;
                        // No key function is given, so items are identified by position. The
                        // content type comes from NewsListItemTypeLambda over NewsListKeyLambda,
                        // which yields null for every item.
                        lazyRow.items(list.size(), null, new NewsListItemTypeLambda(newsListKeyLambda, list), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new NewsListItemContentLambda(list, f, images)));
                    }

                    @Override
                    public Object invoke(Object receiver) {
                        invoke((LazyListScope) receiver);
                        return Unit.INSTANCE;
                    }
                }
                remembered = new NewsRowContent();
                composer.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composer.endReplaceGroup();
            LazyDslKt.LazyRow(modifierFillMaxWidth, listState, paddingVerticalValues, false, arrangementSpacedBy, null, flingBehavior, false, function1, composer, 24966, 168);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class ListViewRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    // Same forced re-run as for the card, with viewModel as the only captured
                    // argument.
                    HomeScreenNewsListViewKt.HomeScreenNewsListView(viewModel, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                ListViewRestart() {
                    super(2);
                }
            }
            scopeUpdateScope.updateScope(new ListViewRestart());
        }
    }

    /**
     * Reading the State's value during composition subscribes the current scope, so a new emission
     * from the LiveData recomposes the reader.
     */
    private static final List<ContentNewsDto> newsListValue(State state) {
        return (List) state.getValue();
    }

    private static final Map<String, ImageBitmap> imageMapValue(State state) {
        return (Map) state.getValue();
    }

    /**
     * Exposes newsListValue to NewsRowContent, which reads the list each time LazyRow runs it.
     */
    public static final List getNewsList(State state) {
        return newsListValue(state);
    }

    /**
     * Exposes imageMapValue to NewsListItemContentLambda, a separate class that cannot call the
     * private reader.
     */
    public static final Map getImageMap(State state) {
        return imageMapValue(state);
    }
}
