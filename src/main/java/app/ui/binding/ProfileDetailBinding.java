/*
 * Binds a FrameLayout screen layout with fifteen required children: two LinearLayouts, three
 * FrameLayouts, an InsetsFrameLayout, two ImageViews, six TextViews and an AppCompatButton.
 * inflate inflates the layout and passes the root to bind. bind looks up each child in a fixed
 * order and, only when all fifteen are found, passes them to the private constructor, so every
 * public field is non-null. On the first missing child it stops and throws with that id's resource
 * name; children after it are never looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.mirotra.customer.core.common.views.InsetsFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ProfileDetailBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final InsetsFrameLayout insetsLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * The inflated root, exposed through getRoot as a FrameLayout and through getRootView as a View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The arguments follow bind's lookup order, not the field declaration order. Six of them are
   * TextViews, so swapping two of those still compiles but binds the wrong views.
   */
  private ProfileDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull TextView titleText, @NonNull FrameLayout contentFrame,
      @NonNull ImageView iconImage, @NonNull TextView priceText,
      @NonNull AppCompatButton actionButton, @NonNull TextView detailText,
      @NonNull FrameLayout iconFrame, @NonNull TextView nameText, @NonNull TextView subtitleText,
      @NonNull ImageView badgeImage, @NonNull LinearLayout topLayout,
      @NonNull TextView footerText, @NonNull FrameLayout imageFrame,
      @NonNull InsetsFrameLayout insetsLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.actionButton = actionButton;
    this.detailText = detailText;
    this.iconFrame = iconFrame;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
    this.topLayout = topLayout;
    this.footerText = footerText;
    this.imageFrame = imageFrame;
    this.insetsLayout = insetsLayout;
  }

  /**
   * Returns the same root as getRoot, typed only as View.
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
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent and still
    // returns the root; it is attached below only on request.
    View root = inflater.inflate(2131558589, parent, false);
    // attachToParent being true with a null parent makes the addView call below throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Lookups run in this order, and the first failure decides the message. For example, if both
      // bottomLayout and footerText are absent, the exception names bottomLayout's id and
      // footerText is never looked up.
      id = 2131362045;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362478;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362479;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131362480;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362481;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362482;
      // The lookup result is cast to the variable's type on assignment, so a view with this id
      // that is not an AppCompatButton throws ClassCastException here rather than breaking out.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362483;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131362484;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = 2131362485;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362486;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362487;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362488;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131362489;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362490;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = 2131362722;
      // The same typed assignment applies here: this id must belong to an InsetsFrameLayout.
      InsetsFrameLayout insetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (insetsLayout == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast needs the root to be a
      // FrameLayout.
      return new ProfileDetailBinding((FrameLayout) rootView, bottomLayout, titleText, contentFrame,
          iconImage, priceText, actionButton, detailText, iconFrame, nameText, subtitleText,
          badgeImage, topLayout, footerText, imageFrame, insetsLayout);
    }
    // id still holds the value set before the failing lookup, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
