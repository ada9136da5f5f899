/*
 * Lets the user pick an order date and time or switch to ASAP, then passes the choice to the host
 * activity's order view. `orderCalendar` holds the moment being edited and is shared by the date
 * picker, the time picker, the ASAP switch and submit. The store manager's calendar serves as
 * "now" throughout. Turning the switch on resets `orderCalendar` to now. On submit, a moment
 * before now is sent as a null time, or refused with a toast when `preventAsap` is set.
 */
package com.mirotra.customer.core.order.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.CustomDatePickerDialog;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.MinuteIntervalTimePickerDialog;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.utils.ApiClientManager;

import java.util.Calendar;
import java.util.Date;

import analytics.Analytics;
import order.OrderHost;

public class EditOrderTimeFragment extends BaseFragment {

    private static final String TAG = "EditOrderTimeFragment";

    TextView dateText;
    TextView timeText;
    SwitchCompat asapSwitch;
    View asapRow;

    /**
     * Replaced by a fresh store-clock calendar whenever ASAP turns on, and moved forward by
     * `getEffectiveTime` once it has fallen behind now.
     */
    private Calendar orderCalendar;

    /**
     * Read from the arguments in `onViewCreated` and stays false when there are none; when true
     * the ASAP row is hidden and a submitted time before now is refused.
     */
    private boolean preventAsap;

    @Override
    protected String getLogTag() {
        return TAG;
    }

    private Calendar getNowCalendar() {
        return Application.getInstance().getStoreManager().getCurrentCalendar();
    }

    /**
     * Returns `orderCalendar`'s moment while it is still after now; otherwise it moves
     * `orderCalendar` to the current system time pushed forward to the next five-minute mark of
     * the store clock's minute, and returns that.
     */
    private Date getEffectiveTime() {
        Calendar now = getNowCalendar();
        if (orderCalendar.after(now)) {
            return orderCalendar.getTime();
        } else {
            Date date = new Date();
            // Example: store minute 57 rounds to 60, adding three minutes; minute 40 rounds to
            // itself and adds nothing. The rounded value is 0 only for minute 0, which needs no
            // offset anyway.
            long timeOffset = roundUpToFiveMinutes(now.get(Calendar.MINUTE)) > 0 ? roundUpToFiveMinutes(now.get(Calendar.MINUTE)) - now.get(Calendar.MINUTE) : 0;
            date.setTime(date.getTime() + timeOffset * DateUtils.MINUTE_IN_MILLIS);
            orderCalendar.setTime(date);
            return date;
        }
    }

    /**
     * Only a non-null order date is stored; a missing one reads back as 0 in `onViewCreated`, so
     * ASAP stays on.
     */
    public static EditOrderTimeFragment newInstance(Date orderDate, String title, boolean preventAsap) {
        Bundle arguments = new Bundle();
        arguments.putInt("layoutIdArg", R.layout.fragment_edit_order_time);
        if (orderDate != null) {
            arguments.putLong("order_date", orderDate.getTime());
        }
        arguments.putString("title", title);
        arguments.putBoolean("prevent_asap", preventAsap);

        EditOrderTimeFragment fragment = new EditOrderTimeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void submitTime() {
        Calendar now = getNowCalendar();
        Date date = null;
        // A moment equal to or after store now is sent as is; anything earlier becomes null.
        if (!orderCalendar.before(now)) {
            date = orderCalendar.getTime();
        }
        if (date == null && preventAsap) {
            ToastHelper.showToast(this, R.string.order_anytime_not_allowed);
        } else {
            ((OrderHost) requireActivity()).getOrderView().setOrderTime(date);
        }
    }

    @Override
    protected void onViewReady(View v) {
        dateText = (TextView) findView(R.id.date_text);
        timeText = (TextView) findView(R.id.time_text);
        asapSwitch = (SwitchCompat) findView(R.id.asap_switch);
        asapRow = findView(R.id.row_schedule_asap);
        setClickListenerById(R.id.date_text, view -> showDatePicker());
        setClickListenerById(R.id.time_text, view -> showTimePicker());
        // Tapping anywhere on the row flips the switch, which reaches `onAsapChanged` through the
        // listener set in `onViewCreated`.
        setClickListenerById(R.id.row_schedule_asap, view -> asapSwitch.setChecked(!asapSwitch.isChecked()));
        setClickListenerById(R.id.select_time_button, view -> submitTime());
    }

    private void showDatePicker() {
        Calendar c = getNowCalendar();
        // Clearing hour, minute and second gives the start of today on the store clock, used as
        // the picker's minimum so earlier days can't be chosen.
        c.set(Calendar.HOUR_OF_DAY, c.getMinimum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getMinimum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getMinimum(Calendar.SECOND));
        showDatePickerDialog(orderCalendar.getTime(),
                c.getTime(), null, (view, year, month, dayOfMonth) -> {
                    // Only year, month and day change; the hour and minute already in
                    // `orderCalendar` are kept. If that combination lies before now, such as today
                    // with a time already passed, ASAP is turned on, which resets the calendar.
                    orderCalendar.set(year, month, dayOfMonth);
                    Calendar nowCalendar = getNowCalendar();
                    if (!orderCalendar.before(nowCalendar)) {
                        asapSwitch.setChecked(false);
                        dateText.setText(CustomerFormatHelper.formatDate(orderCalendar.getTime()));
                    } else {
                        asapSwitch.setChecked(true);
                    }

                });
    }

    private void showTimePicker() {
        // Opens on `orderCalendar`'s hour and minute with a five-minute step, following the
        // device's 12/24-hour setting.
        Dialog dialog = new MinuteIntervalTimePickerDialog(requireContext(), 5, (view, hourOfDay, minute) -> {
            Calendar nowCalendar = getNowCalendar();
            // On the current day a time earlier than now switches back to ASAP
            if (CustomerFormatHelper.isSameDay(orderCalendar, nowCalendar)) {
                // Example with now at 14:20: 14:25 or 15:00 is accepted, and 14:20 itself counts
                // as not past, while 14:15 or 13:50 falls through and turns ASAP on.
                if (hourOfDay >= nowCalendar.get(Calendar.HOUR_OF_DAY)) {
                    if (hourOfDay > nowCalendar.get(Calendar.HOUR_OF_DAY) || minute >= nowCalendar.get(Calendar.MINUTE)) {
                        // Switching off before the calendar changes is harmless, because only
                        // turning the switch on resets `orderCalendar`.
                        asapSwitch.setChecked(false);
                        orderCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        orderCalendar.set(Calendar.MINUTE, minute);
                        timeText.setText(CustomerFormatHelper.formatTime(getEffectiveTime()));
                        return;
                    }
                }
                asapSwitch.setChecked(true);
            } else {
                // On any other day every time is accepted.
                asapSwitch.setChecked(false);
                orderCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                orderCalendar.set(Calendar.MINUTE, minute);
                timeText.setText(CustomerFormatHelper.formatTime(getEffectiveTime()));
            }
        },
                orderCalendar.get(Calendar.HOUR_OF_DAY),
                orderCalendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(getContext()));

        setDialog(dialog);
        dialog.show();
    }

    private void showDatePickerDialog(Date value, Date minDate, Date maxDate, DatePickerDialog.OnDateSetListener listener) {
        // `orderCalendar` is moved to `value` before its year, month and day seed the dialog; the
        // min and max limits are applied only when given.
        orderCalendar.setTime(value);
        DatePickerDialog datePickerDialog = new CustomDatePickerDialog(ApiClientManager.getThemedContext(getContext()),
                listener, orderCalendar.get(Calendar.YEAR), orderCalendar.get(Calendar.MONTH), orderCalendar.get(Calendar.DAY_OF_MONTH), false);
        if (minDate != null) {
            datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
        }
        setDialog(datePickerDialog);
        datePickerDialog.show();
    }

    /**
     * Recurses one minute at a time until a multiple of five: 57, 58, 59, 60. It can return 60,
     * which `getEffectiveTime` uses only to compute a minute offset.
     */
    private int roundUpToFiveMinutes(int minute) {
        if (minute % 5 == 0) {
            return minute;
        } else {
            return roundUpToFiveMinutes(minute + 1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.logEvent("mirotra.customer.order.deliveryTime");

        Bundle args = getArguments();
        boolean asapActive = true;

        // Starts from store now; a stored order date replaces it only when strictly later, which
        // also turns ASAP off.
        orderCalendar = getNowCalendar();

        if (args != null) {
            // `getLong` returns 0 when no date was stored, which skips this branch.
            long timeMillis = args.getLong("order_date");
            if (timeMillis > 0) {
                Date date = new Date(timeMillis);
                if (date.after(orderCalendar.getTime())) {
                    orderCalendar.setTime(date);
                    asapActive = false;
                }
            }

            String title = args.getString("title");

            if (!TextUtils.isEmpty(title)) {
                requireActivity().setTitle(title);
            } else {
                requireActivity().setTitle(R.string.order_time);
            }

            preventAsap = args.getBoolean("prevent_asap");
        }

        // Uses the views found in `onViewReady`, which must already be set here.
        dateText.setText(CustomerFormatHelper.formatDate(orderCalendar.getTime()));
        timeText.setText(CustomerFormatHelper.formatTime(getEffectiveTime()));
        // The listener is attached before the initial state is applied, so if this changes the
        // switch to on, `onAsapChanged` runs and resets the calendar.
        asapSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onAsapChanged(isChecked));
        asapSwitch.setChecked(asapActive);
        asapRow.setVisibility(preventAsap ? View.GONE : View.VISIBLE);
    }

    /**
     * Only turning on acts. The calendar is reset to store now and the labels are refreshed.
     * `getEffectiveTime` may round `orderCalendar` forward while doing so, so it is reset once
     * more and ends at now rather than at the rounded time shown. Turning off keeps the current
     * calendar.
     */
    private void onAsapChanged(boolean isOn) {
        if (isOn) {
            orderCalendar = getNowCalendar();
            dateText.setText(CustomerFormatHelper.formatDate(orderCalendar.getTime()));
            timeText.setText(CustomerFormatHelper.formatTime(getEffectiveTime()));
            orderCalendar = getNowCalendar();
        }
    }
}
