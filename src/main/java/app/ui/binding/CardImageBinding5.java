/*
 * Holds typed references to the views of the card_image_5 layout: a square image, a title and a
 * subtitle inside a CardView root. Both inflate overloads end in bind, and a caller that already
 * has the inflated view can call bind directly. bind resolves each child once, so later code reads
 * the public fields instead of searching the view tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.views.SquareImageView;

import androidx.viewbinding.ViewBindings;

public final class CardImageBinding5 {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Same object as rootCard, because bind passes the cast root view into both constructor slots.
   */
  @NonNull
  public final CardView cardView;

  private CardImageBinding5(@NonNull CardView rootCard, @NonNull SquareImageView imageView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull CardView cardView) {
    this.rootCard = rootCard;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.cardView = cardView;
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
  public static CardImageBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImageBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout parameters; attaching
    // is then done by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_image_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding5 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw, with id still holding the
    // id that failed; for example, a missing title leaves id at R.id.cardTitle, and the message
    // names cardTitle.
    missingId: {
      id = R.id.cardImage;
      SquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.cardSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a missing child is reported
      // before a root that is not a CardView fails with ClassCastException.
      CardView cardView = (CardView) rootView;

      return new CardImageBinding5((CardView) rootView, imageView, titleView, subtitleView,
          cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
