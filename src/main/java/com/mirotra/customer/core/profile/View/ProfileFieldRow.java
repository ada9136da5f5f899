/*
 * Renders a birthday row made of an icon, the birthday text (or a string resource when the text is
 * empty) and an edit button that opens a month-and-day picker dialog. Three remembered states
 * drive it, and the composition and the callbacks share them: the shown text, whether the picker
 * is open, and a flag that hides the edit button while it is true. Picking a date formats it for
 * display by locale, closes the picker, builds a UTC date in 1904 and passes both to
 * ProfileViewModel.updateBirthday, then sets the hide flag. The dialog is emitted after the row
 * node closes. The restart scope re-runs the function with the same arguments.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.IconButtonKt;
import U.IconKt;
import U.TextKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import W.SnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import W.Updater;
import androidx.compose.runtime.ScopeUpdateScope;

import android.icu.util.Calendar;
import android.icu.util.TimeZone;

import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

public final class ProfileFieldRow {
    /**
     * checkNotNullParameter throws if icon, initialText, edit or viewModel is null. flag is the
     * changed mask, which the restart lambda at the end passes back in.
     */
    public static final void ProfileBirthDay(androidx.compose.ui.graphics.painter.Painter icon, String initialText, androidx.compose.ui.graphics.painter.Painter edit, ProfileViewModel viewModel, androidx.compose.runtime.Composer composer, int flag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(icon, "icon");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initialText, "initialText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(edit, "edit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Every start call below, for the restart group, the replace groups and the node, is
        // matched by an end call in the same order, and Compose expects that pairing to hold on
        // every composition path.
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-1620174454);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1620174454, flag, -1, "com.mirotra.customer.core.profile.View.ProfileBirthDay (BirthDayView.kt:41)");
        }
        // Each remember block creates and stores a new value only when the slot holds
        // Composer.Empty. So initialText is read only on the first composition, and later changes
        // to that argument do not replace the shown text.
        restartComposer.startReplaceGroup(-372162240);
        Object cachedText = restartComposer.rememberedValue();
        androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
        if (cachedText == composerCompanion.getEmpty()) {
            cachedText = SnapshotStateKt.i(initialText, null, 2, null);
            restartComposer.updateRememberedValue(cachedText);
        }
        MutableState textState = (MutableState) cachedText;
        restartComposer.endReplaceGroup();
        restartComposer.startReplaceGroup(-372160102);
        Object cachedDatePickerShown = restartComposer.rememberedValue();
        if (cachedDatePickerShown == composerCompanion.getEmpty()) {
            cachedDatePickerShown = SnapshotStateKt.i(Boolean.FALSE, null, 2, null);
            restartComposer.updateRememberedValue(cachedDatePickerShown);
        }
        MutableState datePickerShownState = (MutableState) cachedDatePickerShown;
        restartComposer.endReplaceGroup();
        restartComposer.startReplaceGroup(-372158224);
        Object cachedEditShown = restartComposer.rememberedValue();
        if (cachedEditShown == composerCompanion.getEmpty()) {
            // Starts true when the view model's birthday text differs from the empty string. A
            // null live-data value also differs, so the flag starts true in that case too.
            cachedEditShown = SnapshotStateKt.i(!kotlin.jvm.internal.Intrinsics.areEqual(viewModel.getBirthdayTextLiveData().getValue(), ""), null, 2, null);
            restartComposer.updateRememberedValue(cachedEditShown);
        }
        MutableState editShownState = (MutableState) cachedEditShown;
        restartComposer.endReplaceGroup();
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier fullModifier = C.SizeKt.g(modifierCompanion, 0.0F, 1, null);
        float verticalPadding = d1.Dp.l(6);
        androidx.compose.ui.Modifier paddedModifier = C.PaddingKt.j(fullModifier, d1.Dp.l(16), verticalPadding);
        androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(C.Arrangement.INSTANCE.f(), verticalAlignment, restartComposer, 48);
        int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, paddedModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.getConstructor();
        // Fails through invalidApplier when no applier is present. It creates the row node on
        // first insertion and reuses the existing node on later compositions.
        if (restartComposer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeFactory);
        } else {
            restartComposer.useNode();
        }
        androidx.compose.runtime.Composer updater = Updater.a(restartComposer);
        Updater.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The composite key hash is written to the node only when inserting or when it differs
        // from the remembered hash, so an unchanged hash is not reapplied on every recomposition.
        if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.b(updater, materializedModifier, nodeCompanion.getSetModifier());
        // From here until endNode, the children belong to the row, in this order: icon, spacer,
        // birthday text and, only under a condition, the edit button.
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        float iconSize = 24;
        androidx.compose.ui.Modifier iconModifier = C.SizeKt.o(modifierCompanion, d1.Dp.l(iconSize));
        long iconTint = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, restartComposer, 6);
        IconKt.a(icon, null, iconModifier, iconTint, restartComposer, 440, 0);
        SpacerKt.Spacer(C.SizeKt.s(modifierCompanion, d1.Dp.l(2)), restartComposer, 6);
        restartComposer.startReplaceGroup(449353806);
        // Example: an empty text state shows the string resource instead of a blank label, while a
        // state holding "March 7" shows that text unchanged.
        String birthdayTextValue = readText(textState);
        if (birthdayTextValue.length() == 0) {
            birthdayTextValue = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952066, restartComposer, 6);
        }
        restartComposer.endReplaceGroup();
        androidx.compose.ui.Modifier weightModifier = C.RowScopeKt.c(rowScope, modifierCompanion, 1.0F, false, 2, null);
        androidx.compose.ui.Modifier birthdayTextModifier = C.PaddingKt.m(weightModifier, d1.Dp.l(8), 0.0F, 0.0F, 0.0F, 14, null);
        long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, restartComposer, 6);
        TextKt.a(birthdayTextValue, birthdayTextModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 0, 0, 131064);
        restartComposer.startReplaceGroup(449361189);
        // The edit button is emitted only while editShownState holds false. Once the flag is true,
        // from an existing birthday or after a pick, this row offers no way to reopen the picker.
        if (!isEditShown(editShownState)) {
            restartComposer.startReplaceGroup(449363152);
            // The click handler is remembered, so the same instance survives recompositions. It
            // only sets the picker flag to true, and that state write causes the recomposition
            // that shows the dialog below.
            Object cachedOnEditClick = restartComposer.rememberedValue();
            if (cachedOnEditClick == composerCompanion.getEmpty()) {
                // Opens the month/day picker
                final class ShowDatePicker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        ProfileFieldRow.publishDatePickerShown(datePickerShownState, true);
                    }

                    ShowDatePicker() {
                        super(0);
                    }
                }
                cachedOnEditClick = new ShowDatePicker();
                restartComposer.updateRememberedValue(cachedOnEditClick);
            }
            kotlin.jvm.functions.Function0 onEditClick = (kotlin.jvm.functions.Function0) cachedOnEditClick;
            restartComposer.endReplaceGroup();
            // Content of the icon button draws the edit painter with the content description
            // "Edit" and the same color resource as the rest of the row. When (changed & 11) == 2
            // and the composer is skipping, it jumps to the group end instead of drawing.
            final class EditIconContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer iconComposer, int changed) {
                    if ((changed & 11) == 2 && iconComposer.getSkipping()) {
                        iconComposer.skipToGroupEnd();
                        return;
                    }
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1414892626, changed, -1, "com.mirotra.customer.core.profile.View.ProfileBirthDay.<anonymous>.<anonymous> (BirthDayView.kt:64)");
                    }
                    IconKt.a(edit, "Edit", null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, iconComposer, 6), iconComposer, 56, 4);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }

                EditIconContent() {
                    super(2);
                }
            }
            // rememberComposableLambda stores the content under a fixed key with tracking on, so
            // the button's content keeps its identity across recompositions while the current edit
            // painter is still used.
            IconButtonKt.IconButton(onEditClick, C.SizeKt.o(modifierCompanion, d1.Dp.l(iconSize)), false, null, null,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1414892626, true, new EditIconContent(), restartComposer, 54), restartComposer, 196662, 28);
        }
        restartComposer.endReplaceGroup();
        // Closes the row node, so the dialog emitted below is not a child of the row.
        restartComposer.endNode();
        // The dialog is composed only while the picker flag is true, and today's date is passed to
        // it on each such composition.
        if (isDatePickerShown(datePickerShownState)) {
            LocalDate now = LocalDate.now();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(now, "now(...)");
            // Callback for a chosen date. Unlike the click and dismiss handlers, it is not
            // remembered, so a new instance is made on every composition in which the dialog
            // shows.
            final class DateSelected extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                DateSelected() {
                    super(1);
                }

                public final void onDateSelected(LocalDate selectedDate) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
                    Locale locale = Locale.getDefault();
                    // Only an exact match for Locale.UK or Locale.US gets month-first order. For 7
                    // March, en_US gives "March 7", while en_CA matches neither constant and gets
                    // "7 March".
                    if (locale.equals(Locale.UK) || locale.equals(Locale.US)) {
                        String format = selectedDate.format(DateTimeFormatter.ofPattern("MMMM d"));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        ProfileFieldRow.writeBirthDayText(textState, format);
                    } else {
                        String format = selectedDate.format(DateTimeFormatter.ofPattern("d MMMM"));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        ProfileFieldRow.writeBirthDayText(textState, format);
                    }
                    ProfileFieldRow.publishDatePickerShown(datePickerShownState, false);
                    // The birthday is sent as a UTC date in 1904 with a fixed time of day
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    // The fields set are year, zero-based month, day of month, hour of day, minute
                    // and second. 1904 is a leap year, so a pick of February 29 stays valid.
                    // Example: March 7 sets month 2 and day 7, giving 1904-03-07 15:15:33 UTC.
                    calendar.set(1, 1904);
                    calendar.set(2, selectedDate.getMonthValue() - 1);
                    calendar.set(5, selectedDate.getDayOfMonth());
                    calendar.set(11, 15);
                    calendar.set(12, 15);
                    calendar.set(13, 33);
                    Date time = calendar.getTime();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
                    // The view model receives the Date together with the text just written to
                    // textState, which is the formatted string built above.
                    viewModel.updateBirthday(time, ProfileFieldRow.readBirthDayText(textState));
                    // Setting this flag true hides the edit button from the next composition on.
                    ProfileFieldRow.publishEditShown(editShownState, true);
                }

                @Override
                public Object invoke(Object obj) {
                    onDateSelected((LocalDate) obj);
                    return kotlin.Unit.INSTANCE;
                }
            }
            DateSelected onDateSelected = new DateSelected();
            // The dismiss handler is remembered like the click handler. It only closes the dialog
            // and leaves the text and the view model untouched.
            restartComposer.startReplaceGroup(-372089230);
            Object cachedOnDismiss = restartComposer.rememberedValue();
            if (cachedOnDismiss == composerCompanion.getEmpty()) {
                final class HideDatePicker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        ProfileFieldRow.publishDatePickerShown(datePickerShownState, false);
                    }

                    HideDatePicker() {
                        super(0);
                    }
                }
                cachedOnDismiss = new HideDatePicker();
                restartComposer.updateRememberedValue(cachedOnDismiss);
            }
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) cachedOnDismiss;
            restartComposer.endReplaceGroup();
            MonthDayPickerViewKt.MonthDayPickerDialog(now, onDateSelected, onDismiss, restartComposer, 392, 0);
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // When a restart scope exists, it is given a lambda that recomposes this row. When
        // endRestartGroup returns null, no restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class Recompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer updatedComposer, int changed) {
                    // Re-invokes ProfileBirthDay with the captured arguments and a changed mask
                    // derived from flag with bit 1 set, through updateChangedFlags.
                    ProfileFieldRow.ProfileBirthDay(icon, initialText, edit, viewModel, updatedComposer, RecomposeScopeImplKt.updateChangedFlags(flag | 1));
                }

                Recompose() {
                    super(2);
                }
            }
            scope.updateScope(new Recompose());
        }
    }

    /**
     * Typed accessors for the three states. The casts throw if a state holds another type, and the
     * Boolean readers unbox, so a null state value would throw.
     */
    private static final String readText(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void writeText(MutableState mutableState, String str) {
        mutableState.setValue(str);
    }

    private static final boolean isDatePickerShown(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    private static final void setDatePickerShown(MutableState mutableState, boolean value) {
        mutableState.setValue(Boolean.valueOf(value));
    }

    private static final boolean isEditShown(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    private static final void setEditShown(MutableState mutableState, boolean value) {
        mutableState.setValue(Boolean.valueOf(value));
    }

    /**
     * Public wrappers that the local callback classes above call to read and write the shared
     * states, each delegating to the matching private accessor.
     */
    public static final String readBirthDayText(MutableState mutableState) {
        return readText(mutableState);
    }

    public static final void writeBirthDayText(MutableState mutableState, String str) {
        writeText(mutableState, str);
    }

    public static final void publishDatePickerShown(MutableState mutableState, boolean value) {
        setDatePickerShown(mutableState, value);
    }

    public static final void publishEditShown(MutableState mutableState, boolean value) {
        setEditShown(mutableState, value);
    }
}
