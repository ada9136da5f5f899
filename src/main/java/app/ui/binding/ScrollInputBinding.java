/*
 * Holds typed references to the views of the scroll_input layout: a ScrollView root with a submit
 * button and a text field. Both inflate overloads end in bind, which looks up the two children
 * once and fails with the name of the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.mirotra.customer.R;

import androidx.viewbinding.ViewBindings;

public final class ScrollInputBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Filled from the child with id inputField.
   */
  @NonNull
  public final EditText inputText;

  private ScrollInputBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton submitButton, @NonNull EditText inputText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputText = inputText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; attaching is done by addView, so it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.scroll_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The button is checked first, so with both children missing id holds R.id.submitButton and
    // only that name is reported.
    missingId: {
      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The ScrollView cast runs after both lookups succeed; a root of another type then throws
      // ClassCastException.
      return new ScrollInputBinding((ScrollView) rootView, submitButton, inputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
