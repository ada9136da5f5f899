/*
 * Binds three TextViews inside a CardView root, inflated from a fixed layout resource or supplied
 * by the caller through bind. The cardView field is the root cast to CardView, not a child, so it
 * and getRoot share one object; only the three texts can be reported missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class CardTextsBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Alias of rootView, taken in bind by casting the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView thirdText;

  private CardTextsBinding(@NonNull CardView rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull CardView cardView, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.cardView = cardView;
    this.thirdText = thirdText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Builds the tree without a parent, so it has no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static CardTextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root. addView does so only when attachToParent is true, and
   * then parent must not be null.
   */
  @NonNull
  public static CardTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558707, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the first, second and third text ids in that order and throws for the first one that is
   * absent.
   */
  @NonNull
  public static CardTextsBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that could not be found.
    int id;
    missingId: {
      id = 2131362100;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362465;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Cast here, between lookups, with no null check: a non-null rootView always yields a
      // non-null cast result.
      CardView cardView = (CardView) rootView;

      id = 2131363103;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new CardTextsBinding((CardView) rootView, firstText, secondText, cardView, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
