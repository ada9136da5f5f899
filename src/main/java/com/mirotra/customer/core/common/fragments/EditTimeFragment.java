/*
 * Lets the user pick a future date and time, or switch to "all day", and reports the choice to the
 * host activity's DateSelectionListener. The arguments carry the initial date as Gson JSON and an
 * optional title. selectedTime holds the working value, and the pickers and the switch all mutate
 * it. Checking the switch resets selectedTime to the current time, and the pickers check the
 * switch whenever a choice lands in the past. On submit, a time earlier than now is reported as
 * null.
 */
package com.mirotra.customer.core.common.fragments;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.CustomDatePickerDialog;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.MinuteIntervalTimePickerDialog;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.ApiClientManager;

import provider.PresenterProvider;

import java.util.Calendar;
import java.util.Date;

public class EditTimeFragment extends BaseFragment {
    private static final String TAG = "EditTimeFragment";


    /**
     * These views are bound in onViewReady. onViewCreated uses them afterwards, so onViewReady
     * must already have run by then.
     */
    TextView startDateView;
    TextView timeView;
    SwitchCompat allDaySwitch;
    /**
     * Created in onViewCreated from now() and then changed in place by the pickers. The switch
     * handler replaces it with a new value from now().
     */
    private Calendar selectedTime;
    private Toolbar toolbar;

    private Calendar now() {
        // Reads the current time from the app component's time provider.
        return Application.getAppComponent().timeProvider().currentCalendar();
    }

    public interface DateSelectionListener {
        void onDateSelected(Date date);
    }

    /**
     * The host activity must implement PresenterProvider. Otherwise this returns null and submit
     * reports nothing.
     */
    private DateSelectionListener getListener() {
        FragmentActivity dateSelectionListener = getActivity();
        return dateSelectionListener instanceof PresenterProvider
            ? ((PresenterProvider) dateSelectionListener).getDateSelectionListener()
            : null;
    }

    public static EditTimeFragment newInstance(Date date, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("layoutIdArg", R.layout.fragment_edit_time);
        // Gson writes the date as a JSON string; a null date becomes JSON null, which
        // onViewCreated reads back as null and treats as "all day".
        bundle.putString("date", JsonUtils.getGson().toJson(date));
        bundle.putString("title", title);
        EditTimeFragment fragment = new EditTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View contentView) {
        startDateView = (TextView) findView2(R.id.sset_date_time_start);
        timeView = (TextView) findView2(R.id.sset_time);
        allDaySwitch = (SwitchCompat) findView2(R.id.sset_all_day_or_later_switch);
        toolbar = (Toolbar) findView2(R.id.str_toolbar);

        setClickListenerById(R.id.sset_date_time_start, v -> showDatePicker());
        setClickListenerById(R.id.sset_time, v -> showTimePicker());
        // Tapping the whole row toggles the switch. The switch's change listener then applies the
        // reset to now.
        setClickListenerById(R.id.sset_all_day_or_later_container, v -> {
            allDaySwitch.setChecked(!allDaySwitch.isChecked());
        });
        setClickListenerById(R.id.sset_set, v -> submit());
    }

    private void submit() {
        Calendar now = now();
        // A time earlier than now, including the value the switch reset to a moment ago, is sent
        // as null. A future time is sent as its Date.
        Date date = selectedTime.before(now) ? null : selectedTime.getTime();
        DateSelectionListener listener = getListener();
        if (listener != null) {
            listener.onDateSelected(date);
        }
    }

    private void showDatePicker() {
        Calendar calendar = now();
        // The minimum date is today at the smallest hour, minute and second, so earlier days
        // cannot be chosen while today still can.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND));
        showDatePickerDialog(selectedTime.getTime(), calendar.getTime(), null, (dView, year, month, date) -> {
            // Only the year, month and day change. The hour and minute from selectedTime are kept.
            selectedTime.set(year, month, date);
            Calendar nn = now();
            // A past result, such as today combined with an hour that has already gone by, checks
            // the switch, and the switch then resets selectedTime to now. Only a future result
            // updates the date label here.
            if (selectedTime.before(nn)) {
                allDaySwitch.setChecked(true);
            } else {
                allDaySwitch.setChecked(false);
                startDateView.setText(CustomerFormatHelper.formatDate(selectedTime.getTime()));
            }
        });
    }

    private void showTimePicker() {

        MinuteIntervalTimePickerDialog timePickerDialog = new MinuteIntervalTimePickerDialog(
            requireContext(),
            5,
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker tView, int hour, int minute) {
                    Calendar nn = now();
                    // On today's date, the chosen time must not be earlier than the current hour
                    // and minute. For example, at 14:30 choosing 14:25 passes the hour test (14 >=
                    // 14) but fails both 14 > 14 and 25 >= 30, so it is rejected. Choosing 15:00
                    // passes.
                    if (CustomerFormatHelper.isSameDay(selectedTime, nn)) {
                        if (hour >= nn.get(Calendar.HOUR_OF_DAY)
                            && (hour > nn.get(Calendar.HOUR_OF_DAY) || minute >= nn.get(Calendar.MINUTE))) {
                            allDaySwitch.setChecked(false);
                        } else {
                            // A rejected time checks the switch and returns before selectedTime
                            // changes, so the current value stays in place.
                            allDaySwitch.setChecked(true);
                            return;
                        }
                    } else {
                        // Any time on a later day is accepted.
                        allDaySwitch.setChecked(false);
                    }
                    selectedTime.set(Calendar.HOUR_OF_DAY, hour);
                    selectedTime.set(Calendar.MINUTE, minute);
                    timeView.setText(CustomerFormatHelper.formatTime(selectedTime.getTime()));
                }
            },
            selectedTime.get(Calendar.HOUR_OF_DAY),
            selectedTime.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(getContext()));

        setDialog(timePickerDialog);
        timePickerDialog.show();
    }

    private void showDatePickerDialog(Date time, Date min, Date max, DatePickerDialog.OnDateSetListener onDateSArgLeSetListener) {
        // Loads the passed date into selectedTime, and that value supplies the picker's initial
        // year, month and day.
        selectedTime.setTime(time);
        CustomDatePickerDialog datePickerDialog = new CustomDatePickerDialog(
            ApiClientManager.wrapWithSafeResources(getContext()),
            onDateSArgLeSetListener,
            selectedTime.get(Calendar.YEAR),
            selectedTime.get(Calendar.MONTH),
            selectedTime.get(Calendar.DAY_OF_MONTH),
            false);
        // Min and max bounds apply only when they are non-null. showDatePicker passes a minimum
        // and no maximum.
        if (min != null) {
            datePickerDialog.getDatePicker().setMinDate(min.getTime());
        }
        if (max != null) {
            datePickerDialog.getDatePicker().setMaxDate(max.getTime());
        }

        setDialog(datePickerDialog);
        datePickerDialog.show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean setAllDay = false;

        Bundle arguments = getArguments();
        // Starts from the current time. Only an initial date later than this replaces it.
        selectedTime = now();
        if (arguments != null) {
            String dateStr = arguments.getString("date");
            Date date = JsonUtils.getGson().fromJson(dateStr, Date.class);
            String title = arguments.getString("title");
            // An empty or missing title falls back to the default screen title.
            if (!TextUtils.isEmpty(title)) {
                toolbar.setTitle(title);
            } else {
                toolbar.setTitle(R.string.edit_time_screen_title);
            }
            // A missing or non-future date starts in "all day" mode with selectedTime left at now.
            if (date == null || !date.after(selectedTime.getTime())) {
                setAllDay = true;
            } else {
                selectedTime.setTime(date);
            }
        } else {
            setAllDay = true;
        }

        toolbar.setNavigationIcon(DrawableHelper.getTintedDrawable(R.drawable.ic_arrow_back, R.color.color_dark_blue));
        toolbar.setNavigationOnClickListener(clickView -> {
            requireActivity().onBackPressed();
        });
        startDateView.setText(CustomerFormatHelper.formatDate(selectedTime.getTime()));
        timeView.setText(CustomerFormatHelper.formatTime(selectedTime.getTime()));
        // The listener is attached before setChecked, so the initial state change goes through
        // onSwitchChanged.
        allDaySwitch.setOnCheckedChangeListener((button, isChecked) -> {
            onSwitchChanged(isChecked);
        });
        allDaySwitch.setChecked(setAllDay);
    }

    private void onSwitchChanged(boolean isChecked) {
        // Checking the switch resets the time to now and refreshes both labels. Unchecking leaves
        // selectedTime and the labels as they were.
        if (isChecked) {
            selectedTime = now();
            startDateView.setText(CustomerFormatHelper.formatDate(selectedTime.getTime()));
            timeView.setText(CustomerFormatHelper.formatTime(selectedTime.getTime()));
        }
    }
}
