/*
 * Wraps a layout that is a single TimePicker and exposes it both as the root and as timePicker.
 * There are no child lookups, so bind can fail only on a null root or on a root of another type.
 * The inflate overloads follow the same attach rules as the other bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TimePickerBinding {
    @NonNull
    private final TimePicker rootView;

    /** The root view itself. */
    @NonNull
    public final TimePicker timePicker;

    private TimePickerBinding(@NonNull TimePicker rootView, @NonNull TimePicker timePicker) {
        this.rootView = rootView;
        this.timePicker = timePicker;
    }

    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public TimePicker getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; the addView below
        // attaches when asked.
        View root = inflater.inflate(2131558833, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is caught here and raises a
        // NullPointerException with the message rootView before the cast can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TimePicker timePicker = (TimePicker) rootView;
        // The same TimePicker fills both fields, so getRoot and timePicker always return one
        // object.
        return new TimePickerBinding(timePicker, timePicker);
    }
}
