/*
 * Binds map_card_restaurant_print_layout, a card whose root CardView is also exposed as cardView,
 * to typed references for its name, address, price, rating and image views. inflate creates the
 * card detached, optionally attaches it, then calls bind. bind casts the root first, then resolves
 * twelve children in a fixed order and throws with the resource name of the first missing id. With
 * every reference in a final field, callers can fill the card without further lookups.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class RestaurantCardBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; both are set from the one root passed to bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView ratingLabelView;

  @NonNull
  public final ImageView thumbView;

  @NonNull
  public final TextView reviewCountView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ImageView arrowView;

  private RestaurantCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout infoLayout, @NonNull TextView nameView, @NonNull ImageView logoView,
      @NonNull TextView addressView, @NonNull ImageView photoView,
      @NonNull AppCompatImageView badgeImage, @NonNull TextView priceView,
      @NonNull TextView ratingLabelView, @NonNull ImageView thumbView,
      @NonNull TextView reviewCountView, @NonNull RatingBar ratingBar,
      @NonNull ImageView arrowView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.infoLayout = infoLayout;
    this.nameView = nameView;
    this.logoView = logoView;
    this.addressView = addressView;
    this.photoView = photoView;
    this.badgeImage = badgeImage;
    this.priceView = priceView;
    this.ratingLabelView = ratingLabelView;
    this.thumbView = thumbView;
    this.reviewCountView = reviewCountView;
    this.ratingBar = ratingBar;
    this.arrowView = arrowView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the CardView root that bind casts; with attachToParent
    // true the card is added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.map_card_restaurant_print_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast happens before any id is set, so a root that is not a CardView throws
      // ClassCastException instead of the missing-view message.
      CardView cardView = (CardView) rootView;

      // Snake-case ids feed camel-case fields, so rating_count fills reviewCountView and
      // photo_view fills photoView; an id renamed in the layout needs its matching line here
      // changed.
      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.address;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.photo_view;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.badge;
      // badge is read as an AppCompatImageView while the other images are plain ImageView, so a
      // badge of another class fails the cast made on assignment.
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.rating_label;
      TextView ratingLabelView = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelView == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      id = R.id.rating_count;
      TextView reviewCountView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; for example, if arrow is absent, the
      // eleven views before it are found and then dropped when the block exits.
      return new RestaurantCardBinding((CardView) rootView, cardView, infoLayout, nameView, logoView,
          addressView, photoView, badgeImage, priceView, ratingLabelView, thumbView,
          reviewCountView, ratingBar, arrowView);
    }
    // id still holds the id whose lookup failed, resolved here to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
