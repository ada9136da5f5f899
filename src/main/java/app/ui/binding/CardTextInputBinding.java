/*
 * Holds typed references to the views of the card_text_input layout inside a CardView root: an
 * action button, a text field with its TextInputLayout, a title text and a counter. Both inflate
 * overloads end in bind, which can also be called on a view that is already inflated. bind
 * resolves the children once in a fixed order and stops at the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirotra.customer.R;

import androidx.viewbinding.ViewBindings;

public final class CardTextInputBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextInputEditText inputText;

  /**
   * Filled from the child with id captionView, not from an id named after this field.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Same object as rootCard; both come from the single cast of the root view in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView counterView;

  private CardTextInputBinding(@NonNull CardView rootCard, @NonNull AppCompatButton actionButton,
      @NonNull TextInputEditText inputText, @NonNull TextView titleView,
      @NonNull CardView cardView, @NonNull TextInputLayout inputLayout,
      @NonNull TextView counterView) {
    this.rootCard = rootCard;
    this.actionButton = actionButton;
    this.inputText = inputText;
    this.titleView = titleView;
    this.cardView = cardView;
    this.inputLayout = inputLayout;
    this.counterView = counterView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static CardTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTextInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Lookup order is actionButton, inputText, captionView, inputLayout, counterView; a break
    // leaves id at the first one that failed, and that id is the only one named in the message.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.captionView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This cast runs before inputLayout and counterView are looked up, so a root that is not a
      // CardView throws ClassCastException before either of those is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.counterView;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      return new CardTextInputBinding((CardView) rootView, actionButton, inputText, titleView,
          cardView, inputLayout, counterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
