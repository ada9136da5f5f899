/*
 * Binds a FrameLayout root holding an inner FrameLayout, a SwipeRefreshLayout and an
 * AppCompatButton, inflated from a fixed layout resource. bind resolves the three children by id
 * in that order and builds the binding only when all exist. The first absent one is named by
 * resource in a NullPointerException. The binding only stores the views; it sets no refresh
 * listener or click handler.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class SwipeButtonBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by id, unlike the root, which is held separately in rootView.
   */
  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatButton actionButton;

  private SwipeButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatButton actionButton) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.swipeRefresh = swipeRefresh;
    this.actionButton = actionButton;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so no container layout params are applied.
   */
  @NonNull
  public static SwipeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it after
   * inflation.
   */
  @NonNull
  public static SwipeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558456, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view under one of the ids with an unexpected class fails its cast with ClassCastException,
   * not the missing-view exception.
   */
  @NonNull
  public static SwipeButtonBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that could not be found.
    int id;
    missingId: {
      id = 2131362409;
      FrameLayout frameContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = 2131362412;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = 2131362413;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new SwipeButtonBinding((FrameLayout) rootView, frameContent, swipeRefresh,
          actionButton);
    }
    // The resource name in the message identifies which of the three ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
