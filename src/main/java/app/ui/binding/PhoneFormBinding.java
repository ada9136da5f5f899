/*
 * Gives typed access to a FrameLayout form containing a close button, a Compose host, a country
 * picker, a title, a phone field and its TextInputLayout, a helper text, and an email field and
 * its TextInputLayout. inflate creates the form from one fixed layout and always passes it through
 * bind. bind resolves nine children by ID in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The picker, the phone field and its layout use the same IDs
 * that PhoneInputBinding2 looks up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputLayout;
import com.mirotra.customer.core.common.views.CountryListPicker;
import com.mirotra.customer.core.common.views.PhoneNumberEditText;

import androidx.viewbinding.ViewBindings;

public final class PhoneFormBinding {
    private final FrameLayout rootView;

    public final ImageButton closeButton;
    /**
     * Hosts Compose content inside this view layout. bind only finds it and sets nothing on it.
     */
    public final ComposeView composeView;
    public final CountryListPicker countryPicker;
    public final TextView titleText;
    public final TextView helperText;
    public final PhoneNumberEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout emailLayout;
    public final EditText emailInput;

    /**
     * Parameter order follows bind's lookup order, not the field order. The helper text comes
     * after the phone layout and before the email field, so the same-typed TextViews and
     * TextInputLayouts must stay in these positions.
     */
    private PhoneFormBinding(FrameLayout root, ImageButton close, ComposeView compose, CountryListPicker picker,
                             TextView title, PhoneNumberEditText phone, TextInputLayout phoneLayout,
                             TextView helper, EditText email, TextInputLayout emailLayout) {
        this.rootView = root;
        this.closeButton = close;
        this.composeView = compose;
        this.countryPicker = picker;
        this.titleText = title;
        this.phoneInput = phone;
        this.phoneLayout = phoneLayout;
        this.helperText = helper;
        this.emailInput = email;
        this.emailLayout = emailLayout;
    }

    public static PhoneFormBinding bind(View view) {
        ImageButton close = (ImageButton) ViewBindings.findChildViewById(view, 2131362007);
        if (close == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362007));
        }
        ComposeView compose = (ComposeView) ViewBindings.findChildViewById(view, 2131362024);
        if (compose == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362024));
        }
        CountryListPicker picker = (CountryListPicker) ViewBindings.findChildViewById(view, 2131362060);
        if (picker == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362060));
        }
        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362216);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362216));
        }
        // The cast to the custom phone field type means a plain EditText with this ID fails with a
        // ClassCastException rather than the missing-view error.
        PhoneNumberEditText phone = (PhoneNumberEditText) ViewBindings.findChildViewById(view, 2131362258);
        if (phone == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362258));
        }
        TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362259);
        if (phoneLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362259));
        }
        TextView helper = (TextView) ViewBindings.findChildViewById(view, 2131362318);
        if (helper == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362318));
        }
        // The email field is looked up before its TextInputLayout. If both are missing, the email
        // field's ID is the one reported.
        EditText email = (EditText) ViewBindings.findChildViewById(view, 2131362682);
        if (email == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362682));
        }
        TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362683);
        if (emailLayout != null) {
            // The FrameLayout cast of the root runs only after all nine lookups, making it the
            // last check.
            return new PhoneFormBinding((FrameLayout) view, close, compose, picker, title, phone, phoneLayout, helper, email, emailLayout);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362683));
    }

    public static PhoneFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PhoneFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach false makes the inflater return the form itself. addView then attaches it only
        // when asked, so attachToRoot true needs a non-null parent.
        View itemView = inflater.inflate(2131558442, parent, false);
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
