/*
 * Gives typed access to a FrameLayout layout for phone number entry. It holds a title and two more
 * text views, an agreement CheckBox, a clear ImageButton, a CountryListPicker, a
 * PhoneNumberEditText and its TextInputLayout. The inflate overloads build the tree and pass the
 * root to bind. bind resolves the eight children in a fixed order and throws NullPointerException
 * naming the first absent one. Only after all eight are found does it cast the root and call the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mirotra.customer.core.common.views.CountryListPicker;
import com.mirotra.customer.core.common.views.PhoneNumberEditText;

public final class PhoneInputBinding {
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final CountryListPicker countryPicker;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView linkView;

    @NonNull
    public final PhoneNumberEditText phoneInput;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextView titleView;

    /**
     * The three TextView parameters are positional: the first is stored as titleView, the second
     * as linkView and the third as hintView. Swapping arguments compiles but mixes up the fields.
     */
    private PhoneInputBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView,
            @NonNull CheckBox checkBox, @NonNull TextView textView2,
            @NonNull ImageButton imageButton, @NonNull CountryListPicker countryListPicker,
            @NonNull TextView textView3, @NonNull PhoneNumberEditText phoneNumberEditText,
            @NonNull TextInputLayout textInputLayout) {
        this.rootView = frameLayout;
        this.agreeCheckBox = checkBox;
        this.clearButton = imageButton;
        this.countryPicker = countryListPicker;
        this.hintView = textView3;
        this.linkView = textView2;
        this.phoneInput = phoneNumberEditText;
        this.phoneLayout = textInputLayout;
        this.titleView = textView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(2131558440, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneInputBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The order is title, checkbox, link, clear button, country picker, hint, phone input,
        // then phone layout. For example, a missing hint with everything before it present leaves
        // id at the hint's value, and the phone input and layout are never looked up.
        missingId: {
            id = 2131361924;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131361925;
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = 2131361926;
            TextView linkView = ViewBindings.findChildViewById(rootView, id);
            if (linkView == null) {
                break missingId;
            }

            id = 2131362007;
            ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = 2131362060;
            // Each lookup is typed by its local variable, so the view under this id must be a
            // CountryListPicker, and likewise the phone input must be a PhoneNumberEditText.
            CountryListPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
            if (countryPicker == null) {
                break missingId;
            }

            id = 2131362168;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = 2131362258;
            PhoneNumberEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = 2131362259;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            // Arguments follow bind's lookup order to match the constructor's parameters; a
            // non-FrameLayout root throws ClassCastException here.
            return new PhoneInputBinding((FrameLayout) rootView, titleView, agreeCheckBox, linkView,
                    clearButton, countryPicker, hintView, phoneInput, phoneLayout);
        }
        // id holds the failing lookup, and getResourceName makes it readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
