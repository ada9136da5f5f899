package com.mirotra.customer.core.homescreen.view;

import C.Arrangement;
import C.BoxScope;
import C.ColumnKt;
import C.ColumnScopeInstance;
import C.PaddingValues;
import C.SpacerKt;

import D.LazyDslKt;
import D.LazyListScope;
import D.LazyListState;
import D.LazyListStateKt;

import H.RoundedCornerShapeKt;

import H0.ContentScale;
import H0.MeasurePolicy;

import J0.ComposeUiNode;

import M0.ColorResources_androidKt;
import M0.PainterResources_androidKt;

import P.SurfaceKt;
import P.TextKt;

import Q0.TextStyle;

import V0.FontWeight;

import W.ComposablesKt;
import W.Composer;
import W.ComposerKt;
import W.CompositionLocalMap;
import W.RecomposeScopeImplKt;
import W.ScopeUpdateScope;
import W.State;
import W.Updater;

import aa.Unit;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b1.TextAlign;
import b1.TextOverflow;

import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.homescreen.models.HomeHeaderModel;
import com.mirotra.customer.core.homescreen.network.dto.ContentNewsDto;

import d1.Dp;
import d1.TextUnitKt;

import e0.ComposableLambdaKt;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import k0.Alignment;

import ma.Function0;
import ma.Function1;
import ma.Function2;

import na.Intrinsics;
import na.Lambda;

import o0.AlphaKt;
import o0.ClipKt;

import r0.ImageBitmap;

import w.ImageKt;

import w0.Painter;

import z.FlingBehavior;

/**
 * Composable views for the home screen news row: a horizontal lazy list of fixed-height cards, one
 * per news item.
 */
public final class HomeScreenNewsListViewKt {

    /**
     * Draws one news card of the given width and a fixed height of 192 dp. A null image shows the
     * placeholder drawable instead, and tapping the card opens the news through ActivityNavigator.
     */
    public static final void HomeScreenNewsItemView(ContentNewsDto news, ImageBitmap image, float width, Composer parentComposer, int changed) {
        Intrinsics.checkNotNullParameter(news, "news");
        // The group key must stay the same between compositions so that the restart lambda below
        // and the slot table line up with this call.
        Composer composer = parentComposer.q(-1980475064);
        if (ComposerKt.L()) {
            ComposerKt.U(-1980475064, changed, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenNewsItemView (HomeScreenNewsListView.kt:87)");
        }
        Painter placeholder = PainterResources_androidKt.c(2131231394, composer, 6);
        Context context = (Context) composer.F(AndroidCompositionLocals_androidKt.g());
        Modifier.Companion modifierCompanion = Modifier.a_5;
        Modifier modifierWidth = SizeKt.s(modifierCompanion, width);
        // Used for both the outer box and the clickable surface, so the two layers always have the
        // same height.
        float cardHeight = 192;
        Modifier modifierHeight = SizeKt.h(modifierWidth, Dp.l(cardHeight));
        MeasurePolicy boxMeasurePolicy = BoxKt.h(Alignment.a.o(), false);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap compositionLocalMap = composer.I();
        Modifier materializedModifier = ComposedModifierKt.e(composer, modifierHeight);
        ComposeUiNode.Companion uiNode = ComposeUiNode.h0;
        Function0 nodeFactory = uiNode.a();
        // Emit the box node and apply its measure policy, locals and modifier
        if (composer.v() == null) {
            ComposablesKt.d();
        }
        composer.s();
        if (composer.n()) {
            composer.z(nodeFactory);
        } else {
            composer.K();
        }
        Composer nodeUpdater = Updater.a(composer);
        Updater.b(nodeUpdater, boxMeasurePolicy, uiNode.e());
        Updater.b(nodeUpdater, compositionLocalMap, uiNode.g());
        Function2 setCompositeKeyHash = uiNode.b();
        // The key hash is written only when the node is new or the stored hash differs, which
        // avoids repeating the update on every recomposition.
        if (nodeUpdater.n() || !Intrinsics.areEqual(nodeUpdater.f(), Integer.valueOf(compositeKeyHash))) {
            nodeUpdater.N(Integer.valueOf(compositeKeyHash));
            nodeUpdater.B(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.b(nodeUpdater, materializedModifier, uiNode.f());
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.a;
        float horizontalPadding = 12;
        // Captures the context and news at composition time; the id and name are passed as they
        // are, even if null.
        final class OpenNewsClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onClick();
                return Unit.a;
            }

            public final void onClick() {
                ActivityNavigator.openNews(context, news.id, news.name);
            }

            OpenNewsClick() {
                super(0);
            }
        }
        // The card body: the image or placeholder fills the box, a small rounded surface sits in a
        // corner, and a translucent overlay at the bottom holds the title and date.
        final class NewsCardContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object p1, Object p2) {
                invoke((Composer) p1, ((Number) p2).intValue());
                return Unit.a;
            }

            public final void invoke(Composer cardComposer, int cardChanged) {
                // A bit pattern of 2 means no inputs changed, so a skippable composer can reuse
                // the previous content.
                if ((cardChanged & 0xb) == 2 && cardComposer.t()) {
                    cardComposer.A();
                    return;
                }
                if (ComposerKt.L()) {
                    ComposerKt.U(1792050495, cardChanged, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenNewsItemView.<anonymous>.<anonymous> (HomeScreenNewsListView.kt:105)");
                }
                Modifier.Companion cardModifierCompanion = Modifier.a_5;
                Modifier imageBoxModifier = SizeKt.e(cardModifierCompanion, 0.0F, 1, null);
                ImageBitmap imageBitmap2 = image;
                Painter painter2 = placeholder;
                ContentNewsDto contentNewsDto2 = news;
                Alignment.Companion alignments = Alignment.a;
                MeasurePolicy imageBoxMeasurePolicy = BoxKt.h(alignments.o(), false);
                int imageBoxKeyHash = ComposablesKt.a(cardComposer, 0);
                CompositionLocalMap imageBoxLocals = cardComposer.I();
                Modifier imageBoxMaterialized = ComposedModifierKt.e(cardComposer, imageBoxModifier);
                ComposeUiNode.Companion cardUiNode = ComposeUiNode.h0;
                Function0 imageBoxNodeFactory = cardUiNode.a();
                if (cardComposer.v() == null) {
                    ComposablesKt.d();
                }
                cardComposer.s();
                if (cardComposer.n()) {
                    cardComposer.z(imageBoxNodeFactory);
                } else {
                    cardComposer.K();
                }
                Composer imageBoxUpdater = Updater.a(cardComposer);
                Updater.b(imageBoxUpdater, imageBoxMeasurePolicy, cardUiNode.e());
                Updater.b(imageBoxUpdater, imageBoxLocals, cardUiNode.g());
                Function2 imageBoxSetKeyHash = cardUiNode.b();
                if (imageBoxUpdater.n() || !Intrinsics.areEqual(imageBoxUpdater.f(), Integer.valueOf(imageBoxKeyHash))) {
                    imageBoxUpdater.N(Integer.valueOf(imageBoxKeyHash));
                    imageBoxUpdater.B(Integer.valueOf(imageBoxKeyHash), imageBoxSetKeyHash);
                }
                Updater.b(imageBoxUpdater, imageBoxMaterialized, cardUiNode.f());
                BoxScope boxScope = BoxScopeInstance.a;
                // The two branches use different group keys so that switching between the bitmap
                // and the placeholder replaces the image node rather than reusing it.
                if (imageBitmap2 != null) {
                    cardComposer.X(-851476712);
                    ImageKt.b(imageBitmap2, "news", SizeKt.e(cardModifierCompanion, 0.0F, 1, null), null, ContentScale.a.a(), 0.0F, null, 0, cardComposer, 25016, 232);
                    cardComposer.L();
                } else {
                    cardComposer.X(-851189776);
                    ImageKt.a(painter2, "Placeholder", SizeKt.e(cardModifierCompanion, 0.0F, 1, null), null, ContentScale.a.a(), 0.0F, null, cardComposer, 25016, 104);
                    cardComposer.L();
                }
                Modifier cornerModifier = boxScope.b(cardModifierCompanion, alignments.n());
                float largePadding = 16;
                float cornerEndPadding = Dp.l(largePadding);
                // The corner surface is inset 16 dp from the top and from the end edge, and its
                // corners are rounded with a 15 dp radius.
                Modifier cornerSurfaceModifier = ClipKt.a(PaddingKt.m(cornerModifier, 0.0F, Dp.l(largePadding), cornerEndPadding, 0.0F, 9, null), RoundedCornerShapeKt.c(Dp.l(15)));
                long cornerColor = ColorResources_androidKt.a(2131099690, cardComposer, 6);
                float smallSize = 4;
                SurfaceKt.a(cornerSurfaceModifier, null, cornerColor, 0L, null, Dp.l(smallSize), NewsListComposableSingletons.INSTANCE.getCornerSurfaceContent(), cardComposer, 1769472, 26);
                // The overlay fills the width at 0.82 alpha and sizes to its content height. Only
                // its bottom two corners are rounded, at 17 dp.
                Modifier overlayModifier = AlphaKt.a(SizeKt.w(SizeKt.g(cardModifierCompanion, 0.0F, 1, null), null, false, 3, null), 0.82F);
                long overlayColor = ColorResources_androidKt.a(2131099689, cardComposer, 6);
                float overlayCornerRadius = 17;
                float overlayBottomStartRadius = Dp.l(overlayCornerRadius);
                Modifier overlayBoxModifier = boxScope.b(PaddingKt.k(BackgroundKt.a(overlayModifier, overlayColor, RoundedCornerShapeKt.e(0.0F, 0.0F, Dp.l(overlayCornerRadius), overlayBottomStartRadius, 3, null)), 0.0F, 0.0F, 3, null), alignments.b());
                MeasurePolicy overlayMeasurePolicy = BoxKt.h(alignments.o(), false);
                int overlayKeyHash = ComposablesKt.a(cardComposer, 0);
                CompositionLocalMap overlayLocals = cardComposer.I();
                Modifier overlayMaterialized = ComposedModifierKt.e(cardComposer, overlayBoxModifier);
                Function0 overlayNodeFactory = cardUiNode.a();
                if (cardComposer.v() == null) {
                    ComposablesKt.d();
                }
                cardComposer.s();
                if (cardComposer.n()) {
                    cardComposer.z(overlayNodeFactory);
                } else {
                    cardComposer.K();
                }
                Composer overlayUpdater = Updater.a(cardComposer);
                Updater.b(overlayUpdater, overlayMeasurePolicy, cardUiNode.e());
                Updater.b(overlayUpdater, overlayLocals, cardUiNode.g());
                Function2 overlaySetKeyHash = cardUiNode.b();
                if (overlayUpdater.n() || !Intrinsics.areEqual(overlayUpdater.f(), Integer.valueOf(overlayKeyHash))) {
                    overlayUpdater.N(Integer.valueOf(overlayKeyHash));
                    overlayUpdater.B(Integer.valueOf(overlayKeyHash), overlaySetKeyHash);
                }
                Updater.b(overlayUpdater, overlayMaterialized, cardUiNode.f());
                Modifier columnModifier = PaddingKt.j(boxScope.b(SizeKt.g(cardModifierCompanion, 0.0F, 1, null), alignments.b()), Dp.l(largePadding), Dp.l(8));
                MeasurePolicy columnMeasurePolicy = ColumnKt.a(Arrangement.a.g(), alignments.k(), cardComposer, 0);
                int columnKeyHash = ComposablesKt.a(cardComposer, 0);
                CompositionLocalMap columnLocals = cardComposer.I();
                Modifier columnMaterialized = ComposedModifierKt.e(cardComposer, columnModifier);
                Function0 columnNodeFactory = cardUiNode.a();
                if (cardComposer.v() == null) {
                    ComposablesKt.d();
                }
                cardComposer.s();
                if (cardComposer.n()) {
                    cardComposer.z(columnNodeFactory);
                } else {
                    cardComposer.K();
                }
                Composer columnUpdater = Updater.a(cardComposer);
                Updater.b(columnUpdater, columnMeasurePolicy, cardUiNode.e());
                Updater.b(columnUpdater, columnLocals, cardUiNode.g());
                Function2 columnSetKeyHash = cardUiNode.b();
                if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), Integer.valueOf(columnKeyHash))) {
                    columnUpdater.N(Integer.valueOf(columnKeyHash));
                    columnUpdater.B(Integer.valueOf(columnKeyHash), columnSetKeyHash);
                }
                Updater.b(columnUpdater, columnMaterialized, cardUiNode.f());
                ColumnScopeInstance columnScope = ColumnScopeInstance.a;
                String name = contentNewsDto2.name;
                // A null name becomes empty text, so the title line still takes up its space.
                if (name == null) {
                    name = "";
                }
                long titleFontSize = TextUnitKt.f(14);
                long titleLineHeight = TextUnitKt.f(20);
                FontWeight.Companion fontWeights = FontWeight.b;
                FontWeight titleWeight = fontWeights.i();
                long titleColor = ColorResources_androidKt.a(2131100940, cardComposer, 6);
                TextAlign.Companion textAligns = TextAlign.b;
                int titleAlign = textAligns.f();
                TextStyle textStyle = new TextStyle(titleColor, titleFontSize, titleWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, titleAlign, 0, titleLineHeight, null, null, null, 0, 0, null, 16613368, null);
                TextOverflow.Companion overflows = TextOverflow.a;
                int titleOverflow = overflows.b();
                // The title is limited to 2 lines and the date below to 1, and both use the
                // overflow style from overflows.b().
                TextKt.b(name, SizeKt.g(cardModifierCompanion, 0.0F, 1, null), 0L, 0L, null, null, null, 0L, null, null, 0L, titleOverflow, false, 2, 0, null, textStyle, cardComposer, 48, 3120, 55292);
                SpacerKt.a(SizeKt.h(cardModifierCompanion, Dp.l(smallSize)), cardComposer, 6);
                String formattedDate = CustomerFormatHelper.formatIsoDateTimeString(contentNewsDto2.publishDate);
                // When the date cannot be formatted, an empty string is shown instead of null.
                String dateText = formattedDate == null ? "" : formattedDate;
                long dateFontSize = TextUnitKt.f(12);
                long dateLineHeight = TextUnitKt.f(16);
                FontWeight dateWeight = fontWeights.d();
                long dateColor = ColorResources_androidKt.a(2131100940, cardComposer, 6);
                int dateAlign = textAligns.f();
                TextStyle textStyle2 = new TextStyle(dateColor, dateFontSize, dateWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, dateAlign, 0, dateLineHeight, null, null, null, 0, 0, null, 16613368, null);
                int dateOverflow = overflows.b();
                TextKt.b(dateText, SizeKt.g(cardModifierCompanion, 0.0F, 1, null), 0L, 0L, null, null, null, 0L, null, null, 0L, dateOverflow, false, 1, 0, null, textStyle2, cardComposer, 48, 3120, 55292);
                // Each of these three calls closes one node opened above: the column, the overlay
                // and the image box, innermost first. Their order and count must match the opened
                // nodes.
                cardComposer.U();
                cardComposer.U();
                cardComposer.U();
                if (ComposerKt.L()) {
                    ComposerKt.T();
                }
            }

            NewsCardContent() {
                super(2);
            }
        }
        // The horizontal 12 dp padding is applied before the shadow and the click area, so both
        // the shadow and the tap target are drawn inside the padded bounds.
        Modifier modifierCustomShadow = ModifierExtensionsKt.customShadow(PaddingKt.m(modifierCompanion, Dp.l(horizontalPadding), 0.0F, Dp.l(horizontalPadding), 0.0F, 10, null), 0L, 0.0F, 0.0F, 0.0F, 0.0F, composer, 6, 31);
        Modifier modifierWidth2 = SizeKt.s(ClickableKt.d(modifierCustomShadow, false, null, null, new OpenNewsClick(), 7, null), width);
        Modifier layer1Height = SizeKt.h(modifierWidth2, Dp.l(cardHeight));
        SurfaceKt.a(layer1Height, null, 0L, 0L, null, Dp.l(0), ComposableLambdaKt.e(1792050495, true, new NewsCardContent(), composer, 54), composer, 1769472, 30);
        composer.U();
        if (ComposerKt.L()) {
            ComposerKt.T();
        }
        // The scope is null when nothing here was read from observable state. Otherwise the
        // restart lambda re-runs this view with the same arguments, and changed | 1 forces it to
        // recompose.
        ScopeUpdateScope scopeUpdateScope = composer.x();
        if (scopeUpdateScope != null) {
            final class ItemViewRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer restartComposer, int force) {
                    HomeScreenNewsListViewKt.HomeScreenNewsItemView(news, image, width, restartComposer, RecomposeScopeImplKt.a(changed | 1));
                }

                ItemViewRestart() {
                    super(2);
                }
            }
            scopeUpdateScope.a(new ItemViewRestart());
        }
    }

    /**
     * Shows the news as a horizontally scrolling row. When the news list is empty, nothing is
     * emitted at all, not even an empty row.
     */
    public static final void HomeScreenNewsListView(HomeHeaderModel viewModel, Composer parentComposer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composer = parentComposer.q(303209599);
        if (ComposerKt.L()) {
            ComposerKt.U(303209599, changed, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenNewsListView (HomeScreenNewsListView.kt:54)");
        }
        // Both flows start from empty defaults, so the first composition draws nothing until the
        // news arrives.
        State newsListState = f0.c_2.d(viewModel.getNews(), ba.r_2.n(), composer, 56);
        State imageMapState = f0.c_2.d(viewModel.getNewsImages(), ba.K_2.h(), composer, 56);
        // Each card is given the full screen width in dp, so one card fills the screen and
        // neighbours are separated by 12 dp of spacing.
        float screenWidth = Dp.l(((Configuration) composer.F(AndroidCompositionLocals_androidKt.f())).screenWidthDp);
        float spacing = Dp.l(12);
        if (!((Collection) newsListValue(newsListState)).isEmpty()) {
            LazyListState listState = LazyListStateKt.c(0, 0, composer, 0, 3);
            // The fling behavior is created from the list state, so flings are tied to this list's
            // scroll position.
            FlingBehavior flingBehavior = A.f_2.d(listState, null, composer, 0, 2);
            Modifier modifierFillMaxWidth = SizeKt.g(Modifier.a_5, 0.0F, 1, null);
            PaddingValues paddingVerticalValues = PaddingKt.c(0.0F, 0.0F, 3, null);
            Arrangement.f_2 arrangementSpacedBy = Arrangement.a.n(spacing);
            composer.X(970793572);
            // Rebuild the row content only when the news, the images or the width change
            boolean invalid = composer.W(newsListState) | composer.W(imageMapState) | composer.g(screenWidth);
            Object remembered = composer.f();
            // The remembered lambda is reused unless an input changed or the slot is still empty
            // on the first composition.
            if (invalid || remembered == Composer.a.a()) {
                final class NewsRowContent extends Lambda implements Function1 {
                    NewsRowContent() {
                        super(1);
                    }

                    /**
                     * Reads the news list state only when the lazy row builds its items. It
                     * registers one item per news entry, with no stable keys and a null content
                     * type.
                     */
                    public final void invoke(LazyListScope lazyRow) {
                        Intrinsics.checkNotNullParameter(lazyRow, "$this$LazyRow");
                        List list = HomeScreenNewsListViewKt.getNewsList(newsListState);
                        float f = screenWidth;
                        State images = imageMapState;
                        NewsListKeyLambda newsListKeyLambda = NewsListKeyLambda.INSTANCE;
                        lazyRow.e(list.size(), null, new NewsListItemTypeLambda(newsListKeyLambda, list), ComposableLambdaKt.c(-632812321, true, new NewsListItemContentLambda(list, f, images)));
                    }

                    @Override
                    public Object invoke(Object receiver) {
                        invoke((LazyListScope) receiver);
                        return Unit.a;
                    }
                }
                remembered = new NewsRowContent();
                composer.N(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composer.L();
            LazyDslKt.b(modifierFillMaxWidth, listState, paddingVerticalValues, false, arrangementSpacedBy, null, flingBehavior, false, function1, composer, 24966, 168);
        }
        if (ComposerKt.L()) {
            ComposerKt.T();
        }
        ScopeUpdateScope scopeUpdateScope = composer.x();
        if (scopeUpdateScope != null) {
            final class ListViewRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer restartComposer, int force) {
                    HomeScreenNewsListViewKt.HomeScreenNewsListView(viewModel, restartComposer, RecomposeScopeImplKt.a(changed | 1));
                }

                ListViewRestart() {
                    super(2);
                }
            }
            scopeUpdateScope.a(new ListViewRestart());
        }
    }

    /**
     * Unchecked cast of the state value; the state has to hold a list.
     */
    private static final List<ContentNewsDto> newsListValue(State state) {
        return (List) state.getValue();
    }

    private static final Map<String, ImageBitmap> imageMapValue(State state) {
        return (Map) state.getValue();
    }

    /**
     * Public accessor so that the separate item lambdas can read the state.
     */
    public static final List getNewsList(State state) {
        return newsListValue(state);
    }

    public static final Map getImageMap(State state) {
        return imageMapValue(state);
    }
}
