/*
 * Binds the phone_entry_form layout: a FrameLayout root holding a LinearLayout form container, a
 * clear button, a country picker, and six text inputs (address, email, extra, name, phone,
 * secondary), each paired with its TextInputLayout. The inflate overloads build the view tree and
 * pass the root to bind, which also accepts an existing view. bind checks all fifteen children in
 * a fixed order and throws a NullPointerException naming the first missing id, so a returned
 * binding always has every field set and never changes afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.views.CountryListPicker;
import com.mirotra.customer.core.common.views.PhoneNumberEditText;

public final class PhoneEntryFormBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final CountryListPicker countryPicker;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText extraInput;

  @NonNull
  public final TextInputLayout extraLayout;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final PhoneNumberEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText secondaryInput;

  @NonNull
  public final TextInputLayout secondaryLayout;

  /**
   * Parameters are in alphabetical field order, which differs from the lookup order in bind; keep
   * the constructor and the call in bind in step when adding a field.
   */
  private PhoneEntryFormBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText addressInput, @NonNull TextInputLayout addressLayout,
      @NonNull ImageButton clearButton, @NonNull CountryListPicker countryPicker,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText extraInput, @NonNull TextInputLayout extraLayout,
      @NonNull LinearLayout formContainer, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameLayout, @NonNull PhoneNumberEditText phoneInput,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText secondaryInput,
      @NonNull TextInputLayout secondaryLayout) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.clearButton = clearButton;
    this.countryPicker = countryPicker;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.extraInput = extraInput;
    this.extraLayout = extraLayout;
    this.formContainer = formContainer;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.secondaryInput = secondaryInput;
    this.secondaryLayout = secondaryLayout;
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
  public static PhoneEntryFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneEntryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; attaching to
    // parent happens through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.phone_entry_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneEntryFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first failing lookup in this sequence decides the message: a missing address_input is
      // reported even if name_layout, the last lookup, is also missing.
      id = R.id.address_input;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.address_layout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryListPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      // formContainer is found by id among the root's descendants, so unlike the container in
      // InfoRowBinding2 it is a separate view from the root.
      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.extra_input;
      TextInputEditText extraInput = ViewBindings.findChildViewById(rootView, id);
      if (extraInput == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      TextInputLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      // The result is assigned to a PhoneNumberEditText, so a phone_input of another view type
      // fails here with a ClassCastException rather than with the missing-id message.
      id = R.id.phone_input;
      PhoneNumberEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.secondary_input;
      TextInputEditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }

      id = R.id.secondary_layout;
      TextInputLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      // The name fields are looked up last though they come before phone fields in the
      // constructor; this order only affects which missing id gets reported.
      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a FrameLayout.
      return new PhoneEntryFormBinding((FrameLayout) rootView, addressInput, addressLayout,
          clearButton, countryPicker, emailInput, emailLayout, extraInput, extraLayout,
          formContainer, nameInput, nameLayout, phoneInput, phoneLayout, secondaryInput,
          secondaryLayout);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
