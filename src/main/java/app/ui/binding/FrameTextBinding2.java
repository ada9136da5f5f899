/*
 * Binds a FrameLayout-rooted layout with one TextView child, and also exposes the root as a named
 * field. bind needs only one lookup; the root reference is taken straight from the argument. A
 * missing TextView produces a NullPointerException naming its resource.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FrameTextBinding2 {
  /**
   * Same object as getRoot(); it is taken from the root, not found by lookup.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView labelText;

  @NonNull
  private final FrameLayout rootView;

  private FrameTextBinding2(@NonNull FrameLayout rootView, @NonNull TextView labelText,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.contentFrame = contentFrame;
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
  public static FrameTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what bind receives, because attachToRoot is false.
    View root = inflater.inflate(2131558727, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = 2131362718;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // No lookup is done here: the root is the view that serves as contentFrame, so this step
      // cannot fail with a missing id and can only throw ClassCastException.
      FrameLayout contentFrame = (FrameLayout) rootView;

      // rootView and contentFrame refer to the same view, so changes made through either one apply
      // to both.
      return new FrameTextBinding2((FrameLayout) rootView, labelText, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
