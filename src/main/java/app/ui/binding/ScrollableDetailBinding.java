/*
 * Binds a frame-layout root to a ScrollView, three text views and an image view found beneath it.
 * bind looks up the five ids one after another, scroll view first and footer text last. On the
 * first miss it leaves the labelled block with that id and turns it into a resource name for the
 * exception. inflate builds the layout from a resource, optionally adds it to a parent, and calls
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ScrollableDetailBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView footerText;

  /**
   * Private constructor, fed by bind after all five lookups have passed.
   */
  private ScrollableDetailBinding(@NonNull final FrameLayout rootView,
      @NonNull final ScrollView scrollView, @NonNull final TextView titleText,
      @NonNull final TextView bodyText, @NonNull final ImageView coverImage,
      @NonNull final TextView footerText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.coverImage = coverImage;
    this.footerText = footerText;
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
  public static ScrollableDetailBinding bind(@NonNull final View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Each later lookup runs only if every earlier one succeeded.
      id = 2131362045;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362581;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // If the title is found but the body text is not, id is 2131362582 when the block is left,
      // and that name goes into the message.
      id = 2131362582;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131362583;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362585;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all lookups, so a wrong root type surfaces only when every
      // child exists.
      return new ScrollableDetailBinding((FrameLayout) rootView, scrollView, titleText, bodyText,
          coverImage, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScrollableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(2131558629, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
