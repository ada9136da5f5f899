/*
 * Binds the form_card layout: a CardView root with a text input and its edit field, label and
 * value texts, a first row, a toggle switch and a footer row with footer text. inflate creates the
 * tree and hands it to bind; bind may also be used alone on an inflated view. bind checks eight
 * children by id and throws on the first one missing. The innerCard field is not looked up: bind
 * casts the root into it, so innerCard and getRoot return the same CardView object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirotra.customer.R;

public final class FormCardBinding implements ViewBinding {
  /**
   * Same object as innerCard; a change made through either field affects the one card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final LinearLayout firstRow;

  /**
   * Set from the root itself in bind, not from a separate child.
   */
  @NonNull
  public final CardView innerCard;

  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final SwitchCompat toggle;

  private FormCardBinding(@NonNull CardView rootView, @NonNull TextView footerText,
      @NonNull LinearLayout footerRow, @NonNull LinearLayout firstRow,
      @NonNull CardView innerCard, @NonNull TextInputEditText inputEdit,
      @NonNull TextInputLayout inputLayout, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.footerRow = footerRow;
    this.firstRow = firstRow;
    this.innerCard = innerCard;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's own layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent only shapes layout params; the view is attached, if at all, on the next
    // line.
    View root = inflater.inflate(R.layout.form_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormCardBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    // Lookup order is input layout, input edit, label, first row, value text, toggle, footer row,
    // footer text; the earliest missing one in that order is the one reported.
    missingId: {
      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_edit;
      TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.first_row;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast sits between lookups: a root that is not a CardView throws
      // ClassCastException here only if the five earlier children exist; if one of them is
      // missing, the missing-view error is thrown first instead.
      CardView innerCard = (CardView) rootView;

      id = R.id.toggle;
      // The assignment casts to SwitchCompat, so a framework Switch under this id would fail with
      // ClassCastException rather than the missing-view error.
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.footer_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast a second time here; the first cast already guarantees this one succeeds.
      return new FormCardBinding((CardView) rootView, footerText, footerRow, firstRow, innerCard,
          inputEdit, inputLayout, labelText, valueText, toggle);
    }
    // id still names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
