/*
 * Draws a screen where the user picks one confirmation channel for a password reset, then either
 * goes back or continues. One remembered MutableState holds the picked ConfirmationTypeItem. Each
 * option row writes it when tapped and reads it to choose its colours. The continue button reads
 * it to fill the ResetPasswordViewModel and start the confirmation request. The back button takes
 * one of two exits, chosen by isInAuthView. Layout nodes are opened and closed in strict nesting
 * order: outer column, options column, one row per option, then a bottom box holding a row with
 * two buttons.
 */
package com.mirotra.customer.core.auth.view;

import C.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import H.RoundedCornerShapeKt;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import P.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import P.IconKt;
import P.TextKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import W.SnapshotStateKt;
import W.Updater;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import w.BackgroundKt;
import w.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentActivity;

import app.auth.ui.AuthView;

import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem;
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel;

import d1.Dp;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.draw.ClipKt;
import o0.ShadowKt;

import r0.Color;
import androidx.compose.ui.graphics.ColorKt;

import errors.ErrorMessages;

import w.BorderKt;
import w.ImageKt;

import androidx.compose.ui.graphics.painter.Painter;

/**
 * Holds the option screen composable and four accessors for the shared selection state. The public
 * accessors are the ones the screen's anonymous classes call.
 */
public final class OptionsResetPasswordViewKt {
    /**
     * Composes the whole screen into the given Composer. The changed flags let recomposition skip
     * work or restart this call. None of the seven object parameters may be null. The selection
     * starts empty on first composition and is kept across recompositions for as long as this call
     * stays at the same place in the tree.
     */
    @SuppressLint({"UnusedBoxWithConstraintsScope"})
    public static final void OptionsResetPasswordView(final AuthView authView, final boolean isInAuthView, final ResetPasswordViewModel viewModel, final List<ConfirmationTypeItem> confirmOptions, final String phoneNumber, final Function1 onContinueClick, final Context requireContext, final FragmentActivity requireActivity, Composer composer, final int changed) {
        // Each check throws at once on a null argument, so nothing is composed for a bad call.
        Intrinsics.checkNotNullParameter(authView, "authView");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(confirmOptions, "confirmOptions");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(onContinueClick, "onContinueClick");
        Intrinsics.checkNotNullParameter(requireContext, "requireContext");
        Intrinsics.checkNotNullParameter(requireActivity, "requireActivity");
        // Opens the restart group that endRestartGroup closes near the end. Everything composed
        // between the two can later be rerun alone through the update scope.
        Composer restartComposer = composer.startRestartGroup(-1055849978);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1055849978, changed, -1, "com.mirotra.customer.core.auth.view.OptionsResetPasswordView (OptionsResetPasswordView.kt:59)");
        }
        // The empty sentinel appears only on the first composition at this spot. So the state
        // object is created once and then handed back unchanged on every recomposition. Its first
        // value is null, which the continue button reads as "nothing picked yet".
        restartComposer.startReplaceGroup(1514270338);
        Object remembered = restartComposer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.i(null, null, 2, null);
            restartComposer.updateRememberedValue(remembered);
        }
        final MutableState selectedOptionState = (MutableState) remembered;
        restartComposer.endReplaceGroup();
        // The content lambda is passed through rememberComposableLambda with a fixed key. The same
        // lambda instance is therefore reused on each recomposition, while the values it captures
        // (selection state, view model, flags) stay current.
        BoxWithConstraintsKt.BoxWithConstraints(SizeKt.e(Modifier.Companion, 0.0f, 1, null), Alignment.Companion.getCenter(), false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-2025254052, true, new Function3<BoxWithConstraintsScope, Composer, Integer, Unit>() {
            @Override
            public Unit invoke(BoxWithConstraintsScope boxWithConstraintsScope, Composer contentComposer, Integer contentChanged) {
                invoke(boxWithConstraintsScope, contentComposer, contentChanged.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(BoxWithConstraintsScope BoxWithConstraints, Composer contentComposer, int contentChanged) {
                Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
                // If the change flags show the scope input unchanged and the composer allows
                // skipping, the earlier output is kept and none of the layout below is rebuilt.
                if ((contentChanged & 81) == 16 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2025254052, contentChanged, -1, "com.mirotra.customer.core.auth.view.OptionsResetPasswordView.<anonymous> (OptionsResetPasswordView.kt:67)");
                }
                Modifier.Companion companion = Modifier.Companion;
                Modifier outerModifier = SizeKt.g(companion, 0.0f, 1, null);
                Alignment.Companion alignment = Alignment.Companion;
                Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
                Arrangement arrangement = Arrangement.INSTANCE;
                // The outer column node is built by hand in the usual way: measure policy, current
                // composition locals, and materialized modifier. It is closed by the last of the
                // three endNode calls at the bottom.
                MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(arrangement.g(), centerHorizontally, contentComposer, 48);
                int outerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                CompositionLocalMap outerLocals = contentComposer.getCurrentCompositionLocalMap();
                Modifier outerMaterialized = ComposedModifierKt.materializeModifier(contentComposer, outerModifier);
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0 outerFactory = nodeCompanion.getConstructor();
                if (contentComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // A new layout node is created only while inserting, that is on first composition.
                // Otherwise the existing node at this position is reused, so the tree shape must
                // be the same on every pass.
                contentComposer.startReusableNode();
                if (contentComposer.getInserting()) {
                    contentComposer.createNode(outerFactory);
                } else {
                    contentComposer.useNode();
                }
                Composer outerUpdater = Updater.a(contentComposer);
                Updater.b(outerUpdater, outerPolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.b(outerUpdater, outerLocals, nodeCompanion.getSetResolvedCompositionLocals());
                Function2 outerSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                // The composite key hash is pushed to the node only when the node is new or the
                // remembered hash differs. This avoids an update on every recomposition.
                if (outerUpdater.getInserting() || !Intrinsics.areEqual(outerUpdater.rememberedValue(), Integer.valueOf(outerKeyHash))) {
                    outerUpdater.updateRememberedValue(Integer.valueOf(outerKeyHash));
                    outerUpdater.apply(Integer.valueOf(outerKeyHash), outerSetKeyHash);
                }
                Updater.b(outerUpdater, outerMaterialized, nodeCompanion.getSetModifier());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                // A second spacer with the same modifier follows the options column. The options
                // therefore sit between two matching spacers.
                SpacerKt.Spacer(C.ColumnScopeKt.c(columnScope, companion, 1.0f, false, 2, null), contentComposer, 0);
                Modifier optionsFillWidth = SizeKt.g(companion, 0.0f, 1, null);
                float topPadding = Dp.l(15);
                float horizontalPadding = 35;
                // The 35 side value is turned into Dp at the call, while the 15 top value was
                // converted above. Both reach the same padding call.
                Modifier optionsModifier = PaddingKt.m(optionsFillWidth, Dp.l(horizontalPadding), topPadding, Dp.l(horizontalPadding), 0.0f, 8, null);
                float spacing = 8;
                // The options column gets an arrangement built from the 8 spacing value. It holds
                // the logo, the heading text and all option rows, and is closed by the endNode
                // after the loop.
                MeasurePolicy optionsPolicy = ColumnKt.columnMeasurePolicy(arrangement.n(Dp.l(spacing)), alignment.getCenterHorizontally(), contentComposer, 54);
                int optionsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                CompositionLocalMap optionsLocals = contentComposer.getCurrentCompositionLocalMap();
                Modifier optionsMaterialized = ComposedModifierKt.materializeModifier(contentComposer, optionsModifier);
                Function0 optionsFactory = nodeCompanion.getConstructor();
                if (contentComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                contentComposer.startReusableNode();
                if (contentComposer.getInserting()) {
                    contentComposer.createNode(optionsFactory);
                } else {
                    contentComposer.useNode();
                }
                Composer optionsUpdater = Updater.a(contentComposer);
                Updater.b(optionsUpdater, optionsPolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.b(optionsUpdater, optionsLocals, nodeCompanion.getSetResolvedCompositionLocals());
                Function2 optionsSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                if (optionsUpdater.getInserting() || !Intrinsics.areEqual(optionsUpdater.rememberedValue(), Integer.valueOf(optionsKeyHash))) {
                    optionsUpdater.updateRememberedValue(Integer.valueOf(optionsKeyHash));
                    optionsUpdater.apply(Integer.valueOf(optionsKeyHash), optionsSetKeyHash);
                }
                Updater.b(optionsUpdater, optionsMaterialized, nodeCompanion.getSetModifier());
                // The same 8 and 16 values are reused here for the logo's vertical and side
                // padding. ContentScale Fit is used for the painted drawable.
                Painter logo = PainterResources_androidKt.painterResource(2131231460, contentComposer, 6);
                Modifier logoVerticalPadding = PaddingKt.m(companion, 0.0f, Dp.l(spacing), 0.0f, Dp.l(spacing), 5, null);
                float sidePadding = 16;
                ImageKt.a(logo, "Tenant logo", PaddingKt.m(logoVerticalPadding, Dp.l(sidePadding), 0.0f, Dp.l(sidePadding), 0.0f, 10, null), null, ContentScale.Companion.getFit(), 0.0f, null, contentComposer, 25016, 104);
                // The heading text and every row label use the same colour resource, so changing
                // it recolours all the text on the screen.
                TextKt.b(StringResources_androidKt.stringResource(2131953216, contentComposer, 6), null, ColorResources_androidKt.colorResource(2131100947, contentComposer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, contentComposer, 0, 0, 131066);
                SpacerKt.Spacer(SizeKt.h(companion, Dp.l(spacing)), contentComposer, 6);
                // The option rows sit inside their own replace group. The number of rows can then
                // change between recompositions without shifting the composition slots of the
                // buttons that follow.
                contentComposer.startReplaceGroup(476693399);
                // Only options that have a confirmation type are shown
                ArrayList<ConfirmationTypeItem> optionsWithType = new ArrayList<>();
                // Dropping items with a null type matters: the switch statements below would throw
                // a NullPointerException on a null enum. The continue button's getValue call also
                // relies on a picked item always having a type.
                for (ConfirmationTypeItem option : confirmOptions) {
                    if (option.getConfirmationType() != null) {
                        optionsWithType.add(option);
                    }
                }
                // Each surviving option becomes one row. Input order is kept. An empty list, or
                // one where every type is null, leaves just the logo, heading and buttons.
                for (final ConfirmationTypeItem confirmationTypeItem : optionsWithType) {
                    Integer icon;
                    // Known types map to a drawable id. Any other type gets null, and the row is
                    // then drawn without an icon.
                    switch (confirmationTypeItem.getConfirmationType()) {
                        case TELEGRAM:
                            icon = 2131231302;
                            break;
                        case FLASH_CALL_THEN_SMS:
                            icon = 2131231205;
                            break;
                        case SMS:
                            icon = 2131231063;
                            break;
                        default:
                            icon = null;
                            break;
                    }
                    // Every row gets a fixed 55 height plus padding built from the 12 value. Rows
                    // stay the same size whether or not they have an icon.
                    Modifier optionSize = PaddingKt.k(SizeKt.h(SizeKt.g(companion, 0.0f, 1, null), Dp.l(55)), Dp.l(12), 0.0f, 2, null);
                    // The tap handler is remembered per row and rebuilt only when the composer
                    // reports this row's item as changed. Rows whose item stays the same keep the
                    // same handler object across recompositions.
                    contentComposer.startReplaceGroup(-660120223);
                    boolean itemChanged = contentComposer.changed(confirmationTypeItem);
                    Object onSelect = contentComposer.rememberedValue();
                    if (itemChanged || onSelect == Composer.Companion.getEmpty()) {
                        onSelect = new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                selectOption();
                                return Unit.INSTANCE;
                            }

                            public final void selectOption() {
                                OptionsResetPasswordViewKt.setSelectedConfirmationOptionValue(selectedOptionState, confirmationTypeItem);
                            }
                        };
                        contentComposer.updateRememberedValue(onSelect);
                    }
                    contentComposer.endReplaceGroup();
                    // Tapping a row only stores its item in the shared state. The state change
                    // then recomposes the rows so the highlight moves.
                    Modifier clickable = ClickableKt.d(optionSize, false, null, null, (Function0) onSelect, 7, null);
                    contentComposer.startReplaceGroup(476716222);
                    // The row is highlighted when the stored item equals this row's item by
                    // equals. For example, if the list holds two equal items, tapping either
                    // highlights both. The continue button still sends the one stored value.
                    long background = (!Intrinsics.areEqual(getSelectedConfirmationOptionValue(selectedOptionState), confirmationTypeItem)) ? Color.Companion.f() : ColorResources_androidKt.colorResource(2131099673, contentComposer, 6);
                    contentComposer.endReplaceGroup();
                    float cornerRadius = 31;
                    // The border colour is the reverse of the background choice: an unselected row
                    // gets one colour and the selected row the other. Background and border share
                    // the same 31 corner radius so their outlines match.
                    Modifier bordered = BorderKt.f(BackgroundKt.a(clickable, background, RoundedCornerShapeKt.c(Dp.l(cornerRadius))), Dp.l(2), !Intrinsics.areEqual(getSelectedConfirmationOptionValue(selectedOptionState), confirmationTypeItem) ? Color.Companion.h() : Color.Companion.f(), RoundedCornerShapeKt.c(Dp.l(cornerRadius)));
                    float shadowElevation = Dp.l(1);
                    long spotShadowColor = ColorKt.Color(1073741824);
                    long ambientShadowColor = ColorKt.Color(1073741824);
                    // Ambient and spot shadow use the same colour value, with an elevation of 1
                    // and the same rounded shape as the border.
                    Modifier rowModifier = ShadowKt.b(bordered, shadowElevation, RoundedCornerShapeKt.c(Dp.l(cornerRadius)), false, ambientShadowColor, spotShadowColor, 4, null);
                    Alignment.Vertical centerVertically = alignment.getCenterVertically();
                    // The row lays out with centred vertical alignment. It is closed by the
                    // endNode right after its label, before the spacer that follows it.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.b(), centerVertically, contentComposer, 54);
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                    CompositionLocalMap rowLocals = contentComposer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(contentComposer, rowModifier);
                    Function0 rowFactory = nodeCompanion.getConstructor();
                    if (contentComposer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    contentComposer.startReusableNode();
                    if (contentComposer.getInserting()) {
                        contentComposer.createNode(rowFactory);
                    } else {
                        contentComposer.useNode();
                    }
                    Composer rowUpdater = Updater.a(contentComposer);
                    Updater.b(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.b(rowUpdater, rowLocals, nodeCompanion.getSetResolvedCompositionLocals());
                    Function2 rowSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        rowUpdater.updateRememberedValue(Integer.valueOf(rowKeyHash));
                        rowUpdater.apply(Integer.valueOf(rowKeyHash), rowSetKeyHash);
                    }
                    Updater.b(rowUpdater, rowMaterialized, nodeCompanion.getSetModifier());
                    RowScope rowScope = RowScopeInstance.INSTANCE;
                    contentComposer.startReplaceGroup(-479790515);
                    // Wrapping the icon in a replace group keeps slot positions right when one row
                    // has an icon and another does not.
                    if (icon != null) {
                        IconKt.a(PainterResources_androidKt.painterResource(icon.intValue(), contentComposer, 0), null, SizeKt.o(PaddingKt.m(companion, Dp.l(sidePadding), 0.0f, 0.0f, 0.0f, 14, null), Dp.l(24)), ColorResources_androidKt.colorResource(2131100984, contentComposer, 6), contentComposer, 440, 0);
                    }
                    contentComposer.endReplaceGroup();
                    String label;
                    // Each label branch reads a different string resource inside its own replace
                    // group. A row's type can therefore change between recompositions without
                    // mixing up the remembered string lookups.
                    switch (confirmationTypeItem.getConfirmationType()) {
                        case TELEGRAM:
                            contentComposer.startReplaceGroup(-479764162);
                            label = StringResources_androidKt.stringResource(2131953087, contentComposer, 6);
                            contentComposer.endReplaceGroup();
                            break;
                        case FLASH_CALL_THEN_SMS:
                            contentComposer.startReplaceGroup(-479768320);
                            label = StringResources_androidKt.stringResource(2131952138, contentComposer, 6);
                            contentComposer.endReplaceGroup();
                            break;
                        case SMS:
                            contentComposer.startReplaceGroup(-479760231);
                            label = StringResources_androidKt.stringResource(2131952992, contentComposer, 6);
                            contentComposer.endReplaceGroup();
                            break;
                        // Types without a mapping show the fixed text "Unknow". An empty group
                        // still opens here so this branch has the same group shape as the others.
                        default:
                            contentComposer.startReplaceGroup(-1987570349);
                            contentComposer.endReplaceGroup();
                            label = "Unknow";
                            break;
                    }
                    // The label is pushed off the icon by the same 16 side value and centred
                    // vertically within the row.
                    TextKt.b(label, rowScope.align(PaddingKt.m(companion, Dp.l(sidePadding), 0.0f, 0.0f, 0.0f, 14, null), alignment.getCenterVertically()), ColorResources_androidKt.colorResource(2131100947, contentComposer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, contentComposer, 0, 0, 131064);
                    contentComposer.endNode();
                    // A spacer follows every row, the last one included, so the options column
                    // ends with an extra gap of 8.
                    SpacerKt.Spacer(SizeKt.h(companion, Dp.l(spacing)), contentComposer, 6);
                }
                contentComposer.endReplaceGroup();
                // This closes the options column. The rows already closed their own nodes inside
                // the loop, so the count of open nodes matches again.
                contentComposer.endNode();
                SpacerKt.Spacer(C.ColumnScopeKt.c(columnScope, companion, 1.0f, false, 2, null), contentComposer, 0);
                Modifier bottomFillWidth = SizeKt.g(companion, 0.0f, 1, null);
                float bottomPadding = 10;
                // The bottom area gets the same value of 10 as its padding on both axes. The
                // button row below reuses it as the gap between the two buttons.
                Modifier bottomModifier = PaddingKt.j(bottomFillWidth, Dp.l(bottomPadding), Dp.l(bottomPadding));
                // The box uses a cached box measure policy with top-start alignment. It holds only
                // the button row. Both are closed by the first two endNode calls at the end.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                CompositionLocalMap boxLocals = contentComposer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(contentComposer, bottomModifier);
                Function0 boxFactory = nodeCompanion.getConstructor();
                if (contentComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                contentComposer.startReusableNode();
                if (contentComposer.getInserting()) {
                    contentComposer.createNode(boxFactory);
                } else {
                    contentComposer.useNode();
                }
                Composer boxUpdater = Updater.a(contentComposer);
                Updater.b(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.b(boxUpdater, boxLocals, nodeCompanion.getSetResolvedCompositionLocals());
                Function2 boxSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                    boxUpdater.updateRememberedValue(Integer.valueOf(boxKeyHash));
                    boxUpdater.apply(Integer.valueOf(boxKeyHash), boxSetKeyHash);
                }
                Updater.b(boxUpdater, boxMaterialized, nodeCompanion.getSetModifier());
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                Modifier buttonsFillWidth = SizeKt.g(companion, 0.0f, 1, null);
                // The two buttons share the row through the same scope modifier call with 1.0f.
                // The two call chains match apart from the click handler and label.
                MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.n(Dp.l(bottomPadding)), alignment.getTop(), contentComposer, 6);
                int buttonsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                CompositionLocalMap buttonsLocals = contentComposer.getCurrentCompositionLocalMap();
                Modifier buttonsMaterialized = ComposedModifierKt.materializeModifier(contentComposer, buttonsFillWidth);
                Function0 buttonsFactory = nodeCompanion.getConstructor();
                if (contentComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                contentComposer.startReusableNode();
                if (contentComposer.getInserting()) {
                    contentComposer.createNode(buttonsFactory);
                } else {
                    contentComposer.useNode();
                }
                Composer buttonsUpdater = Updater.a(contentComposer);
                Updater.b(buttonsUpdater, buttonsPolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.b(buttonsUpdater, buttonsLocals, nodeCompanion.getSetResolvedCompositionLocals());
                Function2 buttonsSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                if (buttonsUpdater.getInserting() || !Intrinsics.areEqual(buttonsUpdater.rememberedValue(), Integer.valueOf(buttonsKeyHash))) {
                    buttonsUpdater.updateRememberedValue(Integer.valueOf(buttonsKeyHash));
                    buttonsUpdater.apply(Integer.valueOf(buttonsKeyHash), buttonsSetKeyHash);
                }
                Updater.b(buttonsUpdater, buttonsMaterialized, nodeCompanion.getSetModifier());
                RowScopeInstance buttonsRowScope = RowScopeInstance.INSTANCE;
                // Back button: inside the auth view it goes back there, otherwise it pops the back stack
                Function0<Unit> onBackClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        navigateBack();
                        return Unit.INSTANCE;
                    }

                    public final void navigateBack() {
                        // Outside the auth view, back pops the activity's support fragment back
                        // stack. Inside it, the auth view handles the back press. The two paths
                        // never both run.
                        if (!isInAuthView) {
                            requireActivity.getSupportFragmentManager().popBackStack();
                            return;
                        }
                        authView.onBackPressed();
                    }
                };
                Modifier backWeight = C.RowScopeKt.c(buttonsRowScope, companion, 1.0f, false, 2, null);
                float buttonHeight = 48;
                Modifier backHeight = SizeKt.h(backWeight, Dp.l(buttonHeight));
                float buttonCorner = 24;
                // Height 48 and corner 24 give both buttons the same rounded look. The colours
                // come from the same resource that marks the selected option.
                Modifier backModifier = ClipKt.clip(backHeight, RoundedCornerShapeKt.c(Dp.l(buttonCorner)));
                ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
                long primaryColor = ColorResources_androidKt.colorResource(2131099673, contentComposer, 6);
                int buttonDefaultsStable = ButtonDefaults.$stable;
                ButtonKt.Button(onBackClick, backModifier, false, null, null, null, null, buttonDefaults.a(primaryColor, 0L, 0L, 0L, contentComposer, buttonDefaultsStable << 12, 14), null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1207071276, true, new Function3<RowScope, Composer, Integer, Unit>() {
                    @Override
                    public Unit invoke(RowScope rowScope, Composer labelComposer, Integer labelChanged) {
                        invoke(rowScope, labelComposer, labelChanged.intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(RowScope Button, Composer labelComposer, int labelChanged) {
                        String text;
                        Intrinsics.checkNotNullParameter(Button, "$this$Button");
                        // Same skip check as the screen content: with unchanged input and a
                        // skipping composer, the label keeps its earlier output.
                        if ((labelChanged & 81) == 16 && labelComposer.getSkipping()) {
                            labelComposer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1207071276, labelChanged, -1, "com.mirotra.customer.core.auth.view.OptionsResetPasswordView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OptionsResetPasswordView.kt:182)");
                        }
                        // The back button's label comes from one of two string resources, picked
                        // by isInAuthView. It matches the two exits the click handler takes.
                        if (!isInAuthView) {
                            labelComposer.startReplaceGroup(-1985845292);
                            text = StringResources_androidKt.stringResource(2131951801, labelComposer, 6);
                            labelComposer.endReplaceGroup();
                        } else {
                            labelComposer.startReplaceGroup(-1985735056);
                            text = StringResources_androidKt.stringResource(2131951706, labelComposer, 6);
                            labelComposer.endReplaceGroup();
                        }
                        TextKt.b(text, null, ColorResources_androidKt.colorResource(2131100947, labelComposer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, labelComposer, 0, 0, 131066);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }, contentComposer, 54), contentComposer, 805306368, 380);
                // Continue button: stores the chosen option and requests the confirmation
                ButtonKt.Button(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        submit();
                        return Unit.INSTANCE;
                    }

                    // Runs on each tap of the continue button. With no option picked, it shows a
                    // short toast and leaves the view model untouched.
                    public final void submit() {
                        if (OptionsResetPasswordViewKt.getSelectedConfirmationOptionValue(selectedOptionState) == null) {
                            Toast.makeText(requireContext, 2131952093, 0).show();
                            return;
                        }
                        // The phone number, an empty target, the type id and a request id are all
                        // stored before the request call. That call receives only the context.
                        viewModel.setPhoneNumber(phoneNumber);
                        viewModel.setTarget("");
                        ResetPasswordViewModel resetPasswordViewModel = viewModel;
                        ConfirmationTypeItem selectedConfirmationOption = OptionsResetPasswordViewKt.getSelectedConfirmationOptionValue(selectedOptionState);
                        // Throws if the stored value is null. The check above returned early in
                        // that case, so a null would only be seen if the state changed between the
                        // two reads.
                        Intrinsics.checkNotNull(selectedConfirmationOption);
                        // The id sent is the value of the picked item's type. That type is
                        // non-null because only options with a type are drawn and can be picked.
                        resetPasswordViewModel.setConfirmationTypeId(selectedConfirmationOption.getConfirmationType().getValue());
                        // A new request id is made on every tap, so pressing continue twice gives
                        // two different ids.
                        viewModel.setRequestId(ErrorMessages.newRequestId().toString());
                        // Starts the confirmation request through the view model, using the fields
                        // just set.
                        viewModel.requestPasswordConfirmationType(requireContext);
                    }
                }, ClipKt.clip(SizeKt.h(C.RowScopeKt.c(buttonsRowScope, companion, 1.0f, false, 2, null), Dp.l(buttonHeight)), RoundedCornerShapeKt.c(Dp.l(buttonCorner))), false, null, null, null, null, buttonDefaults.a(ColorResources_androidKt.colorResource(2131099673, contentComposer, 6), 0L, 0L, 0L, contentComposer, buttonDefaultsStable << 12, 14), null, OptionsResetPasswordComposables.INSTANCE.getOptionsResetPasswordLambda1(), contentComposer, 805306368, 380);
                // These three calls close, in order, the button row, the bottom box and the outer
                // column. They match the three nodes still open.
                contentComposer.endNode();
                contentComposer.endNode();
                contentComposer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }, restartComposer, 54), restartComposer, 3126, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A null scope means nothing read during composition can trigger a restart, so no restart
        // lambda is registered.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // On restart, the whole screen is composed again with the same captured arguments. The
            // selection survives because it lives in remembered state, not in a parameter.
            updateScope.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer restartedComposer, Integer restartedChanged) {
                    invoke(restartedComposer, restartedChanged.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartedComposer, int restartedChanged) {
                    // The original change flags, with the lowest bit added, go through
                    // updateChangedFlags before the recursive call.
                    OptionsResetPasswordViewKt.OptionsResetPasswordView(authView, isInAuthView, viewModel, confirmOptions, phoneNumber, onContinueClick, requireContext, requireActivity, restartedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            });
        }
    }

    /**
     * Reads the state's current value. A read made during composition subscribes the reading
     * scope, so a later write recomposes that scope.
     */
    private static final ConfirmationTypeItem getSelectedConfirmationOption(MutableState<ConfirmationTypeItem> mutableState) {
        return mutableState.getValue();
    }

    /**
     * Writing a different value here schedules recomposition of every scope that read the state.
     * This includes each row's colour choice.
     */
    private static final void setSelectedConfirmationOption(MutableState<ConfirmationTypeItem> mutableState, ConfirmationTypeItem confirmationTypeItem) {
        mutableState.setValue(confirmationTypeItem);
    }

    /**
     * A public pass-through, so the anonymous click handlers and the colour checks can read the
     * selection.
     */
    public static final ConfirmationTypeItem getSelectedConfirmationOptionValue(MutableState<ConfirmationTypeItem> mutableState) {
        return getSelectedConfirmationOption(mutableState);
    }

    /**
     * A public pass-through used by each row's tap handler to store its item as the selection.
     */
    public static final void setSelectedConfirmationOptionValue(MutableState<ConfirmationTypeItem> mutableState, ConfirmationTypeItem confirmationTypeItem) {
        setSelectedConfirmationOption(mutableState, confirmationTypeItem);
    }
}
