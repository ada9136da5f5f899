/*
 * Uses an inflated layout whose root is a ProgressBar as the binding. bind null-checks its
 * argument and casts it once for each of two fields, so the root and the progressBar field refer
 * to the same object and no lookups are needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 汎用プログレスバー
 */
public final class ProgressBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * The same view as getRoot(), exposed as a named field.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ProgressBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Like the other holders, this inflates detached and attaches afterwards only when asked, so
    // bind always gets the ProgressBar root.
    View root = inflater.inflate(2131558560, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // A null argument fails here with a named message; without this check a null would pass the
    // casts, which accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root itself to be a ProgressBar.
    return new ProgressBinding((ProgressBar) rootView, (ProgressBar) rootView);
  }
}
