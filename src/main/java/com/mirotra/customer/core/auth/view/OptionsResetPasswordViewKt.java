package com.mirotra.customer.core.auth.view;

import C.Arrangement;
import C.BoxWithConstraintsKt;
import C.BoxWithConstraintsScope;
import C.ColumnKt;
import C.ColumnScope;
import C.ColumnScopeInstance;
import C.RowKt;
import C.RowScope;
import C.RowScopeInstance;
import C.SpacerKt;

import H.RoundedCornerShapeKt;

import H0.ContentScale;
import H0.MeasurePolicy;

import J0.ComposeUiNode;

import M0.ColorResources_androidKt;
import M0.PainterResources_androidKt;
import M0.StringResources_androidKt;

import P.ButtonDefaults;
import P.ButtonKt;
import P.IconKt;
import P.TextKt;

import W.ComposablesKt;
import W.Composer;
import W.ComposerKt;
import W.CompositionLocalMap;
import W.MutableState;
import W.RecomposeScopeImplKt;
import W.ScopeUpdateScope;
import W.SnapshotStateKt;
import W.Updater;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentActivity;

import app.auth.ui.AuthView;

import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem;
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel;

import d1.Dp;

import e0.ComposableLambdaKt;

import java.util.ArrayList;
import java.util.List;

import k0.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import o0.ClipKt;
import o0.ShadowKt;

import r0.Color;
import r0.ColorKt;

import util.ErrorMessages;

import w.BorderKt;
import w.ImageKt;

import w0.Painter;

public final class OptionsResetPasswordViewKt {
    @SuppressLint({"UnusedBoxWithConstraintsScope"})
    public static final void OptionsResetPasswordView(final AuthView authView, final boolean isInAuthView, final ResetPasswordViewModel viewModel, final List<ConfirmationTypeItem> confirmOptions, final String phoneNumber, final Function1 onContinueClick, final Context requireContext, final FragmentActivity requireActivity, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(authView, "authView");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(confirmOptions, "confirmOptions");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(onContinueClick, "onContinueClick");
        Intrinsics.checkNotNullParameter(requireContext, "requireContext");
        Intrinsics.checkNotNullParameter(requireActivity, "requireActivity");
        Composer restartComposer = composer.q(-1055849978);
        if (ComposerKt.L()) {
            ComposerKt.U(-1055849978, changed, -1, "com.mirotra.customer.core.auth.view.OptionsResetPasswordView (OptionsResetPasswordView.kt:59)");
        }
        // The selected option is remembered across recompositions and starts as null, meaning
        // nothing is chosen yet; Continue refuses to proceed until a row is tapped.
        restartComposer.X(1514270338);
        Object remembered = restartComposer.f();
        // The state is created only on first composition; later passes reuse the stored instance,
        // so a selection survives redraws of this screen.
        if (remembered == Composer.Companion.a()) {
            remembered = SnapshotStateKt.i(null, null, 2, null);
            restartComposer.N(remembered);
        }
        final MutableState selectedOptionState = (MutableState) remembered;
        restartComposer.L();
        BoxWithConstraintsKt.a(SizeKt.e(Modifier.Companion, 0.0f, 1, null), Alignment.Companion.e(), false, ComposableLambdaKt.e(-2025254052, true, new Function3<BoxWithConstraintsScope, Composer, Integer, Unit>() {
            @Override
            public Unit invoke(BoxWithConstraintsScope boxWithConstraintsScope, Composer contentComposer, Integer contentChanged) {
                invoke(boxWithConstraintsScope, contentComposer, contentChanged.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(BoxWithConstraintsScope BoxWithConstraints, Composer contentComposer, int contentChanged) {
                Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
                // Skips the body when the inputs are reported unchanged and the composer allows
                // skipping, keeping the current layout as it is.
                if ((contentChanged & 81) == 16 && contentComposer.t()) {
                    contentComposer.A();
                    return;
                }
                if (ComposerKt.L()) {
                    ComposerKt.U(-2025254052, contentChanged, -1, "com.mirotra.customer.core.auth.view.OptionsResetPasswordView.<anonymous> (OptionsResetPasswordView.kt:67)");
                }
                Modifier.Companion companion = Modifier.Companion;
                Modifier outerModifier = SizeKt.g(companion, 0.0f, 1, null);
                Alignment.Companion alignment = Alignment.Companion;
                Alignment.Horizontal centerHorizontally = alignment.g();
                Arrangement arrangement = Arrangement.INSTANCE;
                MeasurePolicy outerPolicy = ColumnKt.a(arrangement.g(), centerHorizontally, contentComposer, 48);
                int outerKeyHash = ComposablesKt.a(contentComposer, 0);
                CompositionLocalMap outerLocals = contentComposer.I();
                Modifier outerMaterialized = ComposedModifierKt.e(contentComposer, outerModifier);
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0 outerFactory = nodeCompanion.a();
                if (contentComposer.v() == null) {
                    ComposablesKt.d();
                }
                contentComposer.s();
                if (contentComposer.n()) {
                    contentComposer.z(outerFactory);
                } else {
                    contentComposer.K();
                }
                Composer outerUpdater = Updater.a(contentComposer);
                Updater.b(outerUpdater, outerPolicy, nodeCompanion.e());
                Updater.b(outerUpdater, outerLocals, nodeCompanion.g());
                Function2 outerSetKeyHash = nodeCompanion.b();
                // The key hash is written only when the node is new or the hash differs, so an
                // unchanged node is not updated again on every pass.
                if (outerUpdater.n() || !Intrinsics.areEqual(outerUpdater.f(), Integer.valueOf(outerKeyHash))) {
                    outerUpdater.N(Integer.valueOf(outerKeyHash));
                    outerUpdater.B(Integer.valueOf(outerKeyHash), outerSetKeyHash);
                }
                Updater.b(outerUpdater, outerMaterialized, nodeCompanion.f());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                // Weighted spacers above the options and below them share the free height equally,
                // which keeps the option block vertically centered between them.
                SpacerKt.a(ColumnScope.c(columnScope, companion, 1.0f, false, 2, null), contentComposer, 0);
                Modifier optionsFillWidth = SizeKt.g(companion, 0.0f, 1, null);
                float topPadding = Dp.l(15);
                float horizontalPadding = 35;
                // Only the sides and top are padded; the bottom padding is left at zero so the
                // list sits right on the lower spacer.
                Modifier optionsModifier = PaddingKt.m(optionsFillWidth, Dp.l(horizontalPadding), topPadding, Dp.l(horizontalPadding), 0.0f, 8, null);
                float spacing = 8;
                MeasurePolicy optionsPolicy = ColumnKt.a(arrangement.n(Dp.l(spacing)), alignment.g(), contentComposer, 54);
                int optionsKeyHash = ComposablesKt.a(contentComposer, 0);
                CompositionLocalMap optionsLocals = contentComposer.I();
                Modifier optionsMaterialized = ComposedModifierKt.e(contentComposer, optionsModifier);
                Function0 optionsFactory = nodeCompanion.a();
                if (contentComposer.v() == null) {
                    ComposablesKt.d();
                }
                contentComposer.s();
                if (contentComposer.n()) {
                    contentComposer.z(optionsFactory);
                } else {
                    contentComposer.K();
                }
                Composer optionsUpdater = Updater.a(contentComposer);
                Updater.b(optionsUpdater, optionsPolicy, nodeCompanion.e());
                Updater.b(optionsUpdater, optionsLocals, nodeCompanion.g());
                Function2 optionsSetKeyHash = nodeCompanion.b();
                if (optionsUpdater.n() || !Intrinsics.areEqual(optionsUpdater.f(), Integer.valueOf(optionsKeyHash))) {
                    optionsUpdater.N(Integer.valueOf(optionsKeyHash));
                    optionsUpdater.B(Integer.valueOf(optionsKeyHash), optionsSetKeyHash);
                }
                Updater.b(optionsUpdater, optionsMaterialized, nodeCompanion.f());
                Painter logo = PainterResources_androidKt.c(2131231460, contentComposer, 6);
                Modifier logoVerticalPadding = PaddingKt.m(companion, 0.0f, Dp.l(spacing), 0.0f, Dp.l(spacing), 5, null);
                float sidePadding = 16;
                ImageKt.a(logo, "Tenant logo", PaddingKt.m(logoVerticalPadding, Dp.l(sidePadding), 0.0f, Dp.l(sidePadding), 0.0f, 10, null), null, ContentScale.Companion.c(), 0.0f, null, contentComposer, 25016, 104);
                TextKt.b(StringResources_androidKt.a(2131953216, contentComposer, 6), null, ColorResources_androidKt.a(2131100947, contentComposer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, contentComposer, 0, 0, 131066);
                SpacerKt.a(SizeKt.h(companion, Dp.l(spacing)), contentComposer, 6);
                contentComposer.X(476693399);
                // Only options that have a confirmation type are shown
                ArrayList<ConfirmationTypeItem> optionsWithType = new ArrayList<>();
                // An empty list, or one where every item has a null type, leaves only the logo,
                // the title and the buttons on screen.
                for (ConfirmationTypeItem option : confirmOptions) {
                    if (option.getType() != null) {
                        optionsWithType.add(option);
                    }
                }
                for (final ConfirmationTypeItem confirmationTypeItem : optionsWithType) {
                    Integer icon;
                    // An icon is assigned only for the three known types; any other type gets no
                    // icon but still gets a row.
                    switch (confirmationTypeItem.getType()) {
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
                    Modifier optionSize = PaddingKt.k(SizeKt.h(SizeKt.g(companion, 0.0f, 1, null), Dp.l(55)), Dp.l(12), 0.0f, 2, null);
                    contentComposer.X(-660120223);
                    // The click handler is rebuilt only when the item changes; otherwise the
                    // cached lambda is reused, so row clicks do not allocate on every
                    // recomposition.
                    boolean itemChanged = contentComposer.W(confirmationTypeItem);
                    Object onSelect = contentComposer.f();
                    if (itemChanged || onSelect == Composer.Companion.a()) {
                        onSelect = new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                selectOption();
                                return Unit.INSTANCE;
                            }

                            public final void selectOption() {
                                // Tapping a row replaces the selection; tapping the same row again
                                // keeps it selected, so there is no way to clear a choice once
                                // made.
                                OptionsResetPasswordViewKt.setSelectedConfirmationOptionValue(selectedOptionState, confirmationTypeItem);
                            }
                        };
                        contentComposer.N(onSelect);
                    }
                    contentComposer.L();
                    Modifier clickable = ClickableKt.d(optionSize, false, null, null, (Function0) onSelect, 7, null);
                    contentComposer.X(476716222);
                    // The selected row is filled with the primary color; every other row uses the
                    // plain background color.
                    long background = (!Intrinsics.areEqual(getSelectedConfirmationOptionValue(selectedOptionState), confirmationTypeItem)) ? Color.Companion.f() : ColorResources_androidKt.a(2131099673, contentComposer, 6);
                    contentComposer.L();
                    float cornerRadius = 31;
                    // The border color is picked by the same selection test as the fill, so a
                    // selected row and an unselected row always look different in both.
                    Modifier bordered = BorderKt.f(BackgroundKt.a(clickable, background, RoundedCornerShapeKt.c(Dp.l(cornerRadius))), Dp.l(2), !Intrinsics.areEqual(getSelectedConfirmationOptionValue(selectedOptionState), confirmationTypeItem) ? Color.Companion.h() : Color.Companion.f(), RoundedCornerShapeKt.c(Dp.l(cornerRadius)));
                    float shadowElevation = Dp.l(1);
                    // Both shadow colors use the same packed ARGB value, so the ambient and spot
                    // shadows match.
                    long spotShadowColor = ColorKt.b(1073741824);
                    long ambientShadowColor = ColorKt.b(1073741824);
                    Modifier rowModifier = ShadowKt.b(bordered, shadowElevation, RoundedCornerShapeKt.c(Dp.l(cornerRadius)), false, ambientShadowColor, spotShadowColor, 4, null);
                    Alignment.Vertical centerVertically = alignment.i();
                    MeasurePolicy rowPolicy = RowKt.b(Arrangement.INSTANCE.b(), centerVertically, contentComposer, 54);
                    int rowKeyHash = ComposablesKt.a(contentComposer, 0);
                    CompositionLocalMap rowLocals = contentComposer.I();
                    Modifier rowMaterialized = ComposedModifierKt.e(contentComposer, rowModifier);
                    Function0 rowFactory = nodeCompanion.a();
                    if (contentComposer.v() == null) {
                        ComposablesKt.d();
                    }
                    contentComposer.s();
                    if (contentComposer.n()) {
                        contentComposer.z(rowFactory);
                    } else {
                        contentComposer.K();
                    }
                    Composer rowUpdater = Updater.a(contentComposer);
                    Updater.b(rowUpdater, rowPolicy, nodeCompanion.e());
                    Updater.b(rowUpdater, rowLocals, nodeCompanion.g());
                    Function2 rowSetKeyHash = nodeCompanion.b();
                    if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), Integer.valueOf(rowKeyHash))) {
                        rowUpdater.N(Integer.valueOf(rowKeyHash));
                        rowUpdater.B(Integer.valueOf(rowKeyHash), rowSetKeyHash);
                    }
                    Updater.b(rowUpdater, rowMaterialized, nodeCompanion.f());
                    RowScope rowScope = RowScopeInstance.INSTANCE;
                    contentComposer.X(-479790515);
                    // A row without an icon starts directly with its label; the label carries its
                    // own left padding, so text never touches the rounded edge.
                    if (icon != null) {
                        IconKt.a(PainterResources_androidKt.c(icon.intValue(), contentComposer, 0), null, SizeKt.o(PaddingKt.m(companion, Dp.l(sidePadding), 0.0f, 0.0f, 0.0f, 14, null), Dp.l(24)), ColorResources_androidKt.a(2131100984, contentComposer, 6), contentComposer, 440, 0);
                    }
                    contentComposer.L();
                    String label;
                    switch (confirmationTypeItem.getType()) {
                        case TELEGRAM:
                            contentComposer.X(-479764162);
                            label = StringResources_androidKt.a(2131953087, contentComposer, 6);
                            contentComposer.L();
                            break;
                        case FLASH_CALL_THEN_SMS:
                            contentComposer.X(-479768320);
                            label = StringResources_androidKt.a(2131952138, contentComposer, 6);
                            contentComposer.L();
                            break;
                        case SMS:
                            contentComposer.X(-479760231);
                            label = StringResources_androidKt.a(2131952992, contentComposer, 6);
                            contentComposer.L();
                            break;
                        // Types without a label resource show the fixed literal text instead of a
                        // localized string.
                        default:
                            contentComposer.X(-1987570349);
                            contentComposer.L();
                            label = "Unknow";
                            break;
                    }
                    TextKt.b(label, rowScope.b(PaddingKt.m(companion, Dp.l(sidePadding), 0.0f, 0.0f, 0.0f, 14, null), alignment.i()), ColorResources_androidKt.a(2131100947, contentComposer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, contentComposer, 0, 0, 131064);
                    // This closes the row node opened for this item; each loop pass opens exactly
                    // one row and closes it here.
                    contentComposer.U();
                    SpacerKt.a(SizeKt.h(companion, Dp.l(spacing)), contentComposer, 6);
                }
                // This closes the group started before the loop, so the loop's groups stay
                // balanced for every list size, including an empty one.
                contentComposer.L();
                contentComposer.U();
                SpacerKt.a(ColumnScope.c(columnScope, companion, 1.0f, false, 2, null), contentComposer, 0);
                Modifier bottomFillWidth = SizeKt.g(companion, 0.0f, 1, null);
                float bottomPadding = 10;
                Modifier bottomModifier = PaddingKt.j(bottomFillWidth, Dp.l(bottomPadding), Dp.l(bottomPadding));
                MeasurePolicy boxPolicy = BoxKt.h(alignment.o(), false);
                int boxKeyHash = ComposablesKt.a(contentComposer, 0);
                CompositionLocalMap boxLocals = contentComposer.I();
                Modifier boxMaterialized = ComposedModifierKt.e(contentComposer, bottomModifier);
                Function0 boxFactory = nodeCompanion.a();
                if (contentComposer.v() == null) {
                    ComposablesKt.d();
                }
                contentComposer.s();
                if (contentComposer.n()) {
                    contentComposer.z(boxFactory);
                } else {
                    contentComposer.K();
                }
                Composer boxUpdater = Updater.a(contentComposer);
                Updater.b(boxUpdater, boxPolicy, nodeCompanion.e());
                Updater.b(boxUpdater, boxLocals, nodeCompanion.g());
                Function2 boxSetKeyHash = nodeCompanion.b();
                if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), Integer.valueOf(boxKeyHash))) {
                    boxUpdater.N(Integer.valueOf(boxKeyHash));
                    boxUpdater.B(Integer.valueOf(boxKeyHash), boxSetKeyHash);
                }
                Updater.b(boxUpdater, boxMaterialized, nodeCompanion.f());
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                Modifier buttonsFillWidth = SizeKt.g(companion, 0.0f, 1, null);
                // Both buttons have weight 1, so they split the width evenly with a gap equal to
                // the bottom padding between them.
                MeasurePolicy buttonsPolicy = RowKt.b(Arrangement.INSTANCE.n(Dp.l(bottomPadding)), alignment.l(), contentComposer, 6);
                int buttonsKeyHash = ComposablesKt.a(contentComposer, 0);
                CompositionLocalMap buttonsLocals = contentComposer.I();
                Modifier buttonsMaterialized = ComposedModifierKt.e(contentComposer, buttonsFillWidth);
                Function0 buttonsFactory = nodeCompanion.a();
                if (contentComposer.v() == null) {
                    ComposablesKt.d();
                }
                contentComposer.s();
                if (contentComposer.n()) {
                    contentComposer.z(buttonsFactory);
                } else {
                    contentComposer.K();
                }
                Composer buttonsUpdater = Updater.a(contentComposer);
                Updater.b(buttonsUpdater, buttonsPolicy, nodeCompanion.e());
                Updater.b(buttonsUpdater, buttonsLocals, nodeCompanion.g());
                Function2 buttonsSetKeyHash = nodeCompanion.b();
                if (buttonsUpdater.n() || !Intrinsics.areEqual(buttonsUpdater.f(), Integer.valueOf(buttonsKeyHash))) {
                    buttonsUpdater.N(Integer.valueOf(buttonsKeyHash));
                    buttonsUpdater.B(Integer.valueOf(buttonsKeyHash), buttonsSetKeyHash);
                }
                Updater.b(buttonsUpdater, buttonsMaterialized, nodeCompanion.f());
                RowScopeInstance buttonsRowScope = RowScopeInstance.INSTANCE;
                // Back button: inside the auth view it goes back there, otherwise it pops the back stack
                Function0<Unit> onBackClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        navigateBack();
                        return Unit.INSTANCE;
                    }

                    public final void navigateBack() {
                        // Outside the auth view, the back button pops the activity's fragment back
                        // stack; inside it, navigation is handed to the auth view.
                        if (!isInAuthView) {
                            requireActivity.getSupportFragmentManager().a1();
                            return;
                        }
                        authView.navigateBack();
                    }
                };
                Modifier backWeight = RowScope.c(buttonsRowScope, companion, 1.0f, false, 2, null);
                float buttonHeight = 48;
                Modifier backHeight = SizeKt.h(backWeight, Dp.l(buttonHeight));
                float buttonCorner = 24;
                Modifier backModifier = ClipKt.a(backHeight, RoundedCornerShapeKt.c(Dp.l(buttonCorner)));
                ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
                long primaryColor = ColorResources_androidKt.a(2131099673, contentComposer, 6);
                int buttonDefaultsStable = ButtonDefaults.$stable;
                ButtonKt.a(onBackClick, backModifier, false, null, null, null, null, buttonDefaults.a(primaryColor, 0L, 0L, 0L, contentComposer, buttonDefaultsStable << 12, 14), null, ComposableLambdaKt.e(1207071276, true, new Function3<RowScope, Composer, Integer, Unit>() {
                    @Override
                    public Unit invoke(RowScope rowScope, Composer labelComposer, Integer labelChanged) {
                        invoke(rowScope, labelComposer, labelChanged.intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(RowScope Button, Composer labelComposer, int labelChanged) {
                        String text;
                        Intrinsics.checkNotNullParameter(Button, "$this$Button");
                        if ((labelChanged & 81) == 16 && labelComposer.t()) {
                            labelComposer.A();
                            return;
                        }
                        if (ComposerKt.L()) {
                            ComposerKt.U(1207071276, labelChanged, -1, "com.mirotra.customer.core.auth.view.OptionsResetPasswordView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OptionsResetPasswordView.kt:182)");
                        }
                        // The back button text depends on the same flag that picks the navigation
                        // path, so the label always matches what the button does.
                        if (!isInAuthView) {
                            labelComposer.X(-1985845292);
                            text = StringResources_androidKt.a(2131951801, labelComposer, 6);
                            labelComposer.L();
                        } else {
                            labelComposer.X(-1985735056);
                            text = StringResources_androidKt.a(2131951706, labelComposer, 6);
                            labelComposer.L();
                        }
                        TextKt.b(text, null, ColorResources_androidKt.a(2131100947, labelComposer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, labelComposer, 0, 0, 131066);
                        if (ComposerKt.L()) {
                            ComposerKt.T();
                        }
                    }
                }, contentComposer, 54), contentComposer, 805306368, 380);
                // Continue button: stores the chosen option and requests the confirmation
                ButtonKt.a(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        submit();
                        return Unit.INSTANCE;
                    }

                    public final void submit() {
                        // Without a chosen option, the button shows a short toast and sends no
                        // request; the view model is not touched in that case.
                        if (OptionsResetPasswordViewKt.getSelectedConfirmationOptionValue(selectedOptionState) == null) {
                            Toast.makeText(requireContext, 2131952093, 0).show();
                            return;
                        }
                        viewModel.setPhoneNumber(phoneNumber);
                        // The target is cleared on every submit, so the request is made for the
                        // phone number alone and no target from an earlier attempt carries over.
                        viewModel.setTarget("");
                        ResetPasswordViewModel resetPasswordViewModel = viewModel;
                        ConfirmationTypeItem selectedConfirmationOption = OptionsResetPasswordViewKt.getSelectedConfirmationOptionValue(selectedOptionState);
                        // The null check above runs first, and the state is only ever written from
                        // the option rows, so this value is a listed item here.
                        Intrinsics.checkNotNull(selectedConfirmationOption);
                        // The type is non-null here: the option list shown is filtered to items
                        // with a type, and only those rows can set the selection.
                        resetPasswordViewModel.setConfirmationTypeId(selectedConfirmationOption.getType().getValue());
                        // Each press gets a new request id, so a repeated submit is sent as a
                        // separate request and not as a replay of the previous one.
                        viewModel.setRequestId(ErrorMessages.newRequestId().toString());
                        // The four setters above must run before this call, since the request is
                        // built from the values they put into the view model.
                        viewModel.requestPasswordConfirmationType(requireContext);
                    }
                }, ClipKt.a(SizeKt.h(RowScope.c(buttonsRowScope, companion, 1.0f, false, 2, null), Dp.l(buttonHeight)), RoundedCornerShapeKt.c(Dp.l(buttonCorner))), false, null, null, null, null, buttonDefaults.a(ColorResources_androidKt.a(2131099673, contentComposer, 6), 0L, 0L, 0L, contentComposer, buttonDefaultsStable << 12, 14), null, OptionsResetPasswordComposables.INSTANCE.getLambda1(), contentComposer, 805306368, 380);
                // These three calls close the button row, the bottom box and the outer column, in
                // the reverse order they were opened.
                contentComposer.U();
                contentComposer.U();
                contentComposer.U();
                if (ComposerKt.L()) {
                    ComposerKt.T();
                }
            }
        }, restartComposer, 54), restartComposer, 3126, 4);
        if (ComposerKt.L()) {
            ComposerKt.T();
        }
        // Registers a restart so that only this function is recomposed when its state changes,
        // using the same arguments it was first called with.
        ScopeUpdateScope updateScope = restartComposer.x();
        if (updateScope != null) {
            updateScope.a(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer restartedComposer, Integer restartedChanged) {
                    invoke(restartedComposer, restartedChanged.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartedComposer, int restartedChanged) {
                    // Setting the low bit of the changed flags marks this call as a forced
                    // recomposition of the same scope.
                    OptionsResetPasswordViewKt.OptionsResetPasswordView(authView, isInAuthView, viewModel, confirmOptions, phoneNumber, onContinueClick, requireContext, requireActivity, restartedComposer, RecomposeScopeImplKt.a(changed | 1));
                }
            });
        }
    }

    /**
     * The private accessor pair reads and writes the remembered state; the public wrappers below
     * exist so the anonymous callbacks can reach them.
     */
    private static final ConfirmationTypeItem getSelectedConfirmationOption(MutableState<ConfirmationTypeItem> mutableState) {
        return mutableState.getValue();
    }

    private static final void setSelectedConfirmationOption(MutableState<ConfirmationTypeItem> mutableState, ConfirmationTypeItem confirmationTypeItem) {
        mutableState.setValue(confirmationTypeItem);
    }

    public static final ConfirmationTypeItem getSelectedConfirmationOptionValue(MutableState<ConfirmationTypeItem> mutableState) {
        return getSelectedConfirmationOption(mutableState);
    }

    public static final void setSelectedConfirmationOptionValue(MutableState<ConfirmationTypeItem> mutableState, ConfirmationTypeItem confirmationTypeItem) {
        setSelectedConfirmationOption(mutableState, confirmationTypeItem);
    }
}
