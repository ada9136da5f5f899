package com.mirotra.customer.core.common.helpers;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.mirotra.customer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Time dialog whose minute wheel steps by minuteInterval; inside the picker, the minute value is
 * an index, not a minute.
 */
public class MinuteIntervalTimePickerDialog extends TimePickerDialog {

    private final TimePicker timePicker;
    private final OnTimeSetListener onTimeSetListener;
    private final int minuteInterval;
    private int lastHour;
    private int lastMinute;

    public MinuteIntervalTimePickerDialog(Context context, int minuteInterval,
                                          OnTimeSetListener callBack, int currentHour, int currentMinute, boolean is24HourView) {
        // Passes an index, e.g. 37 with interval 15 gives 2, i.e. 30 minutes; an interval of 0
        // throws.
        super(context, callBack, currentHour, currentMinute / minuteInterval, is24HourView);
        lastHour = currentHour;
        lastMinute = currentMinute;
        this.minuteInterval = minuteInterval;
        onTimeSetListener = callBack;

        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time_picker, null);

        dialogView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        setView(dialogView);

        timePicker = dialogView.findViewById(R.id.time_picker);
        timePicker.setIs24HourView(is24HourView);
        // the shown picker starts at the given time, its minute wheel at the interval's index
        timePicker.setCurrentHour(currentHour);
        timePicker.setCurrentMinute(currentMinute / minuteInterval);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timePicker != null) {
            NumberPicker nPicker = timePicker.findViewById(Resources.getSystem()
                    .getIdentifier("minute", "id", "android"));
            if (nPicker != null) {
                List<String> displayedMinutes = new ArrayList<>();
                // With interval 15 the wheel has values 0..3 shown as 00, 15, 30, 45; if 60 is not
                // a multiple of the interval, the last label covers a partial step.
                if (minuteInterval > 1 && minuteInterval <= 30) {
                    // set only when minuteInterval between 2 and 30
                    nPicker.setMinValue(0);
                    nPicker.setMaxValue(60 / minuteInterval - 1);
                    for (int i = 0; i < 60; i += minuteInterval) {
                        displayedMinutes.add(String.format("%02d", i));
                    }

                    nPicker.setDisplayedValues(displayedMinutes.toArray(new String[0]));
                }
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // only OK sets the time (as TimePickerDialog and CustomDatePickerDialog do); Cancel cancels, the time unchanged
        if (which != BUTTON_POSITIVE) {
            cancel();
            return;
        }
        if (onTimeSetListener != null && timePicker != null) {
            timePicker.clearFocus();
            // Turns the index back into minutes, e.g. index 3 × 15 = 45; this fires for every
            // button that gets here: OK alone (the others cancel above).
            onTimeSetListener.onTimeSet(timePicker, timePicker.getCurrentHour(),
                    timePicker.getCurrentMinute() * minuteInterval);
        }
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        super.onTimeChanged(view, hourOfDay, minute);
        // revert the hour when hour and minute change at the same time
        if (lastHour != hourOfDay && lastMinute != minute) {
            view.setCurrentHour(lastHour);
        } else {
            lastHour = hourOfDay;
        }
        lastMinute = minute;
    }
}
