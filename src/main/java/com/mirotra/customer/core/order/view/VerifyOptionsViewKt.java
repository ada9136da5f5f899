/*
 * Renders a Compose screen where the user picks one confirmation type from confirmOptions, then
 * goes back or continues. A MutableState created once and kept through rememberedValue holds the
 * chosen ConfirmationTypeItem. Each option row's click lambda writes that state, and the row
 * background reads it, so a click recomposes the rows with the new highlight. The continue lambda
 * reads the same state. When an option is chosen, it passes phoneNumber, an empty code, the type's
 * value and the step "send" to the OrderViewModel, then calls sendCode, resendCode and submit.
 * WhenMappings turns each enum constant into the switch case that picks a row's icon and label,
 * and a DisposableEffect calls setLoading(false).
 */
package com.mirotra.customer.core.order.view;

import C.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import H.RoundedCornerShapeKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material.ButtonColors;
import P.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import P.IconKt;
import P.TextKt;

import errors.ErrorMessages;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import W.SnapshotStateKt;
import W.Updater;

import kotlin.Unit;

import android.content.Context;

import w.BackgroundKt;
import w.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum;
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem;
import com.mirotra.customer.core.order.viewModel.OrderViewModel;

import d1.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.draw.ClipKt;
import o0.ShadowKt;

import r0.Color;
import androidx.compose.ui.graphics.ColorKt;

import w.BorderKt;

import androidx.compose.ui.graphics.painter.Painter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VerifyOptionsViewKt {
    /**
     * Every non-null parameter is checked first, so a null argument throws before any composition
     * work starts. The changed bitmask packs three bits per parameter, starting at bit 1. Only
     * onBackClick's slot (bits 13 to 15) is read here, and the whole mask is passed back on
     * restart.
     */
    public static final void VerifyOptionsView(OrderViewModel viewModel, List<ConfirmationTypeItem> confirmOptions, String phoneNumber, Function1 onContinueClick,
            Function0 onBackClick, Context requireContext, FragmentActivity requireActivity, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(confirmOptions, "confirmOptions");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(onContinueClick, "onContinueClick");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(requireContext, "requireContext");
        Intrinsics.checkNotNullParameter(requireActivity, "requireActivity");
        // Opens the restart group that endRestartGroup closes near the end. Everything emitted in
        // between belongs to this call's scope, and the key must stay unique so the runtime can
        // match this call across compositions.
        Composer $composer = composer.startRestartGroup(1956862784);
        // Trace events are only recorded while a trace is running, and traceEventEnd before
        // endRestartGroup closes this one.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1956862784, changed, -1, "com.mirotra.customer.core.order.view.VerifyOptionsView (VerifyOptionsView.kt:55)");
        }
        // On the first composition rememberedValue returns the Empty sentinel, so the state is
        // created and stored. Later compositions get the same object back, which is why a
        // selection survives recomposition.
        $composer.startReplaceGroup(-2115887185);
        Object rememberedState = $composer.rememberedValue();
        if (rememberedState == Composer.Companion.getEmpty()) {
            rememberedState = SnapshotStateKt.i(null, null, 2, null);
            $composer.updateRememberedValue(rememberedState);
        }
        MutableState selectedOption = (MutableState) rememberedState;
        $composer.endReplaceGroup();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier fillMaxSize = SizeKt.e(modifierCompanion, 0.0F, 1, null);
        float topPadding = Dp.l(15);
        float horizontalPadding = 35;
        Modifier rootModifier = PaddingKt.m(fillMaxSize, Dp.l(horizontalPadding), topPadding, Dp.l(horizontalPadding), 0.0F,
                8, null);
        Alignment.Companion alignments = Alignment.Companion;
        MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
        // The key hash, current composition locals and materialized modifier are captured before
        // the node starts, because they are written into the node right after it is created or
        // reused.
        int rootHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap rootLocals = $composer.getCurrentCompositionLocalMap();
        Modifier rootMaterialized = ComposedModifierKt.materializeModifier($composer, rootModifier);
        ComposeUiNode.Companion nodes = ComposeUiNode.Companion;
        Function0 rootConstructor = nodes.getConstructor();
        // A composable that emits layout nodes needs an applier; if there is none, invalidApplier
        // raises an error instead of emitting nodes nowhere.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // While inserting (the first composition), a new node is built from the constructor; on
        // recomposition the node already at this position is reused. Each startReusableNode in
        // this method is matched by one endNode further down.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(rootConstructor);
        } else {
            $composer.useNode();
        }
        Composer rootUpdater = Updater.a($composer);
        Updater.b(rootUpdater, rootPolicy, nodes.getSetMeasurePolicy());
        Updater.b(rootUpdater, rootLocals, nodes.getSetResolvedCompositionLocals());
        Function2 setRootHash = nodes.getSetCompositeKeyHash();
        // The key hash is written only when the node is new or the stored hash differs, so an
        // unchanged node is not updated again on every recomposition.
        if (rootUpdater.getInserting() || !Intrinsics.areEqual(rootUpdater.rememberedValue(), rootHash)) {
            rootUpdater.updateRememberedValue(rootHash);
            rootUpdater.apply(rootHash, setRootHash);
        }
        Updater.b(rootUpdater, rootMaterialized, nodes.getSetModifier());
        Modifier contentModifier = PaddingKt.m(SizeKt.g(BoxScopeInstance.INSTANCE.align(modifierCompanion,
                alignments.getTopCenter()), 0.0F, 1, null), 0.0F, Dp.l(146), 0.0F, 0.0F, 13, null);
        Arrangement arrangement = Arrangement.INSTANCE;
        MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(arrangement.n(Dp.l(30)), alignments.getCenterHorizontally(), $composer, 54);
        int contentHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap contentLocals = $composer.getCurrentCompositionLocalMap();
        Modifier contentMaterialized = ComposedModifierKt.materializeModifier($composer, contentModifier);
        Function0 contentConstructor = nodes.getConstructor();
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(contentConstructor);
        } else {
            $composer.useNode();
        }
        Composer contentUpdater = Updater.a($composer);
        Updater.b(contentUpdater, contentPolicy, nodes.getSetMeasurePolicy());
        Updater.b(contentUpdater, contentLocals, nodes.getSetResolvedCompositionLocals());
        Function2 setContentHash = nodes.getSetCompositeKeyHash();
        if (contentUpdater.getInserting() || !Intrinsics.areEqual(contentUpdater.rememberedValue(), contentHash)) {
            contentUpdater.updateRememberedValue(contentHash);
            contentUpdater.apply(contentHash, setContentHash);
        }
        Updater.b(contentUpdater, contentMaterialized, nodes.getSetModifier());
        ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
        String title = StringResources_androidKt.stringResource(2131953217, $composer, 6);
        FontWeight.Companion fontWeights = FontWeight.Companion;
        FontWeight titleWeight = fontWeights.getBold();
        long titleSize = TextUnitKt.getSp(20);
        long titleColor = ColorResources_androidKt.colorResource(2131100947, $composer, 6);
        // The title and subtitle use the same color resource and each aligns to the column's
        // start, overriding the column's centered horizontal alignment for these two texts.
        TextKt.b(title, columnScope.align(modifierCompanion, alignments.getStart()), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer,
                199680, 0, 131024);
        String subtitle = StringResources_androidKt.stringResource(2131953218, $composer, 6);
        FontWeight subtitleWeight = fontWeights.getNormal();
        long subtitleSize = TextUnitKt.getSp(17);
        long subtitleColor = ColorResources_androidKt.colorResource(2131100947, $composer, 6);
        TextKt.b(subtitle, columnScope.align(modifierCompanion, alignments.getStart()), subtitleColor, subtitleSize, null, subtitleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer,
                199680, 0, 131024);
        // A nested column holds the prompt text and one row per option. Its arrangement gap and
        // the spacers between rows both come from spacing, so changing spacing changes both.
        Modifier optionsModifier = columnScope.align(SizeKt.g(modifierCompanion, 0.0F, 1, null), alignments.getCenterHorizontally());
        float spacing = 8;
        MeasurePolicy optionsPolicy = ColumnKt.columnMeasurePolicy(arrangement.n(Dp.l(spacing)), alignments.getCenterHorizontally(), $composer, 54);
        int optionsHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap optionsLocals = $composer.getCurrentCompositionLocalMap();
        Modifier optionsMaterialized = ComposedModifierKt.materializeModifier($composer, optionsModifier);
        Function0 optionsConstructor = nodes.getConstructor();
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(optionsConstructor);
        } else {
            $composer.useNode();
        }
        Composer optionsUpdater = Updater.a($composer);
        Updater.b(optionsUpdater, optionsPolicy, nodes.getSetMeasurePolicy());
        Updater.b(optionsUpdater, optionsLocals, nodes.getSetResolvedCompositionLocals());
        Function2 setOptionsHash = nodes.getSetCompositeKeyHash();
        if (optionsUpdater.getInserting() || !Intrinsics.areEqual(optionsUpdater.rememberedValue(), optionsHash)) {
            optionsUpdater.updateRememberedValue(optionsHash);
            optionsUpdater.apply(optionsHash, setOptionsHash);
        }
        Updater.b(optionsUpdater, optionsMaterialized, nodes.getSetModifier());
        TextKt.b(StringResources_androidKt.stringResource(2131953216, $composer, 6), null, ColorResources_androidKt.colorResource(2131100947, $composer, 6), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
        // Each spacer sits between two arrangement gaps built from the same spacing value. So the
        // prompt and the first row, and each pair of neighbouring rows, are separated by that
        // value three times, 8 + 8 + 8 = 24 units.
        SpacerKt.Spacer(SizeKt.h(modifierCompanion, Dp.l(spacing)), $composer, 6);
        // The loop's replace group holds all rows. The rows have no keys, so each row's remembered
        // click lambda is matched by its position within this group.
        $composer.startReplaceGroup(1394741855);
        // Only options with a known confirmation type are shown
        ArrayList typedOptions = new ArrayList<>();
        // Dropping null types is what lets both switches below call type.ordinal() without a null
        // check. If confirmOptions is empty or every type is null, no rows appear, so no click can
        // set the selection.
        for (Object element : confirmOptions) {
            if (((ConfirmationTypeItem) element).getType() != null) {
                typedOptions.add(element);
            }
        }
        Iterator iterator = typedOptions.iterator();
        while (iterator.hasNext()) {
            final ConfirmationTypeItem option = (ConfirmationTypeItem) iterator.next();
            ConfirmationTypeEnum type = option.getType();
            // switchMap turns an ordinal into a case number. TELEGRAM maps to 1 in WhenMappings,
            // so a TELEGRAM item takes case 1 and gets the first drawable id. A constant not
            // listed there reads 0 and falls to default with a null icon.
            int[] switchMap = WhenMappings.$SwitchMap$com$mirotra$customer$core$auth$network$dto$ConfirmationTypeEnum;
            Number iconRes;
            switch (switchMap[type.ordinal()]) {
                case 1:
                    iconRes = 2131231302;
                    break;
                case 2:
                    iconRes = 2131231205;
                    break;
                case 3:
                    iconRes = 2131231063;
                    break;
                default:
                    iconRes = null;
                    break;
            }
            Modifier.Companion itemCompanion = Modifier.Companion;
            Modifier itemModifier = PaddingKt.k(SizeKt.h(SizeKt.g(itemCompanion,
                    0.0F, 1, null), Dp.l(55)), Dp.l(12), 0.0F, 2, null);
            // The click lambda is remembered per row and rebuilt only when option differs from the
            // value seen at this position last time. Without this check, a row now showing a
            // different item would write the old item into the selection.
            $composer.startReplaceGroup(684161806);
            boolean optionChanged = $composer.changed(option);
            Object rememberedClick = $composer.rememberedValue();
            if (optionChanged || rememberedClick == Composer.Companion.getEmpty()) {
                final class SelectOptionAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        // Writing the state recomposes every scope that read selectedOption,
                        // including this function through the background and border checks, so all
                        // rows are repainted.
                        VerifyOptionsViewKt.setSelectedOption(selectedOption, option);
                        return Unit.INSTANCE;
                    }

                    SelectOptionAction() {
                        super(0);
                    }
                }
                rememberedClick = new SelectOptionAction();
                $composer.updateRememberedValue(rememberedClick);
            }
            Function0 selectAction = (Function0) rememberedClick;
            $composer.endReplaceGroup();
            Modifier clickableModifier = ClickableKt.d(itemModifier, false, null, null, selectAction, 7, null);
            $composer.startReplaceGroup(1394762987);
            // The selection is matched with equals through Intrinsics.areEqual, so two items that
            // compare equal both show as selected. The colorResource call only runs in the
            // selected branch, so the replace group keeps that conditional call in its own slot
            // range.
            long background = Intrinsics.areEqual(readSelectedOption(selectedOption), option) ? ColorResources_androidKt.colorResource(2131099673, $composer, 6) : Color.Companion.f();
            $composer.endReplaceGroup();
            // The border color uses the same equality test as the background, so a row's
            // background and border change together when it becomes selected or unselected.
            Modifier borderedModifier = BorderKt.f(BackgroundKt.a(clickableModifier, background,
                    RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(2131166138, $composer, 6))), Dp.l(2),
                    Intrinsics.areEqual(readSelectedOption(selectedOption), option) ? Color.Companion.f() : Color.Companion.h(), RoundedCornerShapeKt.c(Dp.l(31)));
            float shadowElevation = Dp.l(1);
            long spotColor = ColorKt.Color(1073741824);
            long ambientColor = ColorKt.Color(1073741824);
            Modifier shadowedModifier = ShadowKt.b(borderedModifier, shadowElevation, RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(2131166138, $composer, 6)), false, ambientColor, spotColor,
                    4, null);
            Alignment.Companion itemAlignments = Alignment.Companion;
            Alignment.Vertical rowAlignment = itemAlignments.getCenterVertically();
            // Each row centers its children vertically. Its node follows the same create-or-reuse
            // pattern as the layouts above and is closed by the endNode after the label.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.b(), rowAlignment, $composer, 54);
            int rowHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer, shadowedModifier);
            ComposeUiNode.Companion rowNodes = ComposeUiNode.Companion;
            Function0 rowConstructor = rowNodes.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(rowConstructor);
            } else {
                $composer.useNode();
            }
            Composer rowUpdater = Updater.a($composer);
            Updater.b(rowUpdater, rowPolicy, rowNodes.getSetMeasurePolicy());
            Updater.b(rowUpdater, rowLocals, rowNodes.getSetResolvedCompositionLocals());
            Function2 setRowHash = rowNodes.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                rowUpdater.updateRememberedValue(rowHash);
                rowUpdater.apply(rowHash, setRowHash);
            }
            Updater.b(rowUpdater, rowMaterialized, rowNodes.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // The icon is emitted only when the first switch found a drawable id. The replace
            // group keeps the icon's remembered painter slots apart from those of rows without an
            // icon.
            $composer.startReplaceGroup(760491606);
            // Both branches set labelItem to option, so the label switch reads the same type as
            // the icon switch and takes the matching case number.
            ConfirmationTypeItem labelItem;
            if (iconRes == null) {
                labelItem = option;
            } else {
                Painter icon = PainterResources_androidKt.painterResource(iconRes.intValue(), $composer, 0);
                Modifier iconModifier = SizeKt.o(PaddingKt.m(itemCompanion,
                        Dp.l(16), 0.0F, 0.0F, 0.0F, 14, null), Dp.l(24));
                long iconTint = ColorResources_androidKt.colorResource(2131100984, $composer, 6);
                labelItem = option;
                IconKt.a(icon, null, iconModifier, iconTint, $composer, 440, 0);
            }
            $composer.endReplaceGroup();
            String label;
            // Each case wraps its stringResource call in its own replace group, so a row whose
            // type changes between compositions does not reuse another case's slots. The default
            // case shows a literal text and reads no resource.
            switch (switchMap[labelItem.getType().ordinal()]) {
                case 1:
                    $composer.startReplaceGroup(760516203);
                    label = StringResources_androidKt.stringResource(2131953087, $composer, 6);
                    $composer.endReplaceGroup();
                    break;
                case 2:
                    $composer.startReplaceGroup(760512173);
                    label = StringResources_androidKt.stringResource(2131952138, $composer, 6);
                    $composer.endReplaceGroup();
                    break;
                case 3:
                    $composer.startReplaceGroup(760520006);
                    label = StringResources_androidKt.stringResource(2131952992, $composer, 6);
                    $composer.endReplaceGroup();
                    break;
                default:
                    $composer.startReplaceGroup(2101374662);
                    $composer.endReplaceGroup();
                    label = "Unknow";
                    break;
            }
            // The label is aligned to the row's vertical center, like the row's own alignment, and
            // uses the same color resource as the title.
            TextKt.b(label,
                    rowScope.align(PaddingKt.m(itemCompanion, Dp.l(16), 0.0F, 0.0F, 0.0F, 14, null),
                    itemAlignments.getCenterVertically()), ColorResources_androidKt.colorResource(2131100947, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, $composer, 0, 0, 131064);
            // Closes this option's row node. The spacer after it is a sibling in the options
            // column, added after every row, including the last.
            $composer.endNode();
            SpacerKt.Spacer(SizeKt.h(itemCompanion, Dp.l(spacing)), $composer, 6);
        }
        // Closes the loop's replace group, then the options column, the content column and the
        // root box, in the reverse of the order they were opened.
        $composer.endReplaceGroup();
        $composer.endNode();
        $composer.endNode();
        $composer.endNode();
        // The bottom box starts only after the root box has been closed, so it is emitted at the
        // same level as the root box, not inside it.
        Modifier.Companion bottomCompanion = Modifier.Companion;
        Modifier bottomWidth = SizeKt.g(bottomCompanion, 0.0F, 1, null);
        float bottomPadding = 10;
        Modifier bottomModifier = PaddingKt.j(bottomWidth, Dp.l(bottomPadding), Dp.l(bottomPadding));
        Alignment.Companion bottomAlignments = Alignment.Companion;
        MeasurePolicy bottomPolicy = BoxKt.maybeCachedBoxMeasurePolicy(bottomAlignments.getTopStart(), false);
        int bottomHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap bottomLocals = $composer.getCurrentCompositionLocalMap();
        Modifier bottomMaterialized = ComposedModifierKt.materializeModifier($composer, bottomModifier);
        ComposeUiNode.Companion bottomNodes = ComposeUiNode.Companion;
        Function0 bottomConstructor = bottomNodes.getConstructor();
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(bottomConstructor);
        } else {
            $composer.useNode();
        }
        Composer bottomUpdater = Updater.a($composer);
        Updater.b(bottomUpdater, bottomPolicy, bottomNodes.getSetMeasurePolicy());
        Updater.b(bottomUpdater, bottomLocals, bottomNodes.getSetResolvedCompositionLocals());
        Function2 setBottomHash = bottomNodes.getSetCompositeKeyHash();
        if (bottomUpdater.getInserting() || !Intrinsics.areEqual(bottomUpdater.rememberedValue(), bottomHash)) {
            bottomUpdater.updateRememberedValue(bottomHash);
            bottomUpdater.apply(bottomHash, setBottomHash);
        }
        Updater.b(bottomUpdater, bottomMaterialized, bottomNodes.getSetModifier());
        Modifier buttonsModifier = SizeKt.g(bottomCompanion, 0.0F, 1, null);
        // The buttons row spaces its children with the same bottomPadding value that pads the
        // bottom box, and aligns them to the top.
        MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.n(Dp.l(bottomPadding)), bottomAlignments.getTop(), $composer, 6);
        int buttonsHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap buttonsLocals = $composer.getCurrentCompositionLocalMap();
        Modifier buttonsMaterialized = ComposedModifierKt.materializeModifier($composer, buttonsModifier);
        Function0 buttonsConstructor = bottomNodes.getConstructor();
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(buttonsConstructor);
        } else {
            $composer.useNode();
        }
        Composer buttonsUpdater = Updater.a($composer);
        Updater.b(buttonsUpdater, buttonsPolicy, bottomNodes.getSetMeasurePolicy());
        Updater.b(buttonsUpdater, buttonsLocals, bottomNodes.getSetResolvedCompositionLocals());
        Function2 setButtonsHash = bottomNodes.getSetCompositeKeyHash();
        if (buttonsUpdater.getInserting() || !Intrinsics.areEqual(buttonsUpdater.rememberedValue(), buttonsHash)) {
            buttonsUpdater.updateRememberedValue(buttonsHash);
            buttonsUpdater.apply(buttonsHash, setButtonsHash);
        }
        Updater.b(buttonsUpdater, buttonsMaterialized, bottomNodes.getSetModifier());
        RowScopeInstance buttonsScope = RowScopeInstance.INSTANCE;
        $composer.startReplaceGroup(1609555274);
        // Worked with onBackClick's slot, mask 0xe000. If the slot is 0x4000, the second test is
        // true and the lambda is rebuilt. If it is 0x2000, the XOR gives 0x4000, which is not
        // above 16384, so the remembered lambda is kept. If it is 0, the XOR gives 0x6000 = 24576,
        // so the result comes from composer.changed(onBackClick).
        boolean backChanged = (0xe000 & changed ^ 0x6000) > 16384 && $composer.changed(onBackClick) || (changed & 0x6000) == 16384;
        Object rememberedBack = $composer.rememberedValue();
        if (backChanged || rememberedBack == Composer.Companion.getEmpty()) {
            // Captures onBackClick, so it is rebuilt whenever backChanged reports a different
            // callback, and a click never runs a stale one.
            final class BackAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onBackClick.invoke();
                    return Unit.INSTANCE;
                }

                BackAction() {
                    super(0);
                }
            }
            rememberedBack = new BackAction();
            $composer.updateRememberedValue(rememberedBack);
        }
        Function0 backAction = (Function0) rememberedBack;
        $composer.endReplaceGroup();
        Modifier backModifier = SizeKt.h(C.RowScopeKt.c(buttonsScope, bottomCompanion, 1.0F, false, 2,
                null), PrimitiveResources_androidKt.dimensionResource(2131165387, $composer, 6));
        float cornerRadius = 24;
        Modifier backClipped = ClipKt.clip(backModifier, RoundedCornerShapeKt.c(Dp.l(cornerRadius)));
        ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
        long buttonColor = ColorResources_androidKt.colorResource(2131099673, $composer, 6);
        int buttonDefaultsStable = ButtonDefaults.$stable;
        ButtonColors backColors = buttonDefaults.a(buttonColor, 0L, 0L, 0L, $composer, buttonDefaultsStable << 12, 14);
        // The contents of both buttons come from shared singleton lambdas in
        // VerifyOptionsSingletons, not from lambdas built on each call.
        VerifyOptionsSingletons singletons = VerifyOptionsSingletons.INSTANCE;
        ButtonKt.Button(backAction, backClipped, false, null, null, null, null, backColors, null, singletons.getBackButtonContent(), $composer, 805306368, 380);
        // This lambda is not remembered, so a new instance is built on every composition,
        // capturing the current viewModel, phoneNumber, requireContext and selection state.
        final class ContinueAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Does nothing until a row has been clicked. The setters run before sendCode,
                // resendCode and submit, so those three calls happen only after the phone number,
                // an empty code value, the chosen type's value and step "send" have been set on
                // the view model.
                if (VerifyOptionsViewKt.getSelectedOption(selectedOption) != null) {
                    viewModel.setPhoneNumber(phoneNumber);
                    viewModel.setCodeValue("");
                    OrderViewModel model = viewModel;
                    // The selection is read a second time. checkNotNull throws if it has become
                    // null since the check above.
                    ConfirmationTypeItem item = VerifyOptionsViewKt.getSelectedOption(selectedOption);
                    Intrinsics.checkNotNull(item);
                    model.setConfirmationType(item.getType().getValue());
                    viewModel.setStep("send");
                    viewModel.sendCode();
                    viewModel.resendCode();
                    viewModel.submit(requireContext);
                }
                return Unit.INSTANCE;
            }

            ContinueAction() {
                super(0);
            }
        }
        // The continue button repeats the back button's size, clip and color setup inline with the
        // same resource ids and corner radius, so the two buttons match in size and color.
        ButtonKt.Button(new ContinueAction(),
                ClipKt.clip(SizeKt.h(C.RowScopeKt.c(buttonsScope, bottomCompanion, 1.0F, false, 2, null),
                PrimitiveResources_androidKt.dimensionResource(2131165387, $composer, 6)), RoundedCornerShapeKt.c(Dp.l(cornerRadius))), false, null, null, null, null,
                buttonDefaults.a(ColorResources_androidKt.colorResource(2131099673, $composer, 6), 0L, 0L, 0L, $composer, buttonDefaultsStable << 12, 14), null, singletons.getContinueButtonContent(), $composer, 805306368,
                380);
        // Closes the buttons row and then the bottom box, matching the two startReusableNode calls
        // above.
        $composer.endNode();
        $composer.endNode();
        // invoke runs when the effect enters composition. It calls setLoading(false) at that
        // moment and returns NoOpDisposable, so nothing runs when the effect leaves.
        final class ResetOnDispose extends Lambda implements Function1 {
            ResetOnDispose() {
                super(1);
            }

            public final DisposableEffectResult invoke(DisposableEffectScope effectScope) {
                Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                viewModel.setLoading(false);
                return new NoOpDisposable();
            }

            @Override
            public Object invoke(Object scope) {
                return invoke((DisposableEffectScope) scope);
            }
        }
        // The key is Unit.INSTANCE, which never changes, so the effect runs once each time this
        // call enters composition and is not restarted on recomposition.
        EffectsKt.DisposableEffect(Unit.INSTANCE, new ResetOnDispose(), $composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns a scope only when the runtime needs to restart this call. That
        // scope gets a lambda that reruns VerifyOptionsView, so Compose can recompose just this
        // function.
        ScopeUpdateScope updateScope = $composer.endRestartGroup();
        if (updateScope != null) {
            final class Recompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    // Bridges the untyped Function2 call by casting the composer and unboxing the
                    // Number before delegating to the typed overload.
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer recomposer, int ignored) {
                    // Reruns with the captured arguments, not new ones. The int argument is
                    // ignored, and the lowest bit of the original changed is set before
                    // updateChangedFlags adjusts the rest.
                    VerifyOptionsViewKt.VerifyOptionsView(viewModel, confirmOptions, phoneNumber, onContinueClick, onBackClick, requireContext, requireActivity, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                Recompose() {
                    super(2);
                }
            }
            updateScope.updateScope(new Recompose());
        }
    }

    /**
     * The state's value is cast to ConfirmationTypeItem, so the state must hold that type or null;
     * SelectOptionAction only ever writes an option taken from the filtered list.
     */
    private static final ConfirmationTypeItem readSelectedOption(MutableState mutableState) {
        return (ConfirmationTypeItem) mutableState.getValue();
    }

    private static final void writeSelectedOption(MutableState mutableState, ConfirmationTypeItem confirmationTypeItem) {
        mutableState.setValue(confirmationTypeItem);
    }

    /**
     * Public wrappers over the private accessors. ContinueAction calls getSelectedOption and
     * SelectOptionAction calls setSelectedOption.
     */
    public static final ConfirmationTypeItem getSelectedOption(MutableState mutableState) {
        return readSelectedOption(mutableState);
    }

    public static final void setSelectedOption(MutableState mutableState, ConfirmationTypeItem confirmationTypeItem) {
        writeSelectedOption(mutableState, confirmationTypeItem);
    }

    /**
     * An array indexed by ConfirmationTypeEnum ordinal holds the case numbers 1, 2 and 3 used by
     * both switches. Constants not listed keep the array default of 0 and reach the default
     * branches.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$mirotra$customer$core$auth$network$dto$ConfirmationTypeEnum;

        static {
            // The array is sized from values().length, so every ordinal of the enum is a valid
            // index, even for constants with no mapping.
            int[] mapping = new int[ConfirmationTypeEnum.values().length];
            // Each assignment is guarded: if its constant cannot be resolved, NoSuchFieldError is
            // caught and that entry stays 0, so the class still initializes and the other mappings
            // stay in place.
            try {
                mapping[ConfirmationTypeEnum.TELEGRAM.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[ConfirmationTypeEnum.FLASH_CALL_THEN_SMS.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[ConfirmationTypeEnum.SMS.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$com$mirotra$customer$core$auth$network$dto$ConfirmationTypeEnum = mapping;
        }
    }
}
