/*
 * Holds a FrameLayout root, which is also exposed as contentFrame, together with two TextViews and
 * an ImageView inside it. inflate creates the tree, and bind first casts the root and then finds
 * the three children in order. Any missing child aborts with a NullPointerException naming its
 * resource; a root of the wrong type aborts with ClassCastException before any search runs.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FrameTextImageBinding {
  /**
   * The root view itself, under a second name; it is never looked up by id.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  private final FrameLayout rootView;

  private FrameTextImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ImageView thumbnailImage) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thumbnailImage = thumbnailImage;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null; addView is called on it directly.
    View root = inflater.inflate(2131558677, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast comes before every lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when all the children exist.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = 2131362870;
      // Lookups run in the order title, subtitle, thumbnail; that order decides which id the error
      // message names when more than one is missing.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362871;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362878;
      ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentFrame, so both fields hold
      // the same object.
      return new FrameTextImageBinding((FrameLayout) rootView, contentFrame, titleText,
          subtitleText, thumbnailImage);
    }
    // Reached only after one of the three child lookups returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
