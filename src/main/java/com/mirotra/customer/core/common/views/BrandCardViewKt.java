/*
 * Draws a clickable brand card with Jetpack Compose: a fixed-height outer box holds a Surface
 * whose content shows the brand's first image bitmap, or a tinted placeholder icon, with a
 * translucent panel at the bottom carrying the brand's name and description. BrandCardView
 * observes the view model's images LiveData and builds the outer box node. It passes onClick into
 * the surface's modifier chain and hands the brand, placeholder painter and images state to
 * CardContent, which builds the inner node tree. CardContent reads the bitmap map through
 * BrandCardView$lambda$0. When the runtime asks for a restart, CardRestart calls BrandCardView
 * again with the arguments it captured.
 */
package com.mirotra.customer.core.common.views;

import C.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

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

import w.BackgroundKt;
import w.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import b1.TextOverflow;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.common.viewModels.BrandsViewModel;
import com.mirotra.customer.core.store.network.dtos.BrandDto;
import com.mirotra.customer.core.store.network.dtos.ImageDto;

import d1.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import java.util.List;
import java.util.Map;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.draw.AlphaKt;

import r0.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;

import w.ImageKt;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.text.StringsKt;

public final class BrandCardViewKt {
    /**
     * The three object arguments are checked for null up front, so a null fails before any group
     * is opened. Everything between startRestartGroup here and endRestartGroup below must stay
     * balanced, or the composer's group stack breaks.
     */
    public static final void BrandCardView(BrandDto brand, Function0 onClick, BrandsViewModel viewModel, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.startRestartGroup(1138845579);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1138845579, changed, -1, "com.mirotra.customer.core.common.views.BrandCardView (BrandCardView.kt:42)");
        }
        // The placeholder painter is resolved once in this scope and captured by CardContent, so
        // the inner lambda does not resolve the resource itself.
        Painter emptyBrandIcon = PainterResources_androidKt.painterResource(R.drawable.ic_add_photo_35, restartComposer, 6);
        // Until the LiveData holds a map, the empty map is returned, so the first frames show the
        // placeholder even when the brand has an image.
        State brandsImages = LiveDataAdapterKt.observeAsState(viewModel.getImagesLiveData(), MapsKt.emptyMap(), restartComposer, 56);
        Modifier.Companion companion = Modifier.Companion;
        Modifier topPadded = SizeKt.g(PaddingKt.m(companion, 0.0f, Dp.l(12), 0.0f, 0.0f, 13, null), 0.0f, 1, null);
        // The same height value sizes both this outer box and the surface inside it at the call
        // below, keeping the two the same height.
        float cardHeight = 192;
        Modifier boxModifier = SizeKt.h(topPadded, Dp.l(cardHeight));
        // A top-start box policy with min constraints not propagated; the surface is the only
        // child placed in it.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // The key hash, composition locals and materialized modifier are gathered before the node
        // is created, because they are applied to that node straight after.
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, boxModifier);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 factory = node.getConstructor();
        // A missing applier means this composable is running outside a UI composition, which
        // invalidApplier reports.
        if (restartComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        // On first composition a new layout node is built from the constructor factory; on later
        // passes the existing node is reused instead of being rebuilt.
        if (restartComposer.getInserting()) {
            restartComposer.createNode(factory);
        } else {
            restartComposer.useNode();
        }
        Composer updater = Updater.a(restartComposer);
        Updater.b(updater, boxPolicy, node.getSetMeasurePolicy());
        Updater.b(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setKeyHash = node.getSetCompositeKeyHash();
        // The key hash is written to the node only when inserting or when it differs from the
        // remembered one, which avoids reapplying it on every recomposition.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
            updater.updateRememberedValue(Integer.valueOf(keyHash));
            updater.apply(Integer.valueOf(keyHash), setKeyHash);
        }
        Updater.b(updater, materialized, node.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

        // Card content: the brand image (or a placeholder) under a panel with the name and description.
        final class CardContent extends Lambda implements Function2 {
            /**
             * Values captured from BrandCardView; images is the observed State, so reading it
             * inside this lambda ties recomposition of the content to changes in the map.
             */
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
                // Generic Function2 entry used by the runtime; it unboxes the int and forwards to
                // the typed invoke.
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                // When the composer allows skipping and the change flags match the tested pattern,
                // the whole body is skipped and the previous output is kept.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(669671810, changed, -1, "com.mirotra.customer.core.common.views.BrandCardView.<anonymous>.<anonymous> (BrandCardView.kt:61)");
                }
                Modifier.Companion companion = Modifier.Companion;
                Modifier fillMax = SizeKt.e(companion, 0.0f, 1, null);
                BrandDto brandDto = brand;
                Painter icon = emptyBrandIcon;
                State images = brandsImages;
                Alignment.Companion alignment = Alignment.Companion;
                // The root box fills the surface so the image and the overlay panel stack inside
                // it.
                MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                int rootKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
                Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, fillMax);
                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                Function0 rootFactory = node.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rootFactory);
                } else {
                    composer.useNode();
                }
                Composer rootUpdater = Updater.a(composer);
                Updater.b(rootUpdater, rootPolicy, node.getSetMeasurePolicy());
                Updater.b(rootUpdater, rootLocals, node.getSetResolvedCompositionLocals());
                Function2 rootSetKeyHash = node.getSetCompositeKeyHash();
                if (rootUpdater.getInserting() || !Intrinsics.areEqual(rootUpdater.rememberedValue(), Integer.valueOf(rootKeyHash))) {
                    rootUpdater.updateRememberedValue(Integer.valueOf(rootKeyHash));
                    rootUpdater.apply(Integer.valueOf(rootKeyHash), rootSetKeyHash);
                }
                Updater.b(rootUpdater, rootMaterialized, node.getSetModifier());
                BoxScope boxScope = BoxScopeInstance.INSTANCE;
                // The image id is taken only from the first entry: a null list, an empty list or a
                // null first entry all give a null id.
                List<ImageDto> imageList = brandDto.getImageList();
                ImageDto imageDto;
                String imageId;
                if (imageList == null || (imageDto = (ImageDto) CollectionsKt.firstOrNull(imageList)) == null) {
                    imageId = null;
                } else {
                    imageId = imageDto.imageId;
                }
                // The bitmap is drawn only when the id exists and the map already holds it. For
                // example, with a first image id of "a", the map {"a": bitmap} draws the bitmap,
                // while an empty map shows the placeholder.
                if (imageId != null && BrandCardViewKt.BrandCardView$lambda$0(images).containsKey(imageId)) {
                    // Each branch uses its own replace-group key, so switching between bitmap and
                    // placeholder replaces the group instead of reusing the other branch's slots.
                    composer.startReplaceGroup(1070296385);
                    ImageBitmap imageBitmap = (ImageBitmap) BrandCardViewKt.BrandCardView$lambda$0(images).get(imageId);
                    // containsKey passed, but an entry whose value is null still throws here
                    // rather than falling back to the placeholder.
                    Intrinsics.checkNotNull(imageBitmap);
                    ImageKt.b(imageBitmap, "Brand background", SizeKt.e(companion, 0.0f, 1, null), null, ContentScale.Companion.getFillBounds(), 0.0f, null, 0, composer, 25016, 232);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1070671826);
                    // The placeholder reuses the border color as its background and tints the icon
                    // with the high-emphasis text color.
                    ImageKt.a(icon, "Empty Brand Icon", PaddingKt.i(SizeKt.e(BackgroundKt.b(companion, ColorResources_androidKt.colorResource(R.color.border_default, composer, 6), null, 2, null), 0.0f, 1, null), Dp.l(32)), null, ContentScale.Companion.getFit(), 0.0f, ColorFilter.Companion.b(ColorFilter.b, ColorResources_androidKt.colorResource(R.color.element_text_high, composer, 6), 0, 2, null), composer, 24632, 40);
                    composer.endReplaceGroup();
                }
                // Semi-transparent panel holding the brand's name and description.
                Modifier overlay = AlphaKt.alpha(SizeKt.w(SizeKt.g(companion, 0.0f, 1, null), null, false, 3, null), 0.82f);
                // The same border color as the placeholder background, drawn at 0.82 alpha, so the
                // panel is partly see-through over the bitmap.
                long overlayColor = ColorResources_androidKt.colorResource(R.color.border_default, composer, 6);
                // The value 17 matches the one passed to the surface's shape call, so the panel's
                // shape follows the card's outline.
                float cornerRadius = 17;
                float bottomCornerRadius = Dp.l(cornerRadius);
                // Aligned to the bottom center of the root box, so the panel lies over the lower
                // part of the image.
                Modifier overlayModifier = boxScope.align(BackgroundKt.a(overlay, overlayColor, RoundedCornerShapeKt.e(0.0f, 0.0f, Dp.l(cornerRadius), bottomCornerRadius, 3, null)), alignment.getBottomCenter());
                MeasurePolicy overlayPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                int overlayKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap overlayLocals = composer.getCurrentCompositionLocalMap();
                Modifier overlayMaterialized = ComposedModifierKt.materializeModifier(composer, overlayModifier);
                Function0 overlayFactory = node.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(overlayFactory);
                } else {
                    composer.useNode();
                }
                Composer overlayUpdater = Updater.a(composer);
                Updater.b(overlayUpdater, overlayPolicy, node.getSetMeasurePolicy());
                Updater.b(overlayUpdater, overlayLocals, node.getSetResolvedCompositionLocals());
                Function2 overlaySetKeyHash = node.getSetCompositeKeyHash();
                if (overlayUpdater.getInserting() || !Intrinsics.areEqual(overlayUpdater.rememberedValue(), Integer.valueOf(overlayKeyHash))) {
                    overlayUpdater.updateRememberedValue(Integer.valueOf(overlayKeyHash));
                    overlayUpdater.apply(Integer.valueOf(overlayKeyHash), overlaySetKeyHash);
                }
                Updater.b(overlayUpdater, overlayMaterialized, node.getSetModifier());
                // The column carries the panel's inner padding; the row and the description are
                // stacked inside it.
                Modifier columnModifier = PaddingKt.i(SizeKt.g(companion, 0.0f, 1, null), Dp.l(16));
                Arrangement arrangement = Arrangement.INSTANCE;
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.g(), alignment.getStart(), composer, 0);
                int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                Function0 columnFactory = node.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(columnFactory);
                } else {
                    composer.useNode();
                }
                Composer columnUpdater = Updater.a(composer);
                Updater.b(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
                Updater.b(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
                Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
                if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                    columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                    columnUpdater.apply(Integer.valueOf(columnKeyHash), columnSetKeyHash);
                }
                Updater.b(columnUpdater, columnMaterialized, node.getSetModifier());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                Alignment.Vertical rowAlignment = alignment.getCenterVertically();
                // The row has no modifiers of its own, so it is materialized from the bare
                // Modifier companion.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.f(), rowAlignment, composer, 48);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, companion);
                Function0 rowFactory = node.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                Composer rowUpdater = Updater.a(composer);
                Updater.b(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
                Updater.b(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
                Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    rowUpdater.updateRememberedValue(Integer.valueOf(rowKeyHash));
                    rowUpdater.apply(Integer.valueOf(rowKeyHash), rowSetKeyHash);
                }
                Updater.b(rowUpdater, rowMaterialized, node.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                String displayName = brandDto.getDisplayName();
                // A missing display name is drawn as an empty title rather than failing.
                if (displayName == null) {
                    displayName = "";
                }
                String title = displayName;
                long titleSize = TextUnitKt.getSp(16);
                FontWeight.Companion fontWeights = FontWeight.Companion;
                TextOverflow.Companion overflow = TextOverflow.a;
                TextKt.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null, Q0.TextStyle.a(ColorResources_androidKt.colorResource(R.color.element_text_high, composer, 6), titleSize, fontWeights.getW700(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null), composer, 0, 3120, 55294);
                // Closes the row, so the spacer and description that follow are children of the
                // column, not the row.
                composer.endNode();
                // Vertical gap between the title row and the description.
                SpacerKt.Spacer(SizeKt.h(companion, Dp.l(8)), composer, 6);
                String descriptionText = brandDto.getDescriptionText();
                // Null and blank descriptions both become empty, so a value such as "   " is not
                // drawn as whitespace.
                if (descriptionText == null || StringsKt.isBlank(descriptionText)) {
                    descriptionText = "";
                }
                TextKt.b(descriptionText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 2, 0, null, Q0.TextStyle.a(ColorResources_androidKt.colorResource(R.color.element_text_medium, composer, 6), TextUnitKt.getSp(12), fontWeights.getW500(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null), composer, 0, 3120, 55294);
                // Closes the column, the overlay box and the root box in reverse order of opening;
                // together with the row closed earlier, this balances the four nodes started in
                // this lambda.
                composer.endNode();
                composer.endNode();
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // The surface gets the custom shadow, the card height, onClick through ClickableKt and a
        // zero-value elevation argument. The composable lambda key matches the trace key inside
        // CardContent.
        SurfaceKt.a(SizeKt.g(ClickableKt.d(SizeKt.h(ModifierExtensionsKt.customShadow(companion, 0L, 0.0f, 0.0f, 0.0f, 0.0f, restartComposer, 6, 31), Dp.l(cardHeight)), false, null, null, onClick, 7, null), 0.0f, 1, null), RoundedCornerShapeKt.c(Dp.l(17)), 0L, 0L, null, Dp.l(0), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(669671810, true, new CardContent(brand, emptyBrandIcon, brandsImages), restartComposer, 54), restartComposer, 1769472, 28);
        // Closes the outer box opened with startReusableNode above.
        restartComposer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A null scope means the runtime needs no restart lambda; otherwise the one built below is
        // registered.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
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
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int force) {
                    // Calls BrandCardView again with the same brand, click handler and view model;
                    // the stored flags are combined with 1 and passed through updateChangedFlags
                    // first.
                    BrandCardViewKt.BrandCardView(brand, onClick, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            // The runtime keeps this lambda and calls it when the card's scope is invalidated.
            updateScope.updateScope(new CardRestart(brand, onClick, viewModel, changed));
        }
    }

    // Reads the current value of the brand images state.
    private static final Map<String, ImageBitmap> BrandCardView$lambda$0(State<? extends Map<String, ? extends ImageBitmap>> state) {
        // The unchecked cast assumes the State always holds a map of image id to bitmap, as
        // supplied by observeAsState above.
        return (Map) state.getValue();
    }
}
