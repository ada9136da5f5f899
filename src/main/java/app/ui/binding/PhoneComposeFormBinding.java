/*
 * Binds the phone_compose_form layout, gathering name, email, address and phone inputs with their
 * TextInputLayout wrappers, a country picker with its error text, and a ComposeView under a
 * FrameLayout root. inflate builds the view tree and delegates to bind, which can also be used on
 * a view inflated elsewhere. bind requires all eleven children and fails fast with a
 * NullPointerException naming the first id it does not find, so code using the fields never has to
 * null-check them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.views.CountryListPicker;
import com.mirotra.customer.core.common.views.PhoneNumberEditText;

public final class PhoneComposeFormBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView countryError;

  @NonNull
  public final CountryListPicker countryPicker;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final PhoneNumberEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  /**
   * Parameters follow alphabetical field order, not the lookup order in bind; when a view is
   * added, both the constructor and the call in bind must change together.
   */
  private PhoneComposeFormBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText addressInput, @NonNull TextInputLayout addressLayout,
      @NonNull ComposeView composeView, @NonNull TextView countryError,
      @NonNull CountryListPicker countryPicker, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameLayout, @NonNull PhoneNumberEditText phoneInput,
      @NonNull TextInputLayout phoneLayout) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.composeView = composeView;
    this.countryError = countryError;
    this.countryPicker = countryPicker;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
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
  public static PhoneComposeFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneComposeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params since attachToRoot is false; the
    // optional addView that follows does the attaching.
    View root = inflater.inflate(R.layout.phone_compose_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneComposeFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides the reported id when several are missing: a
      // layout lacking both phone_number_input and country_error reports phone_number_input.
      id = R.id.phone_number_input;
      PhoneNumberEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The address and email fields drop the contact_ prefix of their ids: addressInput comes
      // from contact_address_input and emailInput from contact_email_input.
      id = R.id.contact_address_input;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.contact_address_layout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryListPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // nameLayout is found by name_input_layout, so renaming that id must be mirrored here.
      id = R.id.name_input_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.contact_email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.contact_email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.country_error;
      TextView countryError = ViewBindings.findChildViewById(rootView, id);
      if (countryError == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a FrameLayout.
      return new PhoneComposeFormBinding((FrameLayout) rootView, addressInput, addressLayout,
          composeView, countryError, countryPicker, emailInput, emailLayout, nameInput, nameLayout,
          phoneInput, phoneLayout);
    }
    // getResourceName turns the int id left by the failed lookup back into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
