/*
 * Binds a FrameLayout phone entry made of a title, a country picker, a phone number field and its
 * TextInputLayout. inflate creates it from one fixed layout and passes it to bind, which finds the
 * four children by ID in that order. bind throws a NullPointerException naming the first absent
 * child, and the root is cast and stored only when all four are present. The picker, phone field
 * and layout IDs are the same ones PhoneFormBinding binds, while the title uses a different ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mirotra.customer.core.common.views.CountryListPicker;
import com.mirotra.customer.core.common.views.PhoneNumberEditText;

import androidx.viewbinding.ViewBindings;

public final class PhoneInputBinding2 {
    private final FrameLayout rootView;

    public final CountryListPicker countryPicker;
    public final PhoneNumberEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final TextView titleText;

    /**
     * Only bind calls this constructor, so every reference it receives has already passed a null
     * check.
     */
    private PhoneInputBinding2(FrameLayout root, TextView title, CountryListPicker picker, PhoneNumberEditText input, TextInputLayout layout) {
        this.rootView = root;
        this.titleText = title;
        this.countryPicker = picker;
        this.phoneInput = input;
        this.phoneLayout = layout;
    }

    public static PhoneInputBinding2 bind(View view) {
        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131361918);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131361918));
        }
        // This and later lookups run only when the title exists, so a layout missing several views
        // reports just the earliest one in this sequence.
        CountryListPicker picker = (CountryListPicker) ViewBindings.findChildViewById(view, 2131362060);
        if (picker == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362060));
        }
        PhoneNumberEditText input = (PhoneNumberEditText) ViewBindings.findChildViewById(view, 2131362258);
        if (input == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362258));
        }
        TextInputLayout layout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362259);
        if (layout != null) {
            return new PhoneInputBinding2((FrameLayout) view, title, picker, input, layout);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362259));
    }

    public static PhoneInputBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PhoneInputBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach false makes the inflater return the new view. addView attaches it afterwards, and
        // with attachToRoot true a null parent fails there.
        View itemView = inflater.inflate(2131558441, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    public View getRoot() {
        return getRootView();
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
