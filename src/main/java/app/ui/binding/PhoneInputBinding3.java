/*
 * Gives typed access to a frame-layout root holding a country picker and a phone-number input
 * field, both custom views. bind looks up the picker and then the input under the root, and throws
 * with the resource name of the first id not found. inflate builds the layout from a resource,
 * attaches it to a parent on request, and then passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirotra.customer.core.common.views.CountryListPicker;
import com.mirotra.customer.core.common.views.PhoneNumberEditText;

import androidx.viewbinding.ViewBindings;

public final class PhoneInputBinding3 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountryListPicker countryPicker;

  @NonNull
  public final PhoneNumberEditText phoneInput;

  /**
   * Private; bind is the sole caller and supplies non-null views.
   */
  private PhoneInputBinding3(@NonNull final FrameLayout rootView,
      @NonNull final CountryListPicker countryPicker,
      @NonNull final PhoneNumberEditText phoneInput) {
    this.rootView = rootView;
    this.countryPicker = countryPicker;
    this.phoneInput = phoneInput;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding3 bind(@NonNull final View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Checked first, so when both views are absent the message names this id.
      id = 2131362060;
      CountryListPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = 2131362258;
      PhoneNumberEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PhoneInputBinding3((FrameLayout) rootView, countryPicker, phoneInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoneInputBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here. Adding the root is
    // left to the branch below, which requires a non-null parent.
    View root = inflater.inflate(2131558443, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
