/*
 * Wraps the form_editor_widget layout in a holder of typed view references: nine text inputs, a
 * map container, a notification switch and a submit button under a RelativeLayout root. Inflation
 * and binding follow one path. inflate creates the view tree detached, optionally adds it to the
 * parent, then calls bind. bind locates each required child in a fixed order and throws on the
 * first one absent. The fields are final, so a layout change that drops or retypes a child shows
 * up at bind time rather than later.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;

public final class FormEditorBinding {
  /**
   * Layout root, exposed only through getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final EditText countryInput;

  @NonNull
  public final EditText stateInput;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final AppCompatButton submitButton;

  private FormEditorBinding(@NonNull RelativeLayout rootView, @NonNull EditText nameInput,
      @NonNull EditText emailInput, @NonNull EditText phoneInput, @NonNull EditText addressInput,
      @NonNull EditText cityInput, @NonNull EditText zipInput, @NonNull EditText countryInput,
      @NonNull EditText stateInput, @NonNull FrameLayout mapContainer,
      @NonNull SwitchCompat notifySwitch, @NonNull EditText noteInput,
      @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.countryInput = countryInput;
    this.stateInput = stateInput;
    this.mapContainer = mapContainer;
    this.notifySwitch = notifySwitch;
    this.noteInput = noteInput;
    this.submitButton = submitButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so its root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the inflated root rather than parent, while parent,
    // when given, still supplies layout params. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.form_editor_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormEditorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Each step stores the id before searching so the exit path can report it; for a layout
    // lacking cityInput, nameInput through addressInput are found, then the break leaves id ==
    // R.id.cityInput.
    missingId: {
      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.addressInput;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.cityInput;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.zipInput;
      EditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = R.id.countryInput;
      EditText countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.stateInput;
      EditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.notifySwitch;
      SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      // The id looked up here is R.id.searchInput, yet it fills noteInput, so changing that id in
      // the layout means changing this line too.
      id = R.id.searchInput;
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only after all twelve children were found; the root cast throws ClassCastException
      // if the layout's top view is not a RelativeLayout.
      return new FormEditorBinding((RelativeLayout) rootView, nameInput, emailInput, phoneInput,
          addressInput, cityInput, zipInput, countryInput, stateInput, mapContainer, notifySwitch,
          noteInput, submitButton);
    }
    // Resolves the stored id to its full resource name, of the form package:id/cityInput, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
