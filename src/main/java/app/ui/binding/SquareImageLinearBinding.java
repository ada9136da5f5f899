/*
 * Holds typed references to the views of the square_image_linear layout: a LinearLayout root that
 * holds a SquareImageView. Both inflate overloads end in bind, which finds the image and exposes
 * the root under two names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.views.SquareImageView;

import androidx.viewbinding.ViewBindings;

public final class SquareImageLinearBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView imageView;

  /**
   * Same object as rootView, because bind passes the cast root into both constructor slots.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private SquareImageLinearBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView imageView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareImageLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareImageLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.square_image_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareImageLinearBinding bind(@NonNull View rootView) {
    int id;
    // The image is the only lookup, so when the throw is reached id is always R.id.imageView.
    missingId: {
      id = R.id.imageView;
      SquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Runs only after the image is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new SquareImageLinearBinding((LinearLayout) rootView, imageView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
