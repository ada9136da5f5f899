/*
 * Date dialog that inflates its own layout and shows the DatePicker from it instead of the
 * built-in one. When asked, it hides the platform "year" view inside that picker. OK reports the
 * shown picker's year, month and day to the callback; Cancel cancels the dialog.
 */
package com.mirotra.customer.core.common.helpers;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.mirotra.customer.R;

public class CustomDatePickerDialog extends DatePickerDialog {

    private final DatePicker datePicker;
    private final OnDateSetListener dateSetListener;

    public CustomDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth, boolean hideYear) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_picker, null);
        setView(dialogView);

        datePicker = dialogView.findViewById(R.id.date_picker);
        // Passing this makes the dialog the picker's date-change listener, as it is for the
        // built-in picker.
        datePicker.init(year, monthOfYear, dayOfMonth, this);
        dateSetListener = callBack;
        if (hideYear) {
            // The platform id is looked up at run time; if the picker holds no view with it, the
            // year stays visible.
            View yearPicker = datePicker.findViewById(Resources.getSystem().getIdentifier("year", "id", "android"));
            if (yearPicker != null) {
                yearPicker.setVisibility(View.GONE);
            }
        }
    }

    /** The shown picker, the one the callers' min and max dates are for (the dialog's own is not shown). */
    @Override
    public DatePicker getDatePicker() {
        return datePicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, such as a neutral one, does nothing here.
        switch (which) {
            case BUTTON_NEGATIVE:
                cancel();
                break;
            case BUTTON_POSITIVE:
                if (dateSetListener != null) {
                    // Clearing focus first lets a value still being edited in the picker settle
                    // before its fields are read.
                    datePicker.clearFocus();
                    dateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
                break;
        }
    }
}
