/*
 * Binds the search_results layout: a FrameLayout root with a clearable autocomplete search field,
 * a results RecyclerView, a SwipeRefreshLayout and a separate FrameLayout for the empty state. The
 * inflate overloads inflate the layout and delegate to bind, which also works on an existing view.
 * bind checks the four children and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.views.ClearableAutoCompleteTextView;

public final class SearchResultsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final ClearableAutoCompleteTextView searchInput;

  private SearchResultsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout emptyContainer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView resultsList,
      @NonNull ClearableAutoCompleteTextView searchInput) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.refreshLayout = refreshLayout;
    this.resultsList = resultsList;
    this.searchInput = searchInput;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false; the view joins parent
    // through addView when requested.
    View root = inflater.inflate(R.layout.search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported id: if search_input and refresh_layout are both missing,
      // the message names search_input.
      id = R.id.search_input;
      ClearableAutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException for a non-FrameLayout root, and the arguments
      // move from lookup order into constructor order.
      return new SearchResultsBinding((FrameLayout) rootView, emptyContainer, refreshLayout,
          resultsList, searchInput);
    }
    // id holds the failed lookup, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
