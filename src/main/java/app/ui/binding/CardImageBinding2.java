/*
 * Binds a card-view root to five views inside it: a linear layout, a custom image view and three
 * text views. bind looks each one up by id in a fixed order and stops at the first one absent,
 * turning its id into a resource name for the exception message. inflate builds the layout from a
 * resource and passes the result to bind. getRoot and getRootView return the same card, the first
 * typed as CardView and the second as View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.mirotra.customer.core.common.views.SixteenToNineImageView;

import androidx.viewbinding.ViewBindings;

public final class CardImageBinding2 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SixteenToNineImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  /**
   * Only reached from bind after all five lookups succeed, so no field is null.
   */
  private CardImageBinding2(@NonNull final CardView rootView,
      @NonNull final LinearLayout contentLayout,
      @NonNull final SixteenToNineImageView coverImage, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TextView dateText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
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
  public static CardImageBinding2 bind(@NonNull final View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Order matters for the message. With the layout and image present but the title missing, the
    // block is left with id at 2131362809 and that id's name is reported, even if later views are
    // absent too.
    missingId: {
      id = 2131362368;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362802;
      SixteenToNineImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362809;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362815;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362817;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException when a root of another type is passed, and
      // this happens only after every lookup has already passed.
      return new CardImageBinding2((CardView) rootView, contentLayout, coverImage, titleText,
          subtitleText, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the inflated root rather than the parent.
    // The parent still supplies layout params, and the root is added to it below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(2131558774, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
