/*
 * Binds the promo_item layout: a LinearLayout root with a 16:9 cover image, a badge image, an info
 * container, and text views for title, subtitle, rating, price, old price and unavailability. The
 * inflate overloads inflate the layout and call bind, which can also wrap an existing view. bind
 * looks up all nine children in a fixed order and throws a NullPointerException naming the first
 * missing id, so every field of a returned binding is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.views.SixteenToNineImageView;

public final class PromoItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final SixteenToNineImageView cover;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unavailabilityText;

  /**
   * Parameters are alphabetical by field name, not in the lookup order used by bind.
   */
  private PromoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeImage,
      @NonNull SixteenToNineImageView cover, @NonNull LinearLayout infoContainer,
      @NonNull TextView oldPriceText, @NonNull TextView priceText, @NonNull TextView ratingText,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView unavailabilityText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.cover = cover;
    this.infoContainer = infoContainer;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.unavailabilityText = unavailabilityText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; the addView call
    // below attaches when asked.
    View root = inflater.inflate(R.layout.promo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Prices are checked first, so a layout missing both old_price_text and unavailability_text
      // reports old_price_text in the exception message.
      id = R.id.old_price_text;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.cover;
      SixteenToNineImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // The title and subtitle fields come from the promo_-prefixed ids, not from subtitle_text
      // and title_text as in the other row layouts.
      id = R.id.promo_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.promo_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unavailability_text;
      TextView unavailabilityText = ViewBindings.findChildViewById(rootView, id);
      if (unavailabilityText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new PromoItemBinding((LinearLayout) rootView, badgeImage, cover, infoContainer,
          oldPriceText, priceText, ratingText, subtitleText, titleText, unavailabilityText);
    }
    // id still holds the lookup that came back null when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
