/*
 * Draws a Compose screen where the user picks one confirmation method from a list and then goes
 * back or continues. The chosen item lives in a MutableState remembered across recompositions.
 * Each option row's click lambda writes it through setSelectedOption, and the row colors and the
 * continue action read it back. Continue copies the phone number, an empty code, the chosen type's
 * value and a fresh request id into the AuthViewModel, then asks it for a call or an SMS depending
 * on isRetry. Back either pops the fragment back stack or finishes the auth view, and a disposable
 * effect clears the view model's loading flag when the screen enters composition.
 */
package com.mirotra.customer.core.auth.view;

import C.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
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

import app.auth.ui.AuthView;

import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum;
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem;
import com.mirotra.customer.core.auth.viewModel.AuthViewModel;

import d1.Dp;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.draw.ClipKt;
import o0.ShadowKt;

import r0.Color;
import androidx.compose.ui.graphics.ColorKt;

import errors.ErrorMessages;

import w.BorderKt;
import w.ImageKt;

import androidx.compose.ui.graphics.painter.Painter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the composable entry point plus the accessors that its click lambdas use to read and write
 * the shared selection state.
 */
public final class ConfirmOptionsViewKt {
    /**
     * Emits an outer box containing a centered column (logo, title, one row per option), then a
     * bottom box with a two-button row. `changed` is the Compose change bitmask; the restart
     * lambda at the end re-invokes this method with the same arguments when the scope is
     * recomposed on its own.
     */
    public static final void ConfirmOptionsView(AuthView authView, boolean isRetry, AuthViewModel authViewModel,
            List<ConfirmationTypeItem> confirmOptions, String phone, Function1 onContinueClick, Context context,
            FragmentActivity activity, Composer composer, int changed) {
        // These checks fail fast on any null argument before a group is opened, so the composer
        // never sees a half-started restart group.
        Intrinsics.checkNotNullParameter(authView, "authView");
        Intrinsics.checkNotNullParameter(authViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(confirmOptions, "confirmOptions");
        Intrinsics.checkNotNullParameter(phone, "phoneNumber");
        Intrinsics.checkNotNullParameter(onContinueClick, "onContinueClick");
        Intrinsics.checkNotNullParameter(context, "requireContext");
        Intrinsics.checkNotNullParameter(activity, "requireActivity");
        // Opens the restart group that endRestartGroup closes near the end; every start and end
        // call between them must stay balanced and in the same order on every composition.
        Composer currentComposer = composer.startRestartGroup(-1916007679);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1916007679, changed, -1,
                    "com.mirotra.customer.core.auth.view.ConfirmOptionsView (ConfirmOptionsView.kt:56)");
        }
        // The replace group scopes the remembered selection slot, so the same state object is
        // found on each recomposition.
        currentComposer.startReplaceGroup(489051636);
        Object remembered = currentComposer.rememberedValue();
        // The Empty sentinel means this slot has never been filled, which happens only on the
        // first composition of this call site; afterwards the stored object is reused.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.i(null, null, 2, null);
            currentComposer.updateRememberedValue(remembered);
        }
        // The slot always holds a MutableState, as the cast shows; Continue does nothing while
        // this state holds null.
        MutableState<ConfirmationTypeItem> selectedOption = (MutableState<ConfirmationTypeItem>) remembered;
        currentComposer.endReplaceGroup();
        Modifier.Companion modifier = Modifier.Companion;
        Modifier rootModifier = SizeKt.e(modifier, 0.0F, 1, null);
        float topPadding = Dp.l(15);
        float horizontalPadding = 35;
        Modifier paddedRoot = PaddingKt.m(rootModifier, Dp.l(horizontalPadding), topPadding, Dp.l(horizontalPadding),
                0.0F, 8, null);
        Alignment.Companion alignment = Alignment.Companion;
        // This group of lines, repeated for each layout node below, computes the measure policy,
        // the composite key hash, the current locals and the materialized modifier, then creates
        // or reuses the node and pushes those values into it.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
        int boxHash = ComposablesKt.getCurrentCompositeKeyHash(currentComposer, 0);
        CompositionLocalMap boxLocals = currentComposer.getCurrentCompositionLocalMap();
        Modifier boxModifier = ComposedModifierKt.materializeModifier(currentComposer, paddedRoot);
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0 boxConstructor = uiNode.getConstructor();
        // A composer without an applier cannot emit nodes, so this fails before any node is
        // started.
        if (currentComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        currentComposer.startReusableNode();
        // On the first pass the node is constructed; on later passes the existing node at this
        // position is reused and only updated.
        if (currentComposer.getInserting()) {
            currentComposer.createNode(boxConstructor);
        } else {
            currentComposer.useNode();
        }
        Composer boxUpdater = Updater.a(currentComposer);
        Updater.b(boxUpdater, boxPolicy, uiNode.getSetMeasurePolicy());
        Updater.b(boxUpdater, boxLocals, uiNode.getSetResolvedCompositionLocals());
        Function2 setBoxHash = uiNode.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when it differs from the remembered one,
        // which skips a redundant update on stable recompositions.
        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
            boxUpdater.updateRememberedValue(boxHash);
            boxUpdater.apply(boxHash, setBoxHash);
        }
        Updater.b(boxUpdater, boxModifier, uiNode.getSetModifier());
        // The column is placed in the center of the outer box through the box scope's align call.
        Modifier columnModifier = BoxScopeInstance.INSTANCE.align(SizeKt.g(modifier, 0.0F, 1, null), alignment.getCenter());
        Arrangement arrangement = Arrangement.INSTANCE;
        float spacing = 8;
        // The same spacing value of 8 is reused below for the logo padding and the spacer heights.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.n(Dp.l(spacing)), alignment.getCenterHorizontally(),
                currentComposer, 54);
        int columnHash = ComposablesKt.getCurrentCompositeKeyHash(currentComposer, 0);
        CompositionLocalMap columnLocals = currentComposer.getCurrentCompositionLocalMap();
        Modifier materializedColumn = ComposedModifierKt.materializeModifier(currentComposer, columnModifier);
        Function0 columnConstructor = uiNode.getConstructor();
        if (currentComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        currentComposer.startReusableNode();
        if (currentComposer.getInserting()) {
            currentComposer.createNode(columnConstructor);
        } else {
            currentComposer.useNode();
        }
        Composer columnUpdater = Updater.a(currentComposer);
        Updater.b(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
        Updater.b(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
        Function2 setColumnHash = uiNode.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
            columnUpdater.updateRememberedValue(columnHash);
            columnUpdater.apply(columnHash, setColumnHash);
        }
        Updater.b(columnUpdater, materializedColumn, uiNode.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The logo comes from a drawable resource and is fitted inside its padded bounds.
        Painter logo = PainterResources_androidKt.painterResource(2131231460, currentComposer, 6);
        Modifier logoPadding = PaddingKt.m(modifier, 0.0F, Dp.l(spacing), 0.0F, Dp.l(spacing), 5, null);
        float sidePadding = 16;
        ImageKt.a(logo, "Tenant logo",
                PaddingKt.m(logoPadding, Dp.l(sidePadding), 0.0F, Dp.l(sidePadding), 0.0F, 10, null), null,
                ContentScale.Companion.getFit(), 0.0F, null, currentComposer, 25016, 104);
        TextKt.b(StringResources_androidKt.stringResource(2131953216, currentComposer, 6), null,
                ColorResources_androidKt.colorResource(2131100947, currentComposer, 6), 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 131066);
        SpacerKt.Spacer(SizeKt.h(modifier, Dp.l(spacing)), currentComposer, 6);
        // This replace group wraps the whole option loop, so the number of emitted rows can change
        // between compositions without disturbing the groups after it.
        currentComposer.startReplaceGroup(88764554);
        // Items whose confirmation type is null are dropped here, so `type.ordinal()` and
        // `getConfirmationType().ordinal()` below never run on null. An empty or all-null list
        // emits no rows and leaves just the title and buttons.
        ArrayList<ConfirmationTypeItem> typedOptions = new ArrayList<>();
        for (ConfirmationTypeItem candidate : confirmOptions) {
            if (candidate.getConfirmationType() != null) {
                typedOptions.add(candidate);
            }
        }
        Iterator<ConfirmationTypeItem> iterator = typedOptions.iterator();
        while (iterator.hasNext()) {
            ConfirmationTypeItem option = iterator.next();
            ConfirmationTypeEnum type = option.getConfirmationType();
            // The table maps each ordinal to a case number from 1 to 3. Any enum constant not
            // listed in WhenMappings keeps the default 0, so it falls to the default branch, where
            // it gets no icon and the literal label below.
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
            // Each row uses fixed height 55 and padding 12 on top of the shared companion.
            Modifier.Companion itemCompanion = Modifier.Companion;
            Modifier itemModifier = PaddingKt.k(SizeKt.h(SizeKt.g(itemCompanion, 0.0F, 1, null), Dp.l(55)),
                    Dp.l(12), 0.0F, 2, null);
            // The click lambda is remembered per row and rebuilt only when `changed(option)`
            // reports that the option differs from the one stored at this position; an unchanged
            // option on recomposition reuses the old lambda.
            currentComposer.startReplaceGroup(619425972);
            boolean optionChanged = currentComposer.changed(option);
            Object rememberedClick = currentComposer.rememberedValue();
            if (optionChanged || rememberedClick == Composer.Companion.getEmpty()) {
                // Each instance captures the shared selection state and this loop's option, so
                // tapping a row stores exactly that item.
                final class SelectOptionAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        // Writing the state makes every read of it in this composable recompose,
                        // which repaints the background and border of all rows.
                        ConfirmOptionsViewKt.setSelectedOption(selectedOption, option);
                    }

                    SelectOptionAction() {
                        super(0);
                    }
                }
                rememberedClick = new SelectOptionAction();
                currentComposer.updateRememberedValue(rememberedClick);
            }
            Function0 onOptionClick = (Function0) rememberedClick;
            currentComposer.endReplaceGroup();
            Modifier clickable = ClickableKt.d(itemModifier, false, null, null, onOptionClick, 7, null);
            currentComposer.startReplaceGroup(88785809);
            // The selected check uses equals through areEqual, so if two equal items appear in the
            // list, both rows are highlighted when either is tapped. The selected row takes a
            // color resource as its background; the others take Color.Companion.f().
            long background = Intrinsics.areEqual(readSelectedOption(selectedOption), option)
                    ? ColorResources_androidKt.colorResource(2131099673, currentComposer, 6)
                    : Color.Companion.f();
            currentComposer.endReplaceGroup();
            float cornerRadius = 31;
            // The border color also swaps on selection. Radius 31 is reused for the background,
            // the border and the shadow shape, so the three outlines line up.
            Modifier bordered = BorderKt.f(
                    BackgroundKt.a(clickable, background, RoundedCornerShapeKt.c(Dp.l(cornerRadius))), Dp.l(2),
                    Intrinsics.areEqual(readSelectedOption(selectedOption), option) ? Color.Companion.f()
                            : Color.Companion.h(),
                    RoundedCornerShapeKt.c(Dp.l(cornerRadius)));
            float elevation = Dp.l(1);
            long spotColor = ColorKt.Color(1073741824);
            long ambientColor = ColorKt.Color(1073741824);
            // A 1 dp shadow with the same shape is applied outermost, after border and background,
            // so it follows the rounded outline.
            Modifier shadowed = ShadowKt.b(bordered, elevation, RoundedCornerShapeKt.c(Dp.l(cornerRadius)), false,
                    ambientColor, spotColor, 4, null);
            Alignment.Companion itemAlignment = Alignment.Companion;
            Alignment.Vertical verticalAlignment = itemAlignment.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.b(), verticalAlignment,
                    currentComposer, 54);
            int rowHash = ComposablesKt.getCurrentCompositeKeyHash(currentComposer, 0);
            CompositionLocalMap rowLocals = currentComposer.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposedModifierKt.materializeModifier(currentComposer, shadowed);
            ComposeUiNode.Companion rowNode = ComposeUiNode.Companion;
            Function0 rowConstructor = rowNode.getConstructor();
            if (currentComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            currentComposer.startReusableNode();
            if (currentComposer.getInserting()) {
                currentComposer.createNode(rowConstructor);
            } else {
                currentComposer.useNode();
            }
            Composer rowUpdater = Updater.a(currentComposer);
            Updater.b(rowUpdater, rowPolicy, rowNode.getSetMeasurePolicy());
            Updater.b(rowUpdater, rowLocals, rowNode.getSetResolvedCompositionLocals());
            Function2 setRowHash = rowNode.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                rowUpdater.updateRememberedValue(rowHash);
                rowUpdater.apply(rowHash, setRowHash);
            }
            Updater.b(rowUpdater, materializedRow, rowNode.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // The optional icon sits in its own replace group because its presence changes the
            // slot layout; a row with no icon and a row with an icon must not share slots.
            currentComposer.startReplaceGroup(1567207292);
            ConfirmationTypeItem item;
            // A null icon id from the default branch means no icon is drawn. `item` is assigned in
            // both branches, so the label switch below always has a value.
            if (iconRes == null) {
                item = option;
            } else {
                Painter icon = PainterResources_androidKt.painterResource(iconRes.intValue(), currentComposer, 0);
                Modifier iconModifier = SizeKt.o(PaddingKt.m(itemCompanion, Dp.l(sidePadding), 0.0F, 0.0F, 0.0F,
                        14, null), Dp.l(24));
                long iconTint = ColorResources_androidKt.colorResource(2131100984, currentComposer, 6);
                item = option;
                IconKt.a(icon, null, iconModifier, iconTint, currentComposer, 440, 0);
                Unit unit = Unit.INSTANCE;
            }
            currentComposer.endReplaceGroup();
            String label;
            // Each label case opens a distinct replace group key, so switching an option's type
            // between compositions replaces the string-resource slot rather than reusing the wrong
            // one.
            switch (switchMap[item.getConfirmationType().ordinal()]) {
                case 1:
                    currentComposer.startReplaceGroup(1567231889);
                    label = StringResources_androidKt.stringResource(2131953087, currentComposer, 6);
                    currentComposer.endReplaceGroup();
                    break;
                case 2:
                    currentComposer.startReplaceGroup(1567227859);
                    label = StringResources_androidKt.stringResource(2131952138, currentComposer, 6);
                    currentComposer.endReplaceGroup();
                    break;
                case 3:
                    currentComposer.startReplaceGroup(1567235692);
                    label = StringResources_androidKt.stringResource(2131952992, currentComposer, 6);
                    currentComposer.endReplaceGroup();
                    break;
                default:
                    // The default case still opens and closes a group, which keeps the group
                    // structure consistent with the other branches.
                    currentComposer.startReplaceGroup(1339757152);
                    currentComposer.endReplaceGroup();
                    label = "Unknow";
                    break;
            }
            // The label is vertically centered in the row and inset by the same 16 side padding
            // used for the icon.
            TextKt.b(label,
                    rowScope.align(PaddingKt.m(itemCompanion, Dp.l(sidePadding), 0.0F, 0.0F, 0.0F, 14, null),
                            itemAlignment.getCenterVertically()),
                    ColorResources_androidKt.colorResource(2131100947, currentComposer, 6), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 131064);
            // This closes the row node; a spacer then follows every row, including the last, so
            // the list always ends with a gap of 8.
            currentComposer.endNode();
            SpacerKt.Spacer(SizeKt.h(itemCompanion, Dp.l(spacing)), currentComposer, 6);
        }
        // These three closes must mirror the opens in reverse: the loop's replace group, then the
        // column, then the outer box. The bottom box is therefore emitted as a sibling of the
        // outer box in the caller's layout.
        currentComposer.endReplaceGroup();
        currentComposer.endNode();
        currentComposer.endNode();
        Modifier.Companion bottomCompanion = Modifier.Companion;
        Modifier bottomWidth = SizeKt.g(bottomCompanion, 0.0F, 1, null);
        float bottomPadding = 10;
        Modifier bottomModifier = PaddingKt.j(bottomWidth, Dp.l(bottomPadding), Dp.l(bottomPadding));
        Alignment.Companion bottomAlignment = Alignment.Companion;
        MeasurePolicy bottomBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(bottomAlignment.getTopStart(), false);
        int bottomBoxHash = ComposablesKt.getCurrentCompositeKeyHash(currentComposer, 0);
        CompositionLocalMap bottomBoxLocals = currentComposer.getCurrentCompositionLocalMap();
        Modifier materializedBottomBox = ComposedModifierKt.materializeModifier(currentComposer, bottomModifier);
        ComposeUiNode.Companion bottomNode = ComposeUiNode.Companion;
        Function0 bottomBoxConstructor = bottomNode.getConstructor();
        if (currentComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        currentComposer.startReusableNode();
        if (currentComposer.getInserting()) {
            currentComposer.createNode(bottomBoxConstructor);
        } else {
            currentComposer.useNode();
        }
        Composer bottomBoxUpdater = Updater.a(currentComposer);
        // This alias of the selection state is what the continue lambda captures and reads when
        // clicked.
        MutableState<ConfirmationTypeItem> selection = selectedOption;
        Updater.b(bottomBoxUpdater, bottomBoxPolicy, bottomNode.getSetMeasurePolicy());
        Updater.b(bottomBoxUpdater, bottomBoxLocals, bottomNode.getSetResolvedCompositionLocals());
        Function2 setBottomBoxHash = bottomNode.getSetCompositeKeyHash();
        if (bottomBoxUpdater.getInserting()
                || !Intrinsics.areEqual(bottomBoxUpdater.rememberedValue(), bottomBoxHash)) {
            bottomBoxUpdater.updateRememberedValue(bottomBoxHash);
            bottomBoxUpdater.apply(bottomBoxHash, setBottomBoxHash);
        }
        Updater.b(bottomBoxUpdater, materializedBottomBox, bottomNode.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        Modifier buttonRowModifier = SizeKt.g(bottomCompanion, 0.0F, 1, null);
        // The 10 used for the bottom box padding is also passed as the row's arrangement argument;
        // the row's children are aligned to the top.
        MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.n(Dp.l(bottomPadding)),
                bottomAlignment.getTop(), currentComposer, 6);
        int buttonRowHash = ComposablesKt.getCurrentCompositeKeyHash(currentComposer, 0);
        CompositionLocalMap buttonRowLocals = currentComposer.getCurrentCompositionLocalMap();
        Modifier materializedButtonRow = ComposedModifierKt.materializeModifier(currentComposer, buttonRowModifier);
        Function0 buttonRowConstructor = bottomNode.getConstructor();
        if (currentComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        currentComposer.startReusableNode();
        if (currentComposer.getInserting()) {
            currentComposer.createNode(buttonRowConstructor);
        } else {
            currentComposer.useNode();
        }
        Composer buttonRowUpdater = Updater.a(currentComposer);
        Updater.b(buttonRowUpdater, buttonRowPolicy, bottomNode.getSetMeasurePolicy());
        Updater.b(buttonRowUpdater, buttonRowLocals, bottomNode.getSetResolvedCompositionLocals());
        Function2 setButtonRowHash = bottomNode.getSetCompositeKeyHash();
        if (buttonRowUpdater.getInserting()
                || !Intrinsics.areEqual(buttonRowUpdater.rememberedValue(), buttonRowHash)) {
            buttonRowUpdater.updateRememberedValue(buttonRowHash);
            buttonRowUpdater.apply(buttonRowHash, setButtonRowHash);
        }
        Updater.b(buttonRowUpdater, materializedButtonRow, bottomNode.getSetModifier());
        RowScopeInstance buttonRow = RowScopeInstance.INSTANCE;
        // Outside retry mode the back button pops the back stack; in retry mode the auth view handles it
        final class BackAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                if (!isRetry) {
                    // Outside retry mode this call on the activity's fragment manager is the back
                    // step; in retry mode the auth flow is finished instead.
                    activity.getSupportFragmentManager().popBackStack();
                    return;
                }
                authView.finishWithResult();
            }

            BackAction() {
                super(0);
            }
        }
        // A new back lambda is built on every composition rather than remembered.
        BackAction onBackClick = new BackAction();
        // Both buttons use the same modifier chain, with height 50 and a corner of 24, so they
        // match in size and shape.
        Modifier backWeight = C.RowScopeKt.c(buttonRow, bottomCompanion, 1.0F, false, 2, null);
        float buttonHeight = 50;
        Modifier backHeight = SizeKt.h(backWeight, Dp.l(buttonHeight));
        float buttonCorner = 24;
        Modifier backModifier = ClipKt.clip(backHeight, RoundedCornerShapeKt.c(Dp.l(buttonCorner)));
        ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
        long buttonColor = ColorResources_androidKt.colorResource(2131099673, currentComposer, 6);
        int buttonDefaultsStable = ButtonDefaults.$stable;
        // Content of the back button, composed inside the button's row scope with its own composer
        // and change flags.
        final class BackButtonContent extends Lambda implements Function3 {
            BackButtonContent() {
                super(3);
            }

            public final void invoke(RowScope rowScope, Composer buttonComposer, int buttonChanged) {
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                // When the change bits show no new input and the composer allows skipping, the
                // previous output is kept and the body is not run.
                if ((buttonChanged & 0x51) == 16 && buttonComposer.getSkipping()) {
                    buttonComposer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2140755694, buttonChanged, -1,
                            "com.mirotra.customer.core.auth.view.ConfirmOptionsView.<anonymous>.<anonymous>.<anonymous> (ConfirmOptionsView.kt:168)");
                }
                String buttonLabel;
                // The back label depends on isRetry, and each branch has its own group key so that
                // a change of isRetry swaps the string slot.
                if (!isRetry) {
                    buttonComposer.startReplaceGroup(2025786064);
                    buttonLabel = StringResources_androidKt.stringResource(2131951801, buttonComposer, 6);
                    buttonComposer.endReplaceGroup();
                } else {
                    buttonComposer.startReplaceGroup(2025880304);
                    buttonLabel = StringResources_androidKt.stringResource(2131951706, buttonComposer, 6);
                    buttonComposer.endReplaceGroup();
                }
                TextKt.b(buttonLabel, null, ColorResources_androidKt.colorResource(2131100947, buttonComposer, 6), 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, buttonComposer, 0, 0,
                        131066);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object scope, Object buttonComposer, Object buttonChanged) {
                invoke((RowScope) scope, (Composer) buttonComposer, ((Number) buttonChanged).intValue());
                return Unit.INSTANCE;
            }
        }
        // The content lambda is held by rememberComposableLambda under the same key used in its
        // trace call, so recompositions reuse one wrapper instead of allocating a new one each
        // time.
        ButtonKt.Button(onBackClick, backModifier, false, null, null, null, null,
                buttonDefaults.a(buttonColor, 0L, 0L, 0L, currentComposer, buttonDefaultsStable << 12, 14), null,
                (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-2140755694, true, new BackButtonContent(),
                        currentComposer, 54),
                currentComposer, 805306368, 380);
        // Sends the confirmation request for the selected option; retry mode uses the repeat request
        final class ContinueAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            /**
             * Neither branch runs while nothing is selected, so pressing Continue before tapping a
             * row does nothing. Outside retry mode the view model is asked for a call; in retry
             * mode it is asked for an SMS.
             */
            public final void perform() {
                if (ConfirmOptionsViewKt.getSelectedOption(selection) != null && !isRetry) {
                    // The view model's phone, code, type and uuid are set before the request is
                    // made, and the code is always reset to empty.
                    authViewModel.setPhoneNumber(phone);
                    authViewModel.setConfirmationCode("");
                    AuthViewModel viewModel = authViewModel;
                    // The state is read again here; the assertion only restates the non-null check
                    // above.
                    ConfirmationTypeItem selected = ConfirmOptionsViewKt.getSelectedOption(selection);
                    Intrinsics.checkNotNull(selected);
                    // The selected item came from the filtered list, so its type was non-null at
                    // the moment it was chosen.
                    viewModel.setConfirmationTypeValue(selected.getConfirmationType().getValue());
                    // A new request id is generated on every press, so two presses carry two
                    // different uuids.
                    authViewModel.setUuid(ErrorMessages.newRequestId().toString());
                    authViewModel.requestCall(context);
                    return;
                }
                if (ConfirmOptionsViewKt.getSelectedOption(selection) != null && isRetry) {
                    authViewModel.setPhoneNumber(phone);
                    authViewModel.setConfirmationCode("");
                    AuthViewModel viewModel = authViewModel;
                    ConfirmationTypeItem selected = ConfirmOptionsViewKt.getSelectedOption(selection);
                    Intrinsics.checkNotNull(selected);
                    viewModel.setConfirmationTypeValue(selected.getConfirmationType().getValue());
                    authViewModel.setUuid(ErrorMessages.newRequestId().toString());
                    authViewModel.requestSms(context);
                }
            }

            ContinueAction() {
                super(0);
            }
        }
        // The continue button's content is a shared composable lambda taken from
        // ConfirmOptionsComposables instead of being built inline.
        ButtonKt.Button(new ContinueAction(),
                ClipKt.clip(SizeKt.h(C.RowScopeKt.c(buttonRow, bottomCompanion, 1.0F, false, 2, null),
                        Dp.l(buttonHeight)), RoundedCornerShapeKt.c(Dp.l(buttonCorner))),
                false, null, null, null, null,
                buttonDefaults.a(ColorResources_androidKt.colorResource(2131099673, currentComposer, 6), 0L, 0L, 0L,
                        currentComposer, buttonDefaultsStable << 12, 14),
                null, ConfirmOptionsComposables.INSTANCE.getConfirmOptionsLambda1(), currentComposer,
                805306368, 380);
        // These two closes end the button row and then the bottom box, in reverse order of
        // opening.
        currentComposer.endNode();
        currentComposer.endNode();
        // The effect body runs when the effect enters composition and clears the view model's
        // loading flag; it returns a result whose dispose does nothing.
        final class ResetEffect extends Lambda implements Function1 {
            ResetEffect() {
                super(1);
            }

            public final DisposableEffectResult invoke(DisposableEffectScope effectScope) {
                Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                authViewModel.setLoading(false);
                return new NoOpDisposable();
            }

            @Override
            public Object invoke(Object scope) {
                return invoke((DisposableEffectScope) scope);
            }
        }
        // Keyed on Unit.INSTANCE, the effect runs once per entry into composition and is not
        // re-run by recomposition, since the key never changes.
        EffectsKt.DisposableEffect(Unit.INSTANCE, new ResetEffect(), currentComposer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns a scope only when this body can be recomposed on its own; the
        // lambda then re-invokes the whole function with the same captured arguments.
        ScopeUpdateScope scopeUpdate = currentComposer.endRestartGroup();
        if (scopeUpdate != null) {
            final class Restart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    invoke((Composer) restartComposer, ((Number) restartChanged).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    // The low bit is set in the incoming flags before they are passed to
                    // updateChangedFlags for the restarted call.
                    ConfirmOptionsViewKt.ConfirmOptionsView(authView, isRetry, authViewModel, confirmOptions, phone,
                            onContinueClick, context, activity, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                Restart() {
                    super(2);
                }
            }
            scopeUpdate.updateScope(new Restart());
        }
    }

    /**
     * Reads the snapshot state, so a call during composition registers a read that schedules
     * recomposition when the value changes.
     */
    private static final ConfirmationTypeItem readSelectedOption(MutableState<ConfirmationTypeItem> state) {
        return state.getValue();
    }

    /**
     * Writes the selected item; null clears the selection.
     */
    private static final void writeSelectedOption(MutableState<ConfirmationTypeItem> state,
            ConfirmationTypeItem confirmationTypeItem) {
        state.setValue(confirmationTypeItem);
    }

    /**
     * Public read access used by the continue lambda; it delegates to the private reader.
     */
    public static final ConfirmationTypeItem getSelectedOption(MutableState<ConfirmationTypeItem> state) {
        return readSelectedOption(state);
    }

    /**
     * Public write access used by each row's click lambda; it delegates to the private writer.
     */
    public static final void setSelectedOption(MutableState<ConfirmationTypeItem> state,
            ConfirmationTypeItem confirmationTypeItem) {
        writeSelectedOption(state, confirmationTypeItem);
    }

    /**
     * Builds once, at class initialization, the ordinal-to-case table used by both switches on the
     * confirmation type.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$mirotra$customer$core$auth$network$dto$ConfirmationTypeEnum;

        static {
            // The array is sized from values().length, so every ordinal indexes in range; each
            // unlisted slot stays 0.
            int[] mapping = new int[ConfirmationTypeEnum.values().length];
            // Each assignment is guarded by NoSuchFieldError, so a constant absent at runtime
            // leaves its case unmapped instead of breaking class initialization.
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
