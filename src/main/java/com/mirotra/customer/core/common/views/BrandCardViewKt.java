package com.mirotra.customer.core.common.views;

import C.Arrangement;
import C.BoxScope;
import C.ColumnKt;
import C.ColumnScopeInstance;
import C.RowKt;
import C.RowScopeInstance;
import C.SpacerKt;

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

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import b1.TextOverflow;

import ba.CollectionsKt;
import ba.MapsKt;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.common.viewModels.BrandsViewModel;
import com.mirotra.customer.core.store.network.dtos.BrandDto;
import com.mirotra.customer.core.store.network.dtos.ImageDto;

import d1.Dp;
import d1.TextUnitKt;

import e0.ComposableLambdaKt;

import f0.LiveDataAdapterKt;

import java.util.List;
import java.util.Map;

import k0.Alignment;

import ma.Function0;
import ma.Function2;

import na.Intrinsics;
import na.Lambda;

import o0.AlphaKt;

import r0.ColorFilter;
import r0.ImageBitmap;

import w.ImageKt;

import w0.Painter;

import wa.StringsKt;

/**
 * Compose card for one brand: a fixed-height clickable surface whose background is the brand's
 * first image when it has been loaded, and a tinted placeholder icon otherwise.
 */
public final class BrandCardViewKt {
    public static final void BrandCardView(BrandDto brand, Function0 onClick, BrandsViewModel viewModel, Composer composer, int changed) {
        Intrinsics.h(brand, "brand");
        Intrinsics.h(onClick, "onClick");
        Intrinsics.h(viewModel, "viewModel");
        Composer restartComposer = composer.q(1138845579);
        if (ComposerKt.L()) {
            ComposerKt.U(1138845579, changed, -1, "com.mirotra.customer.core.common.views.BrandCardView (BrandCardView.kt:42)");
        }
        Painter emptyBrandIcon = PainterResources_androidKt.c(R.drawable.ic_add_photo_35, restartComposer, 6);
        // The image map is observed from the view model and starts as an empty map, so every card
        // shows the placeholder until an entry for its image id arrives, and then recomposes.
        State brandsImages = LiveDataAdapterKt.d(viewModel.getImagesLiveData(), MapsKt.h(), restartComposer, 56);
        Modifier.Companion companion = Modifier.a_5;
        Modifier topPadded = SizeKt.g(PaddingKt.m(companion, 0.0f, Dp.l(12), 0.0f, 0.0f, 13, null), 0.0f, 1, null);
        // Used twice, for the outer box and for the clickable surface, so both stay 192 dp tall;
        // change them together.
        float cardHeight = 192;
        Modifier boxModifier = SizeKt.h(topPadded, Dp.l(cardHeight));
        MeasurePolicy boxPolicy = BoxKt.h(Alignment.a.o(), false);
        int keyHash = ComposablesKt.a(restartComposer, 0);
        CompositionLocalMap localMap = restartComposer.I();
        Modifier materialized = ComposedModifierKt.e(restartComposer, boxModifier);
        ComposeUiNode.Companion node = ComposeUiNode.h0;
        Function0 factory = node.a();
        // The node must be created inside a UI applier; this check runs before the node is
        // emitted, so a wrong applier fails before anything is inserted.
        if (restartComposer.v() == null) {
            ComposablesKt.d();
        }
        restartComposer.s();
        // When inserting, a new node is built from the factory; otherwise the existing node is
        // reused and only the properties that changed are set below.
        if (restartComposer.n()) {
            restartComposer.z(factory);
        } else {
            restartComposer.K();
        }
        Composer updater = Updater.a(restartComposer);
        Updater.b(updater, boxPolicy, node.e());
        Updater.b(updater, localMap, node.g());
        Function2 setKeyHash = node.b();
        // The composite key hash is written only on insert or when it differs from the stored one,
        // which avoids resetting it on every recomposition.
        if (updater.n() || !Intrinsics.c(updater.f(), Integer.valueOf(keyHash))) {
            updater.N(Integer.valueOf(keyHash));
            updater.B(Integer.valueOf(keyHash), setKeyHash);
        }
        Updater.b(updater, materialized, node.f());
        BoxScopeInstance boxScope = BoxScopeInstance.a;

        // Card content: the brand image (or a placeholder) under a panel with the name and description.
        final class CardContent extends Lambda implements Function2 {
            final BrandDto brand;
            final Painter emptyBrandIcon;
            final State brandsImages;

            CardContent(BrandDto brand, Painter emptyBrandIcon, State brandsImages) {
                super(2);
                this.brand = brand;
                this.emptyBrandIcon = emptyBrandIcon;
                this.brandsImages = brandsImages;
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            }

            public final void invoke(Composer composer, int changed) {
                // Skips recomposition when the changed bits report no parameter changes and the
                // composer allows skipping.
                if ((changed & 11) == 2 && composer.t()) {
                    composer.A();
                    return;
                }
                if (ComposerKt.L()) {
                    ComposerKt.U(669671810, changed, -1, "com.mirotra.customer.core.common.views.BrandCardView.<anonymous>.<anonymous> (BrandCardView.kt:61)");
                }
                Modifier.Companion companion = Modifier.a_5;
                Modifier fillMax = SizeKt.e(companion, 0.0f, 1, null);
                BrandDto brandDto = brand;
                Painter icon = emptyBrandIcon;
                State images = brandsImages;
                Alignment.Companion alignment = Alignment.a;
                MeasurePolicy rootPolicy = BoxKt.h(alignment.o(), false);
                int rootKeyHash = ComposablesKt.a(composer, 0);
                CompositionLocalMap rootLocals = composer.I();
                Modifier rootMaterialized = ComposedModifierKt.e(composer, fillMax);
                ComposeUiNode.Companion node = ComposeUiNode.h0;
                Function0 rootFactory = node.a();
                if (composer.v() == null) {
                    ComposablesKt.d();
                }
                composer.s();
                if (composer.n()) {
                    composer.z(rootFactory);
                } else {
                    composer.K();
                }
                Composer rootUpdater = Updater.a(composer);
                Updater.b(rootUpdater, rootPolicy, node.e());
                Updater.b(rootUpdater, rootLocals, node.g());
                Function2 rootSetKeyHash = node.b();
                if (rootUpdater.n() || !Intrinsics.c(rootUpdater.f(), Integer.valueOf(rootKeyHash))) {
                    rootUpdater.N(Integer.valueOf(rootKeyHash));
                    rootUpdater.B(Integer.valueOf(rootKeyHash), rootSetKeyHash);
                }
                Updater.b(rootUpdater, rootMaterialized, node.f());
                BoxScope boxScope = BoxScopeInstance.a;
                List<ImageDto> imageList = brandDto.getImageList();
                ImageDto imageDto;
                String imageId;
                // Only the first image of the list is used; a null list, an empty list or a first
                // entry without an id all lead to the placeholder.
                if (imageList == null || (imageDto = (ImageDto) CollectionsKt.e0(imageList)) == null) {
                    imageId = null;
                } else {
                    imageId = imageDto.imageId;
                }
                // An id is not enough: the bitmap must already be in the loaded map, so the
                // non-null check on the next lookup holds for this pass.
                if (imageId != null && BrandCardViewKt.BrandCardView$lambda$0(images).containsKey(imageId)) {
                    // Distinct group keys for the two branches keep switching between bitmap and
                    // placeholder from reusing the other branch's slots.
                    composer.X(1070296385);
                    ImageBitmap imageBitmap = BrandCardViewKt.BrandCardView$lambda$0(images).get(imageId);
                    Intrinsics.e(imageBitmap);
                    ImageKt.b(imageBitmap, "Brand background", SizeKt.e(companion, 0.0f, 1, null), null, ContentScale.a.b(), 0.0f, null, 0, composer, 25016, 232);
                    composer.L();
                } else {
                    composer.X(1070671826);
                    // The placeholder is drawn on a border-colored background, inset 32 dp and
                    // tinted with the high-emphasis text color.
                    ImageKt.a(icon, "Empty Brand Icon", PaddingKt.i(SizeKt.e(BackgroundKt.b(companion, ColorResources_androidKt.a(R.color.border_default, composer, 6), null, 2, null), 0.0f, 1, null), Dp.l(32)), null, ContentScale.a.c(), 0.0f, ColorFilter.Companion.b(ColorFilter.b, ColorResources_androidKt.a(R.color.element_text_high, composer, 6), 0, 2, null), composer, 24632, 40);
                    composer.L();
                }
                // Semi-transparent panel holding the brand's name and description.
                Modifier overlay = AlphaKt.a(SizeKt.w(SizeKt.g(companion, 0.0f, 1, null), null, false, 3, null), 0.82f);
                long overlayColor = ColorResources_androidKt.a(R.color.border_default, composer, 6);
                float cornerRadius = 17;
                float bottomCornerRadius = Dp.l(cornerRadius);
                // Only the bottom two corners are rounded, by 17 dp, matching the surface's corner
                // radius so the panel follows the card's outline; the panel is aligned to the
                // bottom of the box.
                Modifier overlayModifier = boxScope.b(BackgroundKt.a(overlay, overlayColor, RoundedCornerShapeKt.e(0.0f, 0.0f, Dp.l(cornerRadius), bottomCornerRadius, 3, null)), alignment.b());
                MeasurePolicy overlayPolicy = BoxKt.h(alignment.o(), false);
                int overlayKeyHash = ComposablesKt.a(composer, 0);
                CompositionLocalMap overlayLocals = composer.I();
                Modifier overlayMaterialized = ComposedModifierKt.e(composer, overlayModifier);
                Function0 overlayFactory = node.a();
                if (composer.v() == null) {
                    ComposablesKt.d();
                }
                composer.s();
                if (composer.n()) {
                    composer.z(overlayFactory);
                } else {
                    composer.K();
                }
                Composer overlayUpdater = Updater.a(composer);
                Updater.b(overlayUpdater, overlayPolicy, node.e());
                Updater.b(overlayUpdater, overlayLocals, node.g());
                Function2 overlaySetKeyHash = node.b();
                if (overlayUpdater.n() || !Intrinsics.c(overlayUpdater.f(), Integer.valueOf(overlayKeyHash))) {
                    overlayUpdater.N(Integer.valueOf(overlayKeyHash));
                    overlayUpdater.B(Integer.valueOf(overlayKeyHash), overlaySetKeyHash);
                }
                Updater.b(overlayUpdater, overlayMaterialized, node.f());
                Modifier columnModifier = PaddingKt.i(SizeKt.g(companion, 0.0f, 1, null), Dp.l(16));
                Arrangement arrangement = Arrangement.a;
                MeasurePolicy columnPolicy = ColumnKt.a(arrangement.g(), alignment.k(), composer, 0);
                int columnKeyHash = ComposablesKt.a(composer, 0);
                CompositionLocalMap columnLocals = composer.I();
                Modifier columnMaterialized = ComposedModifierKt.e(composer, columnModifier);
                Function0 columnFactory = node.a();
                if (composer.v() == null) {
                    ComposablesKt.d();
                }
                composer.s();
                if (composer.n()) {
                    composer.z(columnFactory);
                } else {
                    composer.K();
                }
                Composer columnUpdater = Updater.a(composer);
                Updater.b(columnUpdater, columnPolicy, node.e());
                Updater.b(columnUpdater, columnLocals, node.g());
                Function2 columnSetKeyHash = node.b();
                if (columnUpdater.n() || !Intrinsics.c(columnUpdater.f(), Integer.valueOf(columnKeyHash))) {
                    columnUpdater.N(Integer.valueOf(columnKeyHash));
                    columnUpdater.B(Integer.valueOf(columnKeyHash), columnSetKeyHash);
                }
                Updater.b(columnUpdater, columnMaterialized, node.f());
                ColumnScopeInstance columnScope = ColumnScopeInstance.a;
                Alignment.Vertical rowAlignment = alignment.i();
                MeasurePolicy rowPolicy = RowKt.b(arrangement.f(), rowAlignment, composer, 48);
                int rowKeyHash = ComposablesKt.a(composer, 0);
                CompositionLocalMap rowLocals = composer.I();
                Modifier rowMaterialized = ComposedModifierKt.e(composer, companion);
                Function0 rowFactory = node.a();
                if (composer.v() == null) {
                    ComposablesKt.d();
                }
                composer.s();
                if (composer.n()) {
                    composer.z(rowFactory);
                } else {
                    composer.K();
                }
                Composer rowUpdater = Updater.a(composer);
                Updater.b(rowUpdater, rowPolicy, node.e());
                Updater.b(rowUpdater, rowLocals, node.g());
                Function2 rowSetKeyHash = node.b();
                if (rowUpdater.n() || !Intrinsics.c(rowUpdater.f(), Integer.valueOf(rowKeyHash))) {
                    rowUpdater.N(Integer.valueOf(rowKeyHash));
                    rowUpdater.B(Integer.valueOf(rowKeyHash), rowSetKeyHash);
                }
                Updater.b(rowUpdater, rowMaterialized, node.f());
                RowScopeInstance rowScope = RowScopeInstance.a;
                // A missing name is shown as an empty single-line title, ellipsized when too long.
                String displayName = brandDto.getDisplayName();
                if (displayName == null) {
                    displayName = "";
                }
                String title = displayName;
                long titleSize = TextUnitKt.f(16);
                FontWeight.Companion fontWeights = FontWeight.b;
                TextOverflow.Companion overflow = TextOverflow.a;
                TextKt.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null, new TextStyle(ColorResources_androidKt.a(R.color.element_text_high, composer, 6), titleSize, fontWeights.i(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null), composer, 0, 3120, 55294);
                composer.U();
                SpacerKt.a(SizeKt.h(companion, Dp.l(8)), composer, 6);
                String descriptionText = brandDto.getDescriptionText();
                // A null or blank description is replaced by an empty string; at most two lines
                // are shown, with an ellipsis.
                if (descriptionText == null || StringsKt.u(descriptionText)) {
                    descriptionText = "";
                }
                TextKt.b(descriptionText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 2, 0, null, new TextStyle(ColorResources_androidKt.a(R.color.element_text_medium, composer, 6), TextUnitKt.f(12), fontWeights.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null), composer, 0, 3120, 55294);
                // These four closing calls end the row, column, panel box and root box in reverse
                // order of opening; their count must match the nodes started above.
                composer.U();
                composer.U();
                composer.U();
                if (ComposerKt.L()) {
                    ComposerKt.T();
                }
            }
        }
        // The click handler is attached to the whole 192 dp card, over the shadow; the surface
        // gets 17 dp rounded corners and zero elevation.
        SurfaceKt.a(SizeKt.g(ClickableKt.d(SizeKt.h(ModifierExtensionsKt.customShadow$default(companion, 0L, 0.0f, 0.0f, 0.0f, 0.0f, restartComposer, 6, 31), Dp.l(cardHeight)), false, null, null, onClick, 7, null), 0.0f, 1, null), RoundedCornerShapeKt.c(Dp.l(17)), 0L, 0L, null, Dp.l(0), ComposableLambdaKt.e(669671810, true, new CardContent(brand, emptyBrandIcon, brandsImages), restartComposer, 54), restartComposer, 1769472, 28);
        restartComposer.U();
        if (ComposerKt.L()) {
            ComposerKt.T();
        }
        // Registers a restart so this scope can recompose on its own with the same arguments; the
        // stored changed bits are reused with the forced bit set.
        ScopeUpdateScope updateScope = restartComposer.x();
        if (updateScope != null) {
            // Re-invokes the card when its scope is recomposed.
            final class CardRestart extends Lambda implements Function2 {
                final BrandDto brand;
                final Function0 onClick;
                final BrandsViewModel viewModel;
                final int changed;

                CardRestart(BrandDto brand, Function0 onClick, BrandsViewModel viewModel, int changed) {
                    super(2);
                    this.brand = brand;
                    this.onClick = onClick;
                    this.viewModel = viewModel;
                    this.changed = changed;
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer, int force) {
                    BrandCardViewKt.BrandCardView(brand, onClick, viewModel, composer, RecomposeScopeImplKt.a(changed | 1));
                }
            }
            updateScope.a(new CardRestart(brand, onClick, viewModel, changed));
        }
    }

    // Reads the current value of the brand images state.
    private static final Map<String, ImageBitmap> BrandCardView$lambda$0(State<? extends Map<String, ? extends ImageBitmap>> state) {
        return (Map) state.getValue();
    }
}
