/*
 * Holds typed references to the views of the card_input layout inside a CardView root: an action
 * button, a text field with its TextInputLayout, a caption, a counter, a progress bar and a
 * divider. Both inflate overloads end in bind, and bind can also be called on an already inflated
 * view. bind resolves each child once in a fixed order and stops at the first one that is missing,
 * so a binding object exists only when every field is filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirotra.customer.R;

import androidx.viewbinding.ViewBindings;

public final class CardInputBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootCard; bind casts the root view once and passes it into both constructor
   * slots.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView counterView;

  private CardInputBinding(@NonNull CardView rootCard, @NonNull AppCompatButton actionButton,
      @NonNull TextInputEditText inputText, @NonNull TextView captionView,
      @NonNull ProgressBar progressBar, @NonNull CardView cardView, @NonNull View dividerView,
      @NonNull TextInputLayout inputLayout, @NonNull TextView counterView) {
    this.rootCard = rootCard;
    this.actionButton = actionButton;
    this.inputText = inputText;
    this.captionView = captionView;
    this.progressBar = progressBar;
    this.cardView = cardView;
    this.dividerView = dividerView;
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
  public static CardInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens through addView, so
    // attachToParent true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.card_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break from any check jumps past the return to the throw, and id then holds the id whose
    // lookup failed; for example, a missing progress bar leaves id at R.id.progressBar.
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
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a CardView throws
      // ClassCastException here before dividerView, inputLayout and counterView are checked, and
      // it hides any of those three that are also missing.
      CardView cardView = (CardView) rootView;

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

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

      return new CardInputBinding((CardView) rootView, actionButton, inputText, captionView,
          progressBar, cardView, dividerView, inputLayout, counterView);
    }
    // getResourceName turns the failed int id into its full resource name for the message; the
    // exception type is NullPointerException, not a custom one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
