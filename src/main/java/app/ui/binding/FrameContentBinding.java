/*
 * Binds a layout whose root FrameLayout holds one inner FrameLayout, inflated from a fixed
 * resource or supplied to bind. contentFrame is the root itself, so it and getRoot are the same
 * object, and only innerFrame can be reported as missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class FrameContentBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of the root, set in bind by casting rather than by lookup.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout innerFrame;

  private FrameContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout innerFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.innerFrame = innerFrame;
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
  public static FrameContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the inflated root to parent only when attachToParent is true; parent must then be
   * non-null.
   */
  @NonNull
  public static FrameContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558457, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that could not be found.
    int id;
    missingId: {
      // Taken before any id is set. The only break follows the assignment below, so id is always
      // set when the block is left early.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = 2131362409;
      FrameLayout innerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerFrame == null) {
        break missingId;
      }

      return new FrameContentBinding((FrameLayout) rootView, contentFrame, innerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
