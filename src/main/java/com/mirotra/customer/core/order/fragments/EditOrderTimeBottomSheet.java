/*
 * Lets the customer choose a future despatch date and time for an order, or no set time, inside a
 * bottom sheet, and hands the result to the host activity's order view. newInstance packs the
 * preset date, a title and the prevent_asap flag into arguments. onCreate reads them to seed
 * orderTime, the activity title and preventAsap. onViewCreated wires the date, time, switch and
 * confirm views. The pickers and the switch change the shared orderTime calendar and the
 * isLaterTime flag, and those two values decide what confirmSelection passes on.
 */
package com.mirotra.customer.core.order.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import order.OrderHost;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.CustomDatePickerDialog;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.MinuteIntervalTimePickerDialog;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.utils.ApiClientManager;

import analytics.Analytics;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom sheet to pick the order despatch date and time, or ASAP
 */
public class EditOrderTimeBottomSheet extends BottomSheetDialogFragment {
    public static final String TAG = "EditOrderTimeBottomSheet";

    /**
     * True goes with the switch being checked and the time section being hidden, and leads
     * confirmSelection to send a null despatch time.
     */
    boolean isLaterTime = false;

    TextView dateText;

    TextView timeText;

    SwitchCompat asapSwitch;

    View asapRow;

    Button confirmButton;

    /**
     * Working calendar shared by the pickers, getDefaultTime and confirmSelection; onAsapChecked
     * replaces it rather than changing it in place.
     */
    private Calendar orderTime;
    /**
     * When set, the switch row is hidden and a null result is refused with a toast instead of
     * being sent.
     */
    private boolean preventAsap;

    private View contentView;
    /**
     * Assigned in the dialog's show listener, so it is null until the sheet is first shown.
     */
    private BottomSheetBehavior<FrameLayout> behavior;
    private BottomSheetDialog dialog;
    private LinearLayout timeSection;

    private Calendar getCurrentCalendar() {
        return Application.getAppComponent().getDateTimeProvider().getCurrentCalendar();
    }

    /**
     * Returns orderTime if it is still in the future. Otherwise it moves orderTime to one hour
     * ahead plus the minutes needed to reach the next five-minute mark, and returns that. For
     * example, at 14:07 the minute rounds up to 10, so 3 is added to 60 and the result is 15:10,
     * with the clock's seconds kept. Callers rely on this side effect on orderTime.
     */
    private Date getDefaultTime() {
        Date result;
        Calendar calendarNow = getCurrentCalendar();

        if (orderTime.after(calendarNow)) {
            result = orderTime.getTime();
        } else {
            result = new Date();
            long addMinutes = 60;

            // At minute 0 the rounded value is 0 and nothing is added; at minute 57 rounding
            // reaches 60, adding 3.
            long roundUpMinutes =
                roundUpToMinuteStep(calendarNow.get(Calendar.MINUTE)) > 0
                ? (roundUpToMinuteStep(calendarNow.get(Calendar.MINUTE)) - calendarNow.get(Calendar.MINUTE)) : 0;
            addMinutes += roundUpMinutes;
            result.setTime(result.getTime() + addMinutes * 60 * 1000); // 1h ahead default time
            orderTime.setTime(result);
        }
        return result;
    }

    /**
     * The date is stored only when non-null; onCreate treats a missing or non-positive value as no
     * preset date.
     */
    public static EditOrderTimeBottomSheet newInstance(Date orderDate, String titleSubstitute, boolean preventAsap) {
        Bundle args = new Bundle();
        if (orderDate != null) {
            args.putLong("order_date", orderDate.getTime());
        }
        args.putString("title", titleSubstitute);
        args.putBoolean("prevent_asap", preventAsap);
        EditOrderTimeBottomSheet fragment = new EditOrderTimeBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A time that has already passed, or the switch being on, yields null. With preventAsap that
     * null is refused with a toast and the sheet stays open. Otherwise the activity, which must
     * implement OrderHost or the cast fails, receives the value and the sheet closes.
     */
    private void confirmSelection() {
        Calendar calendarNow = getCurrentCalendar();
        Date resultOrderDate = !isLaterTime && !orderTime.before(calendarNow) ? orderTime.getTime() : null;
        if (resultOrderDate==null&&preventAsap) {
            ToastHelper.showToast(requireContext(),R.string.order_save_customTime_error);
            return;
        }

        OrderHost activity = (OrderHost) requireActivity();
        activity.getOrderView().setDespatchTime(isLaterTime ? null : resultOrderDate);
        dialog.dismiss();
    }

    /**
     * The chosen date keeps orderTime's hour and minute. If that moment is already past, the
     * switch is turned on, which also fires onAsapChecked and resets orderTime to now. Otherwise
     * the date label is updated and the time section shown.
     */
    private void pickDate() {
        Calendar calendarNow = getCurrentCalendar();
        // Clearing hour, minute and second makes the minimum date the start of today, so today
        // stays selectable.
        calendarNow.set(Calendar.HOUR_OF_DAY, calendarNow.getMinimum(Calendar.HOUR_OF_DAY));
        calendarNow.set(Calendar.MINUTE, calendarNow.getMinimum(Calendar.MINUTE));
        calendarNow.set(Calendar.SECOND, calendarNow.getMinimum(Calendar.SECOND));

        showDatePickerDialog(orderTime.getTime(), calendarNow.getTime(), null, (v, y, m, d) -> {
            orderTime.set(y, m, d);
            Calendar currentTime = getCurrentCalendar();
            if (orderTime.before(currentTime)) {
                asapSwitch.setChecked(true);
                isLaterTime = true;
                setTimeSectionVisible(false);
            } else {
                asapSwitch.setChecked(false);
                isLaterTime = false;
                setTimeSectionVisible(true);
                dateText.setText(CustomerFormatHelper.formatDateDefault(orderTime.getTime()));
            }
        });
    }

    /**
     * The time picker moves in five-minute steps. On today's date, a time earlier than now turns
     * the switch on. Otherwise the hour and minute go into orderTime and the label shows
     * getDefaultTime, which replaces a time that has already passed. The same-day future branch
     * returns before isLaterTime or the time section are touched.
     */
    private void pickTime() {
        new MinuteIntervalTimePickerDialog(requireContext(), 5, (view, hourOfDay, minute) -> {
            Calendar calendarNow = getCurrentCalendar();

            if (CustomerFormatHelper.isSameDay(orderTime, calendarNow)) {
                // Earlier means an earlier hour, or the same hour with a smaller minute; at 14:07,
                // 14:05 counts as past and 14:10 does not.
                if (hourOfDay < calendarNow.get(Calendar.HOUR_OF_DAY) || hourOfDay <= calendarNow.get(Calendar.HOUR_OF_DAY) && minute < calendarNow.get(Calendar.MINUTE)) {
                    asapSwitch.setChecked(true);
                    isLaterTime = true;
                } else {
                    asapSwitch.setChecked(false);
                    orderTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    orderTime.set(Calendar.MINUTE, minute);
                    timeText.setText(CustomerFormatHelper.formatTimeShort(getDefaultTime()));
                    return;
                }
            } else {
                asapSwitch.setChecked(false);
                orderTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                orderTime.set(Calendar.MINUTE, minute);
                timeText.setText(CustomerFormatHelper.formatTimeShort(getDefaultTime()));
                isLaterTime = false;
            }
            // Reached only from the past-time branch and the other-day branch.
            setTimeSectionVisible(!isLaterTime);

        }, orderTime.get(Calendar.HOUR_OF_DAY), orderTime.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(getContext())).show();
    }

    /**
     * show Custom Date Picker
     */
    private void showDatePickerDialog(Date currentDate, Date minDate, Date maxDate, DatePickerDialog.OnDateSetListener listener) {
            // orderTime is reset to currentDate before its year, month and day seed the picker; a
            // null min or max leaves that bound unset.
            orderTime.setTime(currentDate);
            DatePickerDialog cdp = new CustomDatePickerDialog(ApiClientManager.wrapWithSafeResources(getContext()),
                    listener,
                    orderTime.get(Calendar.YEAR),
                    orderTime.get(Calendar.MONTH),
                    orderTime.get(Calendar.DAY_OF_MONTH),
                    false);

            if (minDate != null) {
                cdp.getDatePicker().setMinDate(minDate.getTime());
            }
            if (maxDate != null) {
                cdp.getDatePicker().setMaxDate(maxDate.getTime());
            }

            cdp.show();
    }

    /**
     * Recurses until the minute is a multiple of five, for example 7 to 8 to 9 to 10; 57 becomes
     * 60, which getDefaultTime only uses as a difference.
     */
    private int roundUpToMinuteStep(int minute) {
        return minute % 5 == 0 ? minute : roundUpToMinuteStep(minute+1);
    }

    /**
     * Only the checked state acts: orderTime resets to now, then both labels refresh, and
     * getDefaultTime moves orderTime to the rounded time an hour ahead.
     */
    private void onAsapChecked(boolean checked) {
        if (checked) {
            orderTime = getCurrentCalendar();
            dateText.setText(CustomerFormatHelper.formatDateDefault(orderTime.getTime()));
            timeText.setText(CustomerFormatHelper.formatTimeShort(getDefaultTime()));
        }
    }

    private void setTimeSectionVisible(boolean flg) {
        // INVISIBLE keeps the section's space in the layout, unlike GONE.
        timeSection.setVisibility(flg?View.VISIBLE:View.INVISIBLE);
    }


    /**
     * When shown, the sheet is collapsed with a peek height equal to the screen height, so it
     * opens at full size. After contentView has been laid out, the slide callback that dismisses
     * the sheet is registered. The post depends on contentView, which onViewCreated assigns.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(d -> {
            BottomSheetDialog d1 = (BottomSheetDialog) d;
            FrameLayout bottomSheet = d1.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);

                contentView.post(() -> {
                    BottomSheetBehavior.BottomSheetCallback callback = new EditOrderTimeSheetCallback(EditOrderTimeBottomSheet.this);
                    if (behavior != null) {
                        behavior.addBottomSheetCallback(callback);
                    }
                });
            }
        });
        return dialog;
    }

    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // orderTime starts at now and takes the argument date only if that date is later than now.
        Bundle bundle = getArguments();
        orderTime = getCurrentCalendar();
        if (bundle != null) {
            // getLong returns 0 for a missing key, which fails the positive check below.
            long orderDate = bundle.getLong("order_date");
            if (orderDate > 0) {
                Date eventDate = new Date(orderDate);
                if (eventDate.after(orderTime.getTime())) {
                    orderTime.setTime(eventDate);
                    isLaterTime = false;
                }
            }

            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
                requireActivity().setTitle(title);
            } else {
                requireActivity().setTitle(R.string.order_despatch_time_later_title);
            }
            preventAsap = bundle.getBoolean("prevent_asap");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_freebie_bottomsheet_schedule_booking, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.trackScreen("mirotra.customer.order.deliveryTime");

        contentView = view.findViewById(2131362078);
        dateText = view.findViewById(R.id.despatchDateText);
        timeText = view.findViewById(R.id.despatchTimeText);
        asapSwitch = view.findViewById(R.id.asapSwitch);
        asapRow = view.findViewById(R.id.asapRow);
        confirmButton = view.findViewById(R.id.confirm_button);

        timeSection = view.findViewById(R.id.timeSection);

        dateText.setOnClickListener(v -> pickDate());
        timeText.setOnClickListener(v -> pickTime());
        // A click flips the flag and sets the switch to match it; the checked change then runs
        // onAsapChecked.
        asapSwitch.setOnClickListener(v -> {
            isLaterTime = !isLaterTime;
            asapSwitch.setChecked(isLaterTime);
            setTimeSectionVisible(!isLaterTime);
        });
        confirmButton.setOnClickListener(v -> confirmSelection());

        dateText.setText(CustomerFormatHelper.formatDateDefault(orderTime.getTime()));
        timeText.setText(CustomerFormatHelper.formatTimeShort(getDefaultTime()));
        // Registered after the labels are filled, so the setChecked below only resets orderTime
        // when the flag starts true.
        asapSwitch.setOnCheckedChangeListener((v, isChecked) -> onAsapChecked(isChecked));
        asapSwitch.setChecked(isLaterTime);

        asapRow.setVisibility(preventAsap ? View.GONE : View.VISIBLE);
        setTimeSectionVisible(!isLaterTime);
    }
}
