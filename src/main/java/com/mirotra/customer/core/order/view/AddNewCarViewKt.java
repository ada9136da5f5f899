/*
 * Builds a Compose form for adding a customer's car. The form has a brand text, a model text, a
 * brand picker and a colour picker, and each picker adds a free-text field when its OTHER entry is
 * chosen; a back and an add button sit below. AddNewCarView remembers eleven MutableState slots
 * across recompositions and reads and writes them through the private accessors near the end.
 * Every input callback writes its slot and clears a paired *MenuOpen flag, which together with
 * showErrors decides whether that input shows its error. Pressing add turns on error display and
 * sets each flag from the current values; when the form was valid at the last composition, it
 * builds a CustomerVehicleDto and hands it to onCarAdded. CustomTextField is the shared labelled
 * field with an optional error line.
 */
package com.mirotra.customer.core.order.view;

import C.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import H.RoundedCornerShapeKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material.ButtonColors;
import P.ButtonDefaults;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextFieldKt;
import androidx.compose.material.TextFieldColors;
import P.TextFieldDefaults;
import P.TextKt;

import androidx.compose.ui.text.TextStyle;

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

import android.content.Context;

import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.mirotra.customer.R;
import com.mirotra.customer.core.order.viewModel.VehiclesViewModel;
import com.mirotra.customer.core.profile.network.dtos.CarColor;
import com.mirotra.customer.core.profile.network.dtos.CustomerVehicleDto;
import com.mirotra.customer.core.profile.network.dtos.VehicleBrand;

import d1.Dp;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import r0.Color;
import w.BorderKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * Holds the form composable, its text-field helper and the static accessors for the remembered
 * states; nothing here keeps state of its own, since all form state lives in the MutableState
 * objects the composer remembers.
 */
public final class AddNewCarViewKt {

    /**
     * Public pass-through to the private setter below, with no logic of its own; the write* and
     * read* methods in this file all follow this pattern over one state each.
     */
    public static final void writeVehicleType(MutableState<CarColor> mutableState, CarColor carColor) {
        setVehicleType(mutableState, carColor);
    }

    /**
     * Returns the typed brand used when the chosen brand is OTHER; the add button's handler reads
     * it through this method when it builds the DTO.
     */
    public static final String readOtherBrand(MutableState<String> mutableState) {
        return getOtherBrand(mutableState);
    }

    public static final void writeOtherBrand(MutableState<String> mutableState, String str) {
        setOtherBrand(mutableState, str);
    }

    /**
     * Returns the typed colour used when the chosen colour is OTHER; the add handler reads it only
     * in that case.
     */
    public static final String readOtherType(MutableState<String> mutableState) {
        return getOtherType(mutableState);
    }

    public static final void writeOtherType(MutableState<String> mutableState, String str) {
        setOtherType(mutableState, str);
    }

    public static final void writeBrandText(MutableState<String> mutableState, String str) {
        setBrandText(mutableState, str);
    }

    public static final void writeShowErrors(MutableState<Boolean> mutableState, boolean z) {
        setShowErrors(mutableState, z);
    }

    public static final void writeBrandMenuOpen(MutableState<Boolean> mutableState, boolean z) {
        setBrandMenuOpen(mutableState, z);
    }

    public static final void writeModelMenuOpen(MutableState<Boolean> mutableState, boolean z) {
        setModelMenuOpen(mutableState, z);
    }

    public static final void writeVehicleBrandMenuOpen(MutableState<Boolean> mutableState, boolean z) {
        setVehicleBrandMenuOpen(mutableState, z);
    }

    public static final void writeVehicleTypeMenuOpen(MutableState<Boolean> mutableState, boolean z) {
        setVehicleTypeMenuOpen(mutableState, z);
    }

    /**
     * Read by the add handler both for the model flag and for the model text placed in the DTO.
     */
    public static final String readModelText(MutableState<String> mutableState) {
        return getModelText(mutableState);
    }

    public static final void writeModelText(MutableState<String> mutableState, String str) {
        setModelText(mutableState, str);
    }

    /**
     * May return null while no brand has been picked; callers compare the result against null and
     * against VehicleBrand.OTHER.
     */
    public static final VehicleBrand readVehicleBrand(MutableState<VehicleBrand> mutableState) {
        return getVehicleBrand(mutableState);
    }

    public static final void writeVehicleBrand(MutableState<VehicleBrand> mutableState, VehicleBrand vehicleBrand) {
        setVehicleBrand(mutableState, vehicleBrand);
    }

    /**
     * Composes the whole form. clientCarViewModel is only forwarded to the two dropdown selectors,
     * onBack is the back button's click handler, and onCarAdded receives the built vehicle.
     * changed carries the caller's Compose change bits; part of them is forwarded to the back
     * button, and the function passes them again when it restarts itself.
     */
    public static final void AddNewCarView(final VehiclesViewModel clientCarViewModel, final Function1<? super CustomerVehicleDto, Unit> onCarAdded, final Function0<Unit> onBack, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(clientCarViewModel, "clientCarViewModel");
        Intrinsics.checkNotNullParameter(onCarAdded, "onCarAdded");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        // Opens a restart group so this function can be re-run on its own when a state it read
        // changes; endRestartGroup near the end must close it, and the key must stay the same
        // between compositions.
        Composer currentComposer = composer.startRestartGroup(1124312397);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1124312397, changed, -1, "com.mirotra.customer.core.order.view.AddNewCarView (AddNewCarView.kt:40)");
        }
        // Each state sits in its own replace group. On first composition rememberedValue returns
        // the Empty marker, so a MutableState is created with its seed value and stored; later
        // compositions get the same object back. Slots are matched by position, so these blocks
        // must keep their order and must not become conditional.
        currentComposer.startReplaceGroup(751919942);
        Object rememberedBrandText = currentComposer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedBrandText == companion.getEmpty()) {
            // Seeded with an empty string, so the brand text starts blank and the form starts
            // invalid.
            rememberedBrandText = SnapshotStateKt.i("", null, 2, null);
            currentComposer.updateRememberedValue(rememberedBrandText);
        }
        final MutableState brandTextState = (MutableState) rememberedBrandText;
        currentComposer.endReplaceGroup();
        currentComposer.startReplaceGroup(751921638);
        Object rememberedModelText = currentComposer.rememberedValue();
        if (rememberedModelText == companion.getEmpty()) {
            rememberedModelText = SnapshotStateKt.i("", null, 2, null);
            currentComposer.updateRememberedValue(rememberedModelText);
        }
        final MutableState modelTextState = (MutableState) rememberedModelText;
        currentComposer.endReplaceGroup();
        currentComposer.startReplaceGroup(751923479);
        Object rememberedVehicleBrand = currentComposer.rememberedValue();
        if (rememberedVehicleBrand == companion.getEmpty()) {
            // Seeded with null, meaning no brand is chosen yet; validation, the brand-required
            // line and the add handler all test for this null.
            rememberedVehicleBrand = SnapshotStateKt.i(null, null, 2, null);
            currentComposer.updateRememberedValue(rememberedVehicleBrand);
        }
        final MutableState vehicleBrandState = (MutableState) rememberedVehicleBrand;
        currentComposer.endReplaceGroup();
        currentComposer.startReplaceGroup(751925847);
        Object rememberedVehicleType = currentComposer.rememberedValue();
        if (rememberedVehicleType == companion.getEmpty()) {
            // Also null at first, meaning no colour is chosen; it is handled the same way as the
            // brand.
            rememberedVehicleType = SnapshotStateKt.i(null, null, 2, null);
            currentComposer.updateRememberedValue(rememberedVehicleType);
        }
        final MutableState vehicleTypeState = (MutableState) rememberedVehicleType;
        currentComposer.endReplaceGroup();
        currentComposer.startReplaceGroup(751928134);
        Object rememberedOtherBrand = currentComposer.rememberedValue();
        if (rememberedOtherBrand == companion.getEmpty()) {
            rememberedOtherBrand = SnapshotStateKt.i("", null, 2, null);
            currentComposer.updateRememberedValue(rememberedOtherBrand);
        }
        final MutableState otherBrandState = (MutableState) rememberedOtherBrand;
        currentComposer.endReplaceGroup();
        currentComposer.startReplaceGroup(751929894);
        Object rememberedOtherType = currentComposer.rememberedValue();
        if (rememberedOtherType == companion.getEmpty()) {
            rememberedOtherType = SnapshotStateKt.i("", null, 2, null);
            currentComposer.updateRememberedValue(rememberedOtherType);
        }
        final MutableState otherTypeState = (MutableState) rememberedOtherType;
        currentComposer.endReplaceGroup();
        currentComposer.startReplaceGroup(751931753);
        Object rememberedShowErrors = currentComposer.rememberedValue();
        if (rememberedShowErrors == companion.getEmpty()) {
            // Starts false, so no error is shown before the first press of add; in this file only
            // the add handler writes it, and always with true.
            rememberedShowErrors = SnapshotStateKt.i(false, null, 2, null);
            currentComposer.updateRememberedValue(rememberedShowErrors);
        }
        final MutableState showErrorsState = (MutableState) rememberedShowErrors;
        currentComposer.endReplaceGroup();
        currentComposer.startReplaceGroup(751933545);
        Object rememberedBrandMenuOpen = currentComposer.rememberedValue();
        if (rememberedBrandMenuOpen == companion.getEmpty()) {
            // The four *MenuOpen flags start false. The add handler sets each one to whether its
            // input is still missing, and that input's callback sets it back to false, so an error
            // hides as soon as the input is touched.
            rememberedBrandMenuOpen = SnapshotStateKt.i(false, null, 2, null);
            currentComposer.updateRememberedValue(rememberedBrandMenuOpen);
        }
        final MutableState brandMenuOpenState = (MutableState) rememberedBrandMenuOpen;
        currentComposer.endReplaceGroup();
        currentComposer.startReplaceGroup(751935497);
        Object rememberedModelMenuOpen = currentComposer.rememberedValue();
        if (rememberedModelMenuOpen == companion.getEmpty()) {
            rememberedModelMenuOpen = SnapshotStateKt.i(false, null, 2, null);
            currentComposer.updateRememberedValue(rememberedModelMenuOpen);
        }
        final MutableState modelMenuOpenState = (MutableState) rememberedModelMenuOpen;
        currentComposer.endReplaceGroup();
        currentComposer.startReplaceGroup(751937321);
        Object rememberedVehicleBrandMenuOpen = currentComposer.rememberedValue();
        if (rememberedVehicleBrandMenuOpen == companion.getEmpty()) {
            rememberedVehicleBrandMenuOpen = SnapshotStateKt.i(false, null, 2, null);
            currentComposer.updateRememberedValue(rememberedVehicleBrandMenuOpen);
        }
        final MutableState vehicleBrandMenuOpenState = (MutableState) rememberedVehicleBrandMenuOpen;
        currentComposer.endReplaceGroup();
        currentComposer.startReplaceGroup(751939145);
        Object rememberedVehicleTypeMenuOpen = currentComposer.rememberedValue();
        if (rememberedVehicleTypeMenuOpen == companion.getEmpty()) {
            rememberedVehicleTypeMenuOpen = SnapshotStateKt.i(false, null, 2, null);
            currentComposer.updateRememberedValue(rememberedVehicleTypeMenuOpen);
        }
        final MutableState vehicleTypeMenuOpenState = (MutableState) rememberedVehicleTypeMenuOpen;
        currentComposer.endReplaceGroup();
        // The form is complete when both texts are filled and brand and colour are chosen (or typed in for "other")
        final boolean isValid = (StringsKt.isBlank(getBrandText(brandTextState)) ^ true) && (StringsKt.isBlank(getModelText(modelTextState)) ^ true) && ((getVehicleBrand(vehicleBrandState) == VehicleBrand.OTHER ? (StringsKt.isBlank(getOtherBrand(otherBrandState)) ^ true) : getVehicleBrand(vehicleBrandState) != null) && (getVehicleType(vehicleTypeState) == CarColor.OTHER ? (StringsKt.isBlank(getOtherType(otherTypeState)) ^ true) : getVehicleType(vehicleTypeState) != null));
        // The context is read here because colour names come from
        // CarColor.getDisplayName(context), both for the dropdown list and for the colour string
        // placed in the DTO.
        final Context context = (Context) currentComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier fillModifier = SizeKt.g(modifierCompanion, 0.0f, 1, null);
        // Shared value that goes through Dp.l to the column's PaddingKt.i call and to every Spacer
        // sizing call between inputs.
        float f = 16;
        Modifier columnModifier = PaddingKt.i(fillModifier, Dp.l(f));
        // The column node is emitted by hand. Its measure policy, composite key hash, current
        // composition locals and materialized modifier are gathered before the node starts, then
        // written to the node through Updater.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), Alignment.Companion.getStart(), currentComposer, 0);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(currentComposer, 0);
        CompositionLocalMap columnLocalMap = currentComposer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(currentComposer, columnModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 columnConstructor = nodeCompanion.getConstructor();
        // A composer without an applier cannot hold UI nodes, so invalidApplier is called before
        // any node work starts.
        if (currentComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        currentComposer.startReusableNode();
        // On first composition a new node is built from the constructor; on recomposition the
        // existing node in this slot is reused and only its properties are written again.
        if (currentComposer.getInserting()) {
            currentComposer.createNode(columnConstructor);
        } else {
            currentComposer.useNode();
        }
        Composer columnUpdater = Updater.a(currentComposer);
        Updater.b(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.b(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 columnSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is pushed to the node only when the node is new or the remembered hash
        // differs, so recompositions that change nothing skip that write.
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
        }
        Updater.b(columnUpdater, columnMaterialized, nodeCompanion.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // Brand text field. Its callback is remembered once, because it captures only state
        // objects whose identity never changes, so one instance serves every composition.
        String brandText = getBrandText(brandTextState);
        currentComposer.startReplaceGroup(-1170132719);
        Object rememberedBrandChange = currentComposer.rememberedValue();
        if (rememberedBrandChange == companion.getEmpty()) {
            rememberedBrandChange = new Function1<String, Unit>() {
                @Override
                public Unit invoke(String str) {
                    handle(str);
                    return Unit.INSTANCE;
                }

                // Each edit stores the new text and clears brandMenuOpen. The error line therefore
                // hides as soon as the user types, even if the text is still blank, until the next
                // add press sets the flag again.
                public final void handle(String it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    AddNewCarViewKt.setBrandText(brandTextState, it);
                    AddNewCarViewKt.setBrandMenuOpen(brandMenuOpenState, false);
                }
            };
            currentComposer.updateRememberedValue(rememberedBrandChange);
        }
        Function1 brandChange = (Function1) rememberedBrandChange;
        currentComposer.endReplaceGroup();
        // The error shows only when add has been pressed and brandMenuOpen is true. Example:
        // pressing add with an empty brand text sets both flags, so the error appears; typing one
        // letter clears brandMenuOpen and hides it.
        CustomTextField(brandText, brandChange, StringResources_androidKt.stringResource(R.string.add_car_option_title, currentComposer, 6), getShowErrors(showErrorsState) && getBrandMenuOpen(brandMenuOpenState), StringResources_androidKt.stringResource(R.string.this_field_cannot_be_empty, currentComposer, 6), null, currentComposer, 48, 32);
        SpacerKt.Spacer(SizeKt.h(modifierCompanion, Dp.l(f)), currentComposer, 6);
        String modelText = getModelText(modelTextState);
        currentComposer.startReplaceGroup(-1170119205);
        Object rememberedModelChange = currentComposer.rememberedValue();
        if (rememberedModelChange == companion.getEmpty()) {
            rememberedModelChange = new Function1<String, Unit>() {
                @Override
                public Unit invoke(String str) {
                    handle(str);
                    return Unit.INSTANCE;
                }

                // Same pattern as the brand field: store the model text and clear modelMenuOpen so
                // the model error hides on edit.
                public final void handle(String it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    AddNewCarViewKt.setModelText(modelTextState, it);
                    AddNewCarViewKt.setModelMenuOpen(modelMenuOpenState, false);
                }
            };
            currentComposer.updateRememberedValue(rememberedModelChange);
        }
        Function1 modelChange = (Function1) rememberedModelChange;
        currentComposer.endReplaceGroup();
        // The model error needs showErrors and modelMenuOpen, meaning the model text was blank at
        // the last add press and has not been edited since.
        CustomTextField(modelText, modelChange, StringResources_androidKt.stringResource(R.string.add_car_model, currentComposer, 6), getShowErrors(showErrorsState) && getModelMenuOpen(modelMenuOpenState), StringResources_androidKt.stringResource(R.string.this_field_cannot_be_empty, currentComposer, 6), null, currentComposer, 48, 32);
        SpacerKt.Spacer(SizeKt.h(modifierCompanion, Dp.l(f)), currentComposer, 6);
        // Brand dropdown. Its options are the key of every VehicleBrand in enum declaration order,
        // and the list is rebuilt on each composition.
        String stringResource = StringResources_androidKt.stringResource(R.string.add_car_brand, currentComposer, 6);
        VehicleBrand[] values = VehicleBrand.values();
        ArrayList<String> arrayList = new ArrayList<>(values.length);
        for (VehicleBrand vehicleBrand : values) {
            arrayList.add(vehicleBrand.getKey());
        }
        // The selector gets the chosen brand's key as its current value, or an empty string when
        // no brand is chosen or its key is null.
        VehicleBrand selectedBrand = getVehicleBrand(vehicleBrandState);
        String key;
        if (selectedBrand == null || (key = selectedBrand.getKey()) == null) {
            key = "";
        }
        currentComposer.startReplaceGroup(-1170098525);
        Object rememberedBrandSelect = currentComposer.rememberedValue();
        if (rememberedBrandSelect == companion.getEmpty()) {
            rememberedBrandSelect = new Function1<String, Unit>() {
                @Override
                public Unit invoke(String str) {
                    handle(str);
                    return Unit.INSTANCE;
                }

                // The selector reports a key string, which fromKey turns back into a VehicleBrand
                // that replaces the stored brand. vehicleBrandMenuOpen is cleared so any pending
                // error for this input goes away.
                public final void handle(String selected) {
                    Intrinsics.checkNotNullParameter(selected, "selected");
                    AddNewCarViewKt.setVehicleBrand(vehicleBrandState, VehicleBrand.Companion.fromKey(selected));
                    AddNewCarViewKt.setVehicleBrandMenuOpen(vehicleBrandMenuOpenState, false);
                }
            };
            currentComposer.updateRememberedValue(rememberedBrandSelect);
        }
        Function1 brandSelect = (Function1) rememberedBrandSelect;
        currentComposer.endReplaceGroup();
        DropDownSelectorViewKt.DropdownMenuSelectorView(clientCarViewModel, stringResource, arrayList, key, brandSelect, false, currentComposer, 25096, 32);
        currentComposer.startReplaceGroup(-1170093856);
        // The brand-required line appears after add is pressed and stays while no brand is chosen.
        // Unlike the text fields it ignores vehicleBrandMenuOpen, so only picking a brand hides
        // it. Its replace group keeps later slots aligned whether or not the line is emitted.
        if (getShowErrors(showErrorsState) && getVehicleBrand(vehicleBrandState) == null) {
            String brandRequired = StringResources_androidKt.stringResource(2131952064, currentComposer, 6);
            long brandErrorColor = Color.Companion.e();
            TextKt.b(brandRequired, PaddingKt.m(Modifier.Companion, 0.0f, Dp.l(4), 0.0f, 0.0f, 13, null), brandErrorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 432, 0, 131064);
        }
        currentComposer.endReplaceGroup();
        currentComposer.startReplaceGroup(-1170087231);
        // The typed-brand field exists only while OTHER is the chosen brand. Switching away
        // removes the field but keeps otherBrand's text in state, and validation and the DTO
        // ignore that text unless OTHER is chosen again.
        if (getVehicleBrand(vehicleBrandState) == VehicleBrand.OTHER) {
            SpacerKt.Spacer(SizeKt.h(Modifier.Companion, Dp.l(f)), currentComposer, 6);
            String otherBrand = getOtherBrand(otherBrandState);
            currentComposer.startReplaceGroup(-1170081435);
            Object rememberedOtherBrandChange = currentComposer.rememberedValue();
            if (rememberedOtherBrandChange == companion.getEmpty()) {
                rememberedOtherBrandChange = new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String str) {
                        handle(str);
                        return Unit.INSTANCE;
                    }

                    // Shares vehicleBrandMenuOpen with the brand selector, so editing the typed
                    // brand clears the same flag that picking a brand clears.
                    public final void handle(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        AddNewCarViewKt.setOtherBrand(otherBrandState, it);
                        AddNewCarViewKt.setVehicleBrandMenuOpen(vehicleBrandMenuOpenState, false);
                    }
                };
                currentComposer.updateRememberedValue(rememberedOtherBrandChange);
            }
            Function1 otherBrandChange = (Function1) rememberedOtherBrandChange;
            currentComposer.endReplaceGroup();
            // Its error needs showErrors and vehicleBrandMenuOpen. Because the field is only shown
            // for OTHER, the flag being true here means the typed brand was blank at the last add
            // press.
            CustomTextField(otherBrand, otherBrandChange, StringResources_androidKt.stringResource(R.string.add_car_brand_other, currentComposer, 6), getShowErrors(showErrorsState) && getVehicleBrandMenuOpen(vehicleBrandMenuOpenState), StringResources_androidKt.stringResource(R.string.this_field_cannot_be_empty, currentComposer, 6), null, currentComposer, 48, 32);
        }
        currentComposer.endReplaceGroup();
        SpacerKt.Spacer(SizeKt.h(Modifier.Companion, Dp.l(f)), currentComposer, 6);
        // The colour dropdown works with display names rather than keys: the list is filled with
        // each CarColor's getDisplayName(context), in enum order.
        String stringResource2 = StringResources_androidKt.stringResource(R.string.car_color, currentComposer, 6);
        CarColor[] values2 = CarColor.values();
        ArrayList<String> arrayList2 = new ArrayList<>(values2.length);
        for (CarColor carColor : values2) {
            arrayList2.add(carColor.getDisplayName(context));
        }
        // The current selection is the chosen colour's display name, or an empty string while none
        // is chosen.
        CarColor vehicleType = getVehicleType(vehicleTypeState);
        String displayName;
        if (vehicleType == null || (displayName = vehicleType.getDisplayName(context)) == null) {
            displayName = "";
        }
        // Not remembered, so a new callback is built on each composition with the current context
        // captured. It turns the picked display name back into a CarColor through fromDisplayName
        // with that same context, stores it, and clears vehicleTypeMenuOpen.
        Function1<String, Unit> colorSelect = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String str) {
                handle(str);
                return Unit.INSTANCE;
            }

            public final void handle(String selected) {
                Intrinsics.checkNotNullParameter(selected, "selected");
                AddNewCarViewKt.setVehicleType(vehicleTypeState, CarColor.Companion.fromDisplayName(context, selected));
                AddNewCarViewKt.setVehicleTypeMenuOpen(vehicleTypeMenuOpenState, false);
            }
        };
        // Gets the same view model as the brand selector; only the title, option list, current
        // value and callback differ in meaning.
        DropDownSelectorViewKt.DropdownMenuSelectorView(clientCarViewModel, stringResource2, arrayList2, displayName, colorSelect, false, currentComposer, 520, 32);
        currentComposer.startReplaceGroup(-1170053216);
        // The colour-required line follows the brand rule: it shows once add is pressed and stays
        // until any colour is chosen, whatever vehicleTypeMenuOpen holds.
        if (getShowErrors(showErrorsState) && getVehicleType(vehicleTypeState) == null) {
            String colorRequired = StringResources_androidKt.stringResource(2131952064, currentComposer, 6);
            long colorErrorColor = Color.Companion.e();
            TextKt.b(colorRequired, PaddingKt.m(Modifier.Companion, 0.0f, Dp.l(4), 0.0f, 0.0f, 13, null), colorErrorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 432, 0, 131064);
        }
        currentComposer.endReplaceGroup();
        currentComposer.startReplaceGroup(-1170046602);
        // The typed-colour field exists only while OTHER is the chosen colour; its text stays in
        // state after switching away and counts again only if OTHER is picked again.
        if (getVehicleType(vehicleTypeState) == CarColor.OTHER) {
            SpacerKt.Spacer(SizeKt.h(Modifier.Companion, Dp.l(f)), currentComposer, 6);
            String otherType = getOtherType(otherTypeState);
            currentComposer.startReplaceGroup(-1170040795);
            Object rememberedOtherTypeChange = currentComposer.rememberedValue();
            if (rememberedOtherTypeChange == Composer.Companion.getEmpty()) {
                rememberedOtherTypeChange = new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String str) {
                        handle(str);
                        return Unit.INSTANCE;
                    }

                    // Stores the typed colour and clears vehicleTypeMenuOpen, the flag the colour
                    // selector also clears.
                    public final void handle(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        AddNewCarViewKt.setOtherType(otherTypeState, it);
                        AddNewCarViewKt.setVehicleTypeMenuOpen(vehicleTypeMenuOpenState, false);
                    }
                };
                currentComposer.updateRememberedValue(rememberedOtherTypeChange);
            }
            Function1 otherTypeChange = (Function1) rememberedOtherTypeChange;
            currentComposer.endReplaceGroup();
            // Its error needs showErrors and vehicleTypeMenuOpen, meaning the typed colour was
            // blank when add was last pressed.
            CustomTextField(otherType, otherTypeChange, StringResources_androidKt.stringResource(R.string.add_car_color_other, currentComposer, 6), getShowErrors(showErrorsState) && getVehicleTypeMenuOpen(vehicleTypeMenuOpenState), StringResources_androidKt.stringResource(R.string.this_field_cannot_be_empty, currentComposer, 6), null, currentComposer, 48, 32);
        }
        currentComposer.endReplaceGroup();
        Modifier.Companion rowCompanion = Modifier.Companion;
        // After a Spacer, the button row is emitted the same way as the column: a new node on
        // insert and reuse otherwise, with its properties written through Updater.
        SpacerKt.Spacer(SizeKt.h(rowCompanion, Dp.l(f)), currentComposer, 6);
        Modifier rowModifier = SizeKt.g(rowCompanion, 0.0f, 1, null);
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.e(), Alignment.Companion.getTop(), currentComposer, 6);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(currentComposer, 0);
        CompositionLocalMap rowLocalMap = currentComposer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(currentComposer, rowModifier);
        ComposeUiNode.Companion rowNodeCompanion = ComposeUiNode.Companion;
        Function0 rowConstructor = rowNodeCompanion.getConstructor();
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
        Updater.b(rowUpdater, rowMeasurePolicy, rowNodeCompanion.getSetMeasurePolicy());
        Updater.b(rowUpdater, rowLocalMap, rowNodeCompanion.getSetResolvedCompositionLocals());
        Function2 rowSetKeyHash = rowNodeCompanion.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
        }
        Updater.b(rowUpdater, rowMaterialized, rowNodeCompanion.getSetModifier());
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The two button modifiers are built alike. Each takes its height argument from the
        // dialog_button_height dimension and passes 1.0f to C.RowScopeKt.c with the row scope.
        // They differ only in which argument of PaddingKt.m carries the value 8.
        Modifier backSizeModifier = SizeKt.h(C.RowScopeKt.c(rowScope, rowCompanion, 1.0f, false, 2, null), PrimitiveResources_androidKt.dimensionResource(R.dimen.dialog_button_height, currentComposer, 6));
        float f2 = 8;
        Modifier backModifier = PaddingKt.m(backSizeModifier, 0.0f, 0.0f, Dp.l(f2), 0.0f, 11, null);
        ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
        // Back button colours: the background is derived from Color.Companion.c() through Color.m
        // with 0.2, and the content colour comes from the current MaterialTheme colours through
        // P.Colors.i.
        long backBackground = Color.m(Color.Companion.c(), 0.2f, 0.0f, 0.0f, 0.0f, 14, null);
        long backContent = P.Colors.i(MaterialTheme.INSTANCE.getColors(currentComposer, MaterialTheme.$stable));
        int buttonStable = ButtonDefaults.$stable;
        ButtonColors backColors = buttonDefaults.a(backBackground, backContent, 0L, 0L, currentComposer, buttonStable << 12 | 6, 12);
        float f3 = 0;
        // This ButtonElevation goes only to the back button; the add button passes null in that
        // position.
        ButtonElevation noElevation = buttonDefaults.b(Dp.l(f3), Dp.l(f3), 0.0f, 0.0f, 0.0f, currentComposer, buttonStable << 15 | 0x36, 28);
        // Both buttons take their shape from the padding_m dimension, each resolving it
        // separately.
        RoundedCornerShape backShape = RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, currentComposer, 6));
        AddNewCarViewSingletons addNewCarViewSingletons = AddNewCarViewSingletons.INSTANCE;
        // onBack is passed straight in as the click handler, and the shifted part of changed
        // carries onBack's change state along to the button.
        ButtonKt.Button(onBack, backModifier, false, null, noElevation, backShape, null, backColors, null, addNewCarViewSingletons.getBackButtonContent(), currentComposer, changed >> 6 & 0xe | 0x30000000, 332);
        Modifier addModifier = PaddingKt.m(SizeKt.h(C.RowScopeKt.c(rowScope, rowCompanion, 1.0f, false, 2, null), PrimitiveResources_androidKt.dimensionResource(R.dimen.dialog_button_height, currentComposer, 6)), Dp.l(f2), 0.0f, 0.0f, 0.0f, 14, null);
        // Add button colours use the colorAccent resource, plus a second copy of it passed through
        // Color.m with 0.5 as another colour argument.
        ButtonColors addColors = buttonDefaults.a(ColorResources_androidKt.colorResource(R.color.colorAccent, currentComposer, 6), 0L, Color.m(ColorResources_androidKt.colorResource(R.color.colorAccent, currentComposer, 6), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), 0L, currentComposer, buttonStable << 12, 10);
        RoundedCornerShape addShape = RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, currentComposer, 6));
        // The click handler is created anew on each composition, so it captures the isValid
        // computed in this composition together with the current context.
        ButtonKt.Button(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                handle();
                return Unit.INSTANCE;
            }

            public final void handle() {
                // Every press, valid or not, turns on error display and recomputes all four flags.
                // These state writes schedule a recomposition that shows or hides the matching
                // error lines.
                AddNewCarViewKt.setShowErrors(showErrorsState, true);
                // The flags follow the same rules as isValid: brand and model text must not be
                // blank, each picker needs a choice, and an OTHER choice needs non-blank typed
                // text.
                AddNewCarViewKt.setBrandMenuOpen(brandMenuOpenState, StringsKt.isBlank(AddNewCarViewKt.readBrandText(brandTextState)));
                AddNewCarViewKt.setModelMenuOpen(modelMenuOpenState, StringsKt.isBlank(AddNewCarViewKt.readModelText(modelTextState)));
                AddNewCarViewKt.setVehicleBrandMenuOpen(vehicleBrandMenuOpenState, AddNewCarViewKt.readVehicleBrand(vehicleBrandState) == null || (AddNewCarViewKt.readVehicleBrand(vehicleBrandState) == VehicleBrand.OTHER && StringsKt.isBlank(AddNewCarViewKt.readOtherBrand(otherBrandState))));
                AddNewCarViewKt.setVehicleTypeMenuOpen(vehicleTypeMenuOpenState, AddNewCarViewKt.readVehicleType(vehicleTypeState) == null || (AddNewCarViewKt.readVehicleType(vehicleTypeState) == CarColor.OTHER && StringsKt.isBlank(AddNewCarViewKt.readOtherType(otherTypeState))));
                // isValid comes from the composition that created this handler. The writes just
                // above change no input value, so it still matches what is on screen. Example:
                // brand text "A", model "B", brand OTHER with typed text of spaces, colour chosen.
                // The OTHER test fails, so nothing is sent and vehicleBrandMenuOpen turns true,
                // making the typed-brand field show its error.
                if (isValid) {
                    String brand;
                    // For OTHER the DTO gets the typed brand, otherwise the enum key. A null brand
                    // cannot reach this point because isValid requires a choice.
                    if (AddNewCarViewKt.readVehicleBrand(vehicleBrandState) == VehicleBrand.OTHER) {
                        brand = AddNewCarViewKt.readOtherBrand(otherBrandState);
                    } else {
                        VehicleBrand chosenBrand = AddNewCarViewKt.readVehicleBrand(vehicleBrandState);
                        brand = chosenBrand != null ? chosenBrand.getKey() : null;
                    }
                    String color = null;
                    // For OTHER the DTO gets the typed colour, otherwise the display name made
                    // with the current context, the same string shown in the dropdown.
                    if (AddNewCarViewKt.readVehicleType(vehicleTypeState) == CarColor.OTHER) {
                        color = AddNewCarViewKt.readOtherType(otherTypeState);
                    } else {
                        CarColor chosenColor = AddNewCarViewKt.readVehicleType(vehicleTypeState);
                        if (chosenColor != null) {
                            color = chosenColor.getDisplayName(context);
                        }
                    }
                    // The DTO receives the brand and model texts exactly as stored, not trimmed,
                    // plus the derived brand and colour; the remaining arguments are fixed values.
                    // The form keeps its state after onCarAdded returns, because nothing here
                    // clears it.
                    onCarAdded.invoke(new CustomerVehicleDto(null, AddNewCarViewKt.readBrandText(brandTextState), AddNewCarViewKt.readModelText(modelTextState), brand, color, 1, null));
                }
            }
        }, addModifier, false, null, null, addShape, null, addColors, null, addNewCarViewSingletons.getAddButtonContent(), currentComposer, 805306368, 348);
        // The first endNode closes the row and the second closes the column. They must pair with
        // the two startReusableNode calls in reverse order.
        currentComposer.endNode();
        // A trailing Spacer follows the button row, still inside the column.
        SpacerKt.Spacer(SizeKt.h(rowCompanion, Dp.l(300)), currentComposer, 6);
        currentComposer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closing the restart group returns the scope to re-run when state it read changes, or
        // null when there is nothing to restart, in which case no lambda is registered.
        ScopeUpdateScope scope = currentComposer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer3, Integer num) {
                invoke(composer3, num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer3, int flags) {
                // Re-runs the form with the same arguments. The lowest bit of changed is set
                // before updateChangedFlags adjusts the flags for the restarted call.
                AddNewCarViewKt.AddNewCarView(clientCarViewModel, onCarAdded, onBack, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }
        });
    }

    /**
     * Private accessors: each one reads or writes a single MutableState's value. A read during
     * composition is recorded, so a later write recomposes the reader.
     */
    private static final String getBrandText(MutableState<String> mutableState) {
        return mutableState.getValue();
    }

    private static final CarColor getVehicleType(MutableState<CarColor> mutableState) {
        return mutableState.getValue();
    }

    private static final void setVehicleType(MutableState<CarColor> mutableState, CarColor carColor) {
        mutableState.setValue(carColor);
    }

    private static final String getOtherBrand(MutableState<String> mutableState) {
        return mutableState.getValue();
    }

    private static final void setOtherBrand(MutableState<String> mutableState, String str) {
        mutableState.setValue(str);
    }

    private static final String getOtherType(MutableState<String> mutableState) {
        return mutableState.getValue();
    }

    private static final void setOtherType(MutableState<String> mutableState, String str) {
        mutableState.setValue(str);
    }

    /**
     * Unboxes the stored Boolean. The state is seeded with false and every writer in this file
     * stores a boxed primitive, so the value seen here is not null.
     */
    private static final boolean getShowErrors(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    private static final void setBrandText(MutableState<String> mutableState, String str) {
        mutableState.setValue(str);
    }

    private static final void setShowErrors(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    private static final boolean getBrandMenuOpen(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    private static final void setBrandMenuOpen(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    private static final boolean getModelMenuOpen(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    private static final void setModelMenuOpen(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    private static final boolean getVehicleBrandMenuOpen(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    private static final void setVehicleBrandMenuOpen(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    private static final boolean getVehicleTypeMenuOpen(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    private static final void setVehicleTypeMenuOpen(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    private static final String getModelText(MutableState<String> mutableState) {
        return mutableState.getValue();
    }

    private static final void setModelText(MutableState<String> mutableState, String str) {
        mutableState.setValue(str);
    }

    private static final VehicleBrand getVehicleBrand(MutableState<VehicleBrand> mutableState) {
        return mutableState.getValue();
    }

    private static final void setVehicleBrand(MutableState<VehicleBrand> mutableState, VehicleBrand vehicleBrand) {
        mutableState.setValue(vehicleBrand);
    }

    /**
     * Labelled text field with an optional error line beneath, laid out as a column. value and
     * onValueChange go straight to TextField, so the caller owns the text. errorText is drawn only
     * while isError is true, and as an empty string if null. Bit 0x20 of defaults makes modifier
     * fall back to Modifier.Companion, and every call in this file passes 32.
     */
    public static final void CustomTextField(final String value, final Function1<? super String, Unit> onValueChange, final String label, final boolean isError, final String errorText, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Intrinsics.checkNotNullParameter(label, "label");
        Composer currentComposer = composer.startRestartGroup(-407392700);
        // Compose change bits: one 3-bit slot per parameter, taken from the caller or computed here
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // For value: when the caller supplied no change state for this slot, the composer
            // compares it with the remembered one and records it as changed or unchanged.
            dirty = (currentComposer.changed(value) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= currentComposer.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= currentComposer.changed(label) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= currentComposer.changed(isError) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= currentComposer.changed(errorText) ? 16384 : 8192;
        }
        // The modifier's default bit. When it is set the slot is treated as unchanged, and the
        // real default is substituted only if the body runs.
        int modifierDefault = defaults & 0x20;
        Modifier usedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            usedModifier = modifier;
        } else if ((0x70000 & changed) == 0) {
            usedModifier = modifier;
            dirty |= currentComposer.changed(modifier) ? 131072 : 65536;
        } else {
            usedModifier = modifier;
        }
        // When the masked bits match the fixed pattern and the composer may skip, nothing is
        // emitted and the previous output stays. The restart scope below is registered either way.
        if ((0x5b6db & dirty) == 74898 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            // The default modifier is resolved only when the body runs, and the resolved value is
            // what the restart lambda later passes back.
            if (modifierDefault != 0) {
                usedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-407392700, dirty, -1, "com.mirotra.customer.core.order.view.CustomTextField (AddNewCarView.kt:241)");
            }
            // The column node holding the field and its error line is built with the same
            // insert-or-reuse sequence as the form's own column.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), Alignment.Companion.getStart(), currentComposer, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(currentComposer, 0);
            CompositionLocalMap localMap = currentComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(currentComposer, usedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (currentComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            currentComposer.startReusableNode();
            if (currentComposer.getInserting()) {
                currentComposer.createNode(constructor);
            } else {
                currentComposer.useNode();
            }
            Composer updater = Updater.a(currentComposer);
            Updater.b(updater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            Updater.b(updater, materialized, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The field's modifier combines SizeKt.g with BorderKt.f, which gets 1.5, a colour
            // resource and a RoundedCornerShapeKt.c shape built from 8. The TextField itself gets
            // a separate shape built from 9.
            Modifier fieldModifier = BorderKt.f(SizeKt.g(modifierCompanion, 0.0f, 1, null), Dp.l((float) 1.5), ColorResources_androidKt.colorResource(2131099716, currentComposer, 6), RoundedCornerShapeKt.c(Dp.l(8)));
            TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
            long textColor = ColorResources_androidKt.colorResource(2131100940, currentComposer, 6);
            long cursorColor = ColorResources_androidKt.colorResource(2131100940, currentComposer, 6);
            Color.Companion colorCompanion = Color.Companion;
            // Builds the TextFieldColors for the field. Text and cursor use the same colour
            // resource, and several colour slots receive colorCompanion.f().
            TextFieldColors colors = textFieldDefaults.l(textColor, 0L, colorCompanion.f(), cursorColor, 0L, ColorResources_androidKt.colorResource(2131100953, currentComposer, 6), colorCompanion.f(), colorCompanion.f(), colorCompanion.f(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, currentComposer, 114819456, 0, 48, 2096658);
            RoundedCornerShape fieldShape = RoundedCornerShapeKt.c(Dp.l(9));
            // Label slot content. It draws label with its own colour resource and padding, and
            // skips its body when its flags allow and the label composer is skipping.
            Function2<Composer, Integer, Unit> labelContent = new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer labelComposer, Integer num) {
                    invoke(labelComposer, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer labelComposer, int flags) {
                    if ((flags & 0xb) == 2 && labelComposer.getSkipping()) {
                        labelComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-453161450, flags, -1, "com.mirotra.customer.core.order.view.CustomTextField.<anonymous>.<anonymous> (AddNewCarView.kt:247)");
                    }
                    long labelColor = ColorResources_androidKt.colorResource(2131100932, labelComposer, 6);
                    Modifier labelModifier = PaddingKt.m(Modifier.Companion, 0.0f, 0.0f, 0.0f, Dp.l(4), 7, null);
                    TextKt.b(label, labelModifier, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, labelComposer, 48, 0, 131064);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            };
            // The label lambda is wrapped by rememberComposableLambda under the same key as its
            // trace event, so the wrapper persists across recompositions while label changes still
            // reach it. The shifted parts of dirty carry the change state of value, onValueChange
            // and isError into TextField.
            TextFieldKt.TextField(value, onValueChange, fieldModifier, false, false, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-453161450, true, labelContent, currentComposer, 54), null, null, null, isError, null, null, null, false, 0, 0, null, fieldShape, colors, currentComposer, dirty & 0xe | 0x180000 | dirty & 0x70, dirty >> 9 & 0xe, 261048);
            currentComposer.startReplaceGroup(1175160286);
            // The error line has its own replace group, so toggling isError adds or removes it
            // without shifting later slots.
            if (isError) {
                String shownError = errorText == null ? "" : errorText;
                long errorColor = colorCompanion.e();
                TextStyle errorStyle = MaterialTheme.INSTANCE.getTypography(currentComposer, MaterialTheme.$stable).getBody2();
                TextKt.b(shownError, PaddingKt.m(modifierCompanion, 0.0f, Dp.l(4), 0.0f, 0.0f, 13, null), errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, currentComposer, 432, 0, 65528);
            }
            currentComposer.endReplaceGroup();
            currentComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = currentComposer.endRestartGroup();
        if (scope != null) {
            // Copied to a final local so the restart lambda can capture the modifier resolved
            // above.
            final Modifier restartModifier = usedModifier;
            scope.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer3, Integer num) {
                    invoke(composer3, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int flags) {
                    // Re-invokes with the captured arguments and the original defaults, setting
                    // the lowest bit of changed before updateChangedFlags, the same pattern
                    // AddNewCarView uses.
                    AddNewCarViewKt.CustomTextField(value, onValueChange, label, isError, errorText, restartModifier, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            });
        }
    }

    /**
     * Public read helpers used by the add button's handler to read the brand text and the chosen
     * colour.
     */
    public static final String readBrandText(MutableState<String> mutableState) {
        return getBrandText(mutableState);
    }

    public static final CarColor readVehicleType(MutableState<CarColor> mutableState) {
        return getVehicleType(mutableState);
    }
}
