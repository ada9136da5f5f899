/*
 * Binds a FrameLayout-rooted layout with one required ImageView child. The root is exposed twice,
 * as rootFrame and as innerFrame, because bind hands the same view to both. Use inflate to create
 * the tree or bind to wrap an existing one.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

/**
 * A framed image used as a visual container.
 */
public final class ImageFrameBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final ImageView contentImage;

  /**
   * Same object as rootFrame; changes made through either are visible through both.
   */
  @NonNull
  public final FrameLayout innerFrame;

  private ImageFrameBinding(@NonNull FrameLayout rootFrame, @NonNull ImageView contentImage,
      @NonNull FrameLayout innerFrame) {
    this.rootFrame = rootFrame;
    this.contentImage = contentImage;
    this.innerFrame = innerFrame;
  }

  @NonNull
  public FrameLayout getRootFrame() {
    return rootFrame;
  }

  @NonNull
  public View getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is this layout's root; a true attachToParent then needs a
    // non-null parent.
    var root = inflater.inflate(2131558468, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // The root is passed for both frame parameters, since findChildViewById does not search the
      // root itself.
      return new ImageFrameBinding((FrameLayout) rootView, contentImage,
          (FrameLayout) rootView);
    }
    // Only R.id.ivImage is looked up, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
