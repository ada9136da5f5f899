/*
 * Binds a layout whose root is a CardView holding a CheckBox and a label TextView, inflating it
 * from a fixed resource and resolving both children by id in bind. The cardView field is not
 * looked up: bind casts the root itself, so cardView and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class CardCheckBoxBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView labelText;

  /**
   * Same CardView instance as rootView, filled from the root rather than from a child lookup.
   */
  @NonNull
  public final CardView cardView;

  private CardCheckBoxBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull TextView labelText, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.labelText = labelText;
    this.cardView = cardView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent when one is given, but the view is added to it only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static CardCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558708, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first of the two child ids that is not found, checking
   * the checkbox first and then the label.
   */
  @NonNull
  public static CardCheckBoxBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that could not be found.
    int id;
    missingId: {
      id = 2131362376;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362377;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // No lookup and no null check here: casting a non-null rootView cannot yield null, but a
      // root that is not a CardView throws ClassCastException.
      CardView cardView = (CardView) rootView;

      return new CardCheckBoxBinding((CardView) rootView, checkBox, labelText, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
