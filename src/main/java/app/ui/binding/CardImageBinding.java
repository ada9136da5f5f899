/*
 * Binds the card_image layout, a CardView root holding a SixteenToNineImageView cover and title,
 * subtitle, detail and price texts, to one object with a typed field per view. The two inflate
 * methods build the view tree and pass it to bind; bind can also be called on a view inflated
 * elsewhere. bind finds each child by id and either returns a fully filled instance or throws
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.views.SixteenToNineImageView;

public final class CardImageBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, narrower than the View the interface promises.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SixteenToNineImageView coverImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private CardImageBinding(@NonNull CardView rootView, @NonNull SixteenToNineImageView coverImage,
      @NonNull TextView detailText, @NonNull TextView priceText, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.detailText = detailText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's root layout params from the XML are not applied to
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below so the inflated card, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    // Lookup order is detail, price, subtitle, title, cover; with two missing children, such as
    // price and cover, the error names price because it is checked first.
    missingId: {
      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      // The assignment casts the found view, so a plain ImageView under cover_image would throw
      // ClassCastException here rather than the missing-view error.
      SixteenToNineImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child lookup never matches the root
      // itself.
      return new CardImageBinding((CardView) rootView, coverImage, detailText, priceText,
          subtitleText, titleText);
    }
    // id holds the id of the failed lookup at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
