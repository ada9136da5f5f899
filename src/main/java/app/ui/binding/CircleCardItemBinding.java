/*
 * Holds typed references to the views of one card layout so callers can fill them without repeated
 * lookups. A binding comes from inflate, which inflates the layout and passes its root to bind, or
 * from bind called on a root that already exists. bind resolves nine required children by id and
 * passes them, with the FrameLayout root, to the private constructor, so every public field is set
 * once and is non-null. If any child is absent, no binding is returned and the exception names the
 * first id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.mirotra.customer.core.common.views.CircleView;
import com.mirotra.customer.core.common.views.SquareImageView;

import androidx.viewbinding.ViewBindings;

public final class CircleCardItemBinding {
  @NonNull
  public final CircleView avatarView;

  @NonNull
  public final SquareImageView photoImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Root of the inflated layout, kept private and read through getRoot, which returns it typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  private CircleCardItemBinding(@NonNull FrameLayout rootView, @NonNull CircleView avatarView,
      @NonNull SquareImageView photoImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull ImageView badgeImage,
      @NonNull TextView ratingText, @NonNull TextView distanceText,
      @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.photoImage = photoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.badgeImage = badgeImage;
    this.ratingText = ratingText;
    this.distanceText = distanceText;
    this.cardView = cardView;
  }

  /**
   * Returns the same object as getRoot, widened to View for callers that need no FrameLayout
   * methods.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, and false makes inflate
    // return the new root rather than parent; attaching is then done by hand below.
    View root = inflater.inflate(2131558590, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = 2131362495;
      // id is overwritten before each lookup, so after a break it still holds the id that failed;
      // a missing avatar view reports this first id and skips the other eight lookups.
      CircleView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131362500;
      SquareImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = 2131362505;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362506;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362545;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362601;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362662;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131362827;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = 2131362865;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the layout root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new CircleCardItemBinding((FrameLayout) rootView, avatarView, photoImage, titleText,
          subtitleText, priceText, badgeImage, ratingText, distanceText, cardView);
    }
    // Turns the failing integer id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
