package com.mirotra.customer.core.profile.View;

import C.I_2;
import C.K_2;
import C.L_2;
import C.O_2;

import H0.F_2;

import U.C_2;
import U.D_2;
import U.t0_2;

import W.A0_2;
import W.G_2;
import W.N1_2;
import W.Z0_2;
import W.e2_2;
import W.t1_2;

import android.icu.util.Calendar;
import android.icu.util.TimeZone;

import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

public final class ProfileFieldRow {
    /**
     * Draws the birthday row: icon, the birthday text or a placeholder when it is empty, an edit
     * button, and the month/day picker dialog while it is open. All four object arguments must be
     * non-null.
     */
    public static final void ProfileBirthDay(w0.c_2 icon, String initialText, w0.c_2 edit, ProfileViewModel viewModel, W.k_2 composer, int flag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(icon, "icon");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initialText, "initialText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(edit, "edit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        W.k_2 restartComposer = composer.q(-1620174454);
        if (W.u_2.L()) {
            W.u_2.U(-1620174454, flag, -1, "com.mirotra.customer.core.profile.View.ProfileBirthDay (BirthDayView.kt:41)");
        }
        // The text state is created once from initialText and then reused, so a later initialText
        // does not reset what is shown.
        restartComposer.X(-372162240);
        Object cachedText = restartComposer.f();
        W.k_2.a_2 composerCompanion = W.k_2.a;
        if (cachedText == composerCompanion.a()) {
            cachedText = N1_2.i(initialText, null, 2, null);
            restartComposer.N(cachedText);
        }
        A0_2 textState = (A0_2) cachedText;
        restartComposer.L();
        restartComposer.X(-372160102);
        Object cachedDatePickerShown = restartComposer.f();
        if (cachedDatePickerShown == composerCompanion.a()) {
            cachedDatePickerShown = N1_2.i(Boolean.FALSE, null, 2, null);
            restartComposer.N(cachedDatePickerShown);
        }
        A0_2 datePickerShownState = (A0_2) cachedDatePickerShown;
        restartComposer.L();
        // Seeded once, at first composition, by comparing the view model's birthday text with the
        // empty string; later changes to that text do not update it.
        restartComposer.X(-372158224);
        Object cachedEditShown = restartComposer.f();
        if (cachedEditShown == composerCompanion.a()) {
            cachedEditShown = N1_2.i(!kotlin.jvm.internal.Intrinsics.areEqual(viewModel.getBirthdayTextLiveData().e(), ""), null, 2, null);
            restartComposer.N(cachedEditShown);
        }
        A0_2 editShownState = (A0_2) cachedEditShown;
        restartComposer.L();
        androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
        androidx.compose.ui.e_2 fullModifier = androidx.compose.foundation.layout.t_2.g(modifierCompanion, 0.0F, 1, null);
        float verticalPadding = d1.h_2.l(6);
        androidx.compose.ui.e_2 paddedModifier = androidx.compose.foundation.layout.q_2.j(fullModifier, d1.h_2.l(16), verticalPadding);
        k0.c_2.c_3 verticalAlignment = k0.c_2.a.i();
        F_2 measurePolicy = I_2.b(C.c_2.a.f(), verticalAlignment, restartComposer, 48);
        int compositeKeyHash = W.h_2.a(restartComposer, 0);
        G_2 localMap = restartComposer.I();
        androidx.compose.ui.e_2 materializedModifier = androidx.compose.ui.c_2.e(restartComposer, paddedModifier);
        J0.g_2.a_2 nodeCompanion = J0.g_2.h0;
        kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.a();
        if (restartComposer.v() == null) {
            W.h_2.d();
        }
        restartComposer.s();
        if (restartComposer.n()) {
            restartComposer.z(nodeFactory);
        } else {
            restartComposer.K();
        }
        W.k_2 updater = e2_2.a(restartComposer);
        e2_2.b(updater, measurePolicy, nodeCompanion.e());
        e2_2.b(updater, localMap, nodeCompanion.g());
        kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeCompanion.b();
        if (updater.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.f(), Integer.valueOf(compositeKeyHash))) {
            updater.N(Integer.valueOf(compositeKeyHash));
            updater.B(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        e2_2.b(updater, materializedModifier, nodeCompanion.f());
        L_2 rowScope = L_2.a;
        // The leading icon and the edit button share this 24 dp size, so both take the same
        // square.
        float iconSize = 24;
        androidx.compose.ui.e_2 iconModifier = androidx.compose.foundation.layout.t_2.o(modifierCompanion, d1.h_2.l(iconSize));
        long iconTint = M0.b_2.a(2131100940, restartComposer, 6);
        D_2.a(icon, null, iconModifier, iconTint, restartComposer, 440, 0);
        O_2.a(androidx.compose.foundation.layout.t_2.s(modifierCompanion, d1.h_2.l(2)), restartComposer, 6);
        restartComposer.X(449353806);
        // An empty birthday shows a string resource placeholder. Only the displayed value changes;
        // the state stays empty.
        String birthdayTextValue = readText(textState);
        if (birthdayTextValue.length() == 0) {
            birthdayTextValue = M0.i_2.a(2131952066, restartComposer, 6);
        }
        restartComposer.L();
        androidx.compose.ui.e_2 weightModifier = K_2.c(rowScope, modifierCompanion, 1.0F, false, 2, null);
        androidx.compose.ui.e_2 birthdayTextModifier = androidx.compose.foundation.layout.q_2.m(weightModifier, d1.h_2.l(8), 0.0F, 0.0F, 0.0F, 14, null);
        long textColor = M0.b_2.a(2131100940, restartComposer, 6);
        t0_2.a(birthdayTextValue, birthdayTextModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 0, 0, 131064);
        restartComposer.X(449361189);
        // The edit button appears only while editShownState is false. Picking a date sets it to
        // true, so after a save the button is gone.
        if (!isEditShown(editShownState)) {
            restartComposer.X(449363152);
            // The click callback is cached, so every recomposition gets the same instance.
            Object cachedOnEditClick = restartComposer.f();
            if (cachedOnEditClick == composerCompanion.a()) {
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
                restartComposer.N(cachedOnEditClick);
            }
            kotlin.jvm.functions.Function0 onEditClick = (kotlin.jvm.functions.Function0) cachedOnEditClick;
            restartComposer.L();
            final class EditIconContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((W.k_2) obj, ((Number) obj2).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(W.k_2 iconComposer, int changed) {
                    if ((changed & 11) == 2 && iconComposer.t()) {
                        iconComposer.A();
                        return;
                    }
                    if (W.u_2.L()) {
                        W.u_2.U(-1414892626, changed, -1, "com.mirotra.customer.core.profile.View.ProfileBirthDay.<anonymous>.<anonymous> (BirthDayView.kt:64)");
                    }
                    D_2.a(edit, "Edit", null, M0.b_2.a(2131100940, iconComposer, 6), iconComposer, 56, 4);
                    if (W.u_2.L()) {
                        W.u_2.T();
                    }
                }

                EditIconContent() {
                    super(2);
                }
            }
            C_2.a(onEditClick, androidx.compose.foundation.layout.t_2.o(modifierCompanion, d1.h_2.l(iconSize)), false, null, null,
                    e0.h_2.e(-1414892626, true, new EditIconContent(), restartComposer, 54), restartComposer, 196662, 28);
        }
        restartComposer.L();
        restartComposer.U();
        // The dialog opens on today's date.
        if (isDatePickerShown(datePickerShownState)) {
            LocalDate now = LocalDate.now();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(now, "now(...)");
            // Rebuilt on every composition, unlike the dismiss callback below, which is cached.
            final class DateSelected extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                DateSelected() {
                    super(1);
                }

                public final void onDateSelected(LocalDate selectedDate) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
                    // Only an exact match with Locale.UK or Locale.US puts the month first ("March
                    // 5"). Any other locale, en_CA for example, gets "5 March". Month names follow
                    // the default locale.
                    Locale locale = Locale.getDefault();
                    if (locale.equals(Locale.UK) || locale.equals(Locale.US)) {
                        String format = selectedDate.format(DateTimeFormatter.ofPattern("MMMM d"));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        ProfileFieldRow.writeBirthDayText(textState, format);
                    } else {
                        String format = selectedDate.format(DateTimeFormatter.ofPattern("d MMMM"));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        ProfileFieldRow.writeBirthDayText(textState, format);
                    }
                    // The picker closes before the birthday is stored.
                    ProfileFieldRow.publishDatePickerShown(datePickerShownState, false);
                    // The birthday is sent as a UTC date in 1904 with a fixed time of day
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    // Calendar fields are set here, and the month is zero-based: 5 March becomes
                    // 1904-03-05 15:15:33 UTC. 1904 is a leap year, so 29 February is kept rather
                    // than rolling into March. Milliseconds are never set, so they carry over from
                    // the current time.
                    calendar.set(1, 1904);
                    calendar.set(2, selectedDate.getMonthValue() - 1);
                    calendar.set(5, selectedDate.getDayOfMonth());
                    calendar.set(11, 15);
                    calendar.set(12, 15);
                    calendar.set(13, 33);
                    Date time = calendar.getTime();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
                    // The text is read back from the state just written, so the view model
                    // receives the formatted string.
                    viewModel.updateBirthday(time, ProfileFieldRow.readBirthDayText(textState));
                    ProfileFieldRow.publishEditShown(editShownState, true);
                }

                @Override
                public Object invoke(Object obj) {
                    onDateSelected((LocalDate) obj);
                    return kotlin.Unit.INSTANCE;
                }
            }
            // Receives the date picked in the dialog.
            DateSelected onDateSelected = new DateSelected();
            restartComposer.X(-372089230);
            Object cachedOnDismiss = restartComposer.f();
            if (cachedOnDismiss == composerCompanion.a()) {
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
                restartComposer.N(cachedOnDismiss);
            }
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) cachedOnDismiss;
            restartComposer.L();
            MonthDayPickerViewKt.MonthDayPickerDialog(now, onDateSelected, onDismiss, restartComposer, 392, 0);
        }
        if (W.u_2.L()) {
            W.u_2.T();
        }
        // Gives the scope a callback that runs this function again with the same arguments, with
        // the lowest bit of flag set.
        t1_2 scope = restartComposer.x();
        if (scope != null) {
            final class Recompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((W.k_2) obj, ((Number) obj2).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(W.k_2 updatedComposer, int changed) {
                    ProfileFieldRow.ProfileBirthDay(icon, initialText, edit, viewModel, updatedComposer, Z0_2.a(flag | 1));
                }

                Recompose() {
                    super(2);
                }
            }
            scope.a(new Recompose());
        }
    }

    /**
     * The accessors below cast state values directly. The text state always holds a String, and
     * the two flags always hold a Boolean, because of how they are seeded.
     */
    private static final String readText(A0_2 mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void writeText(A0_2 mutableState, String str) {
        mutableState.setValue(str);
    }

    private static final boolean isDatePickerShown(A0_2 mutableState) {
        return (Boolean) mutableState.getValue();
    }

    private static final void setDatePickerShown(A0_2 mutableState, boolean value) {
        mutableState.setValue(Boolean.valueOf(value));
    }

    private static final boolean isEditShown(A0_2 mutableState) {
        return (Boolean) mutableState.getValue();
    }

    private static final void setEditShown(A0_2 mutableState, boolean value) {
        mutableState.setValue(Boolean.valueOf(value));
    }

    /**
     * Used by the callback classes inside ProfileBirthDay.
     */
    public static final String readBirthDayText(A0_2 mutableState) {
        return readText(mutableState);
    }

    public static final void writeBirthDayText(A0_2 mutableState, String str) {
        writeText(mutableState, str);
    }

    public static final void publishDatePickerShown(A0_2 mutableState, boolean value) {
        setDatePickerShown(mutableState, value);
    }

    public static final void publishEditShown(A0_2 mutableState, boolean value) {
        setEditShown(mutableState, value);
    }
}
