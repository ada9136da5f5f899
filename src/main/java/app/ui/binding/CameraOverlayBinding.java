/*
 * Gives typed, non-null handles to the views of one ConstraintLayout-rooted layout: a SurfaceView
 * preview, two ImageViews and a TextView. The inflate overloads build the tree and pass its root
 * to bind. bind resolves each child by id in a fixed order. It either returns a fully populated
 * instance or throws, naming the first id it could not find. Instances are immutable and can only
 * be created through bind.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Camera overlay with a surface preview, two images, and a status label.
 */
public final class CameraOverlayBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Not a child lookup: it is the root view itself, so it and rootLayout always refer to the same
   * object.
   */
  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final SurfaceView cameraPreview;

  @NonNull
  public final TextView statusText;

  private CameraOverlayBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ConstraintLayout overlayLayout,
      @NonNull SurfaceView cameraPreview, @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.overlayLayout = overlayLayout;
    this.cameraPreview = cameraPreview;
    this.statusText = statusText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the returned view is
    // this layout's own root; the attach, when requested, happens in the next step.
    var root = inflater.inflate(2131558797, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cameraBottomBar;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.cameraBottomFrame;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast instead; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout overlayLayout = (ConstraintLayout) rootView;

      id = R.id.cameraOverlay;
      SurfaceView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.tryOnText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new CameraOverlayBinding(overlayLayout, firstImage, secondImage,
          overlayLayout, cameraPreview, statusText);
    }
    // id still holds the value of the failed lookup, so the exception names the first missing view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
