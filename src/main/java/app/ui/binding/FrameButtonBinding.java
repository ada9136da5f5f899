/*
 * Holds typed references to the views of the frame_button layout: a FrameLayout root and one
 * action button inside it. Both inflate overloads end in bind, which finds the button and exposes
 * the root under two names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.mirotra.customer.R;

import androidx.viewbinding.ViewBindings;

public final class FrameButtonBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Same object as rootView; bind passes the cast root into both constructor slots.
   */
  @NonNull
  public final FrameLayout contentFrame;

  private FrameButtonBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.actionButton = actionButton;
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
  public static FrameButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; addView attaches by hand, so it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frame_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameButtonBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so whenever the throw is reached, id is R.id.frameActionButton.
    missingId: {
      id = R.id.frameActionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the button was
      // found.
      FrameLayout contentFrame = (FrameLayout) rootView;

      return new FrameButtonBinding((FrameLayout) rootView, actionButton, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
