/*
 * Wraps a layout whose root is itself a SearchView, so the root and searchView fields point to one
 * object and no child lookup is done.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

public final class SearchViewBinding {
  @NonNull
  private final SearchView rootView;

  @NonNull
  public final SearchView searchView;

  private SearchViewBinding(@NonNull final SearchView rootView,
      @NonNull final SearchView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull final View rootView) {
    // Checked explicitly because the casts below accept null; without this check, a binding with
    // null fields could be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is some other view type.
    SearchView searchView = (SearchView) rootView;

    return new SearchViewBinding((SearchView) rootView, searchView);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(2131558828, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
