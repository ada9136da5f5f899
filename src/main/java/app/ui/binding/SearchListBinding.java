/*
 * Binds search_list_widget: a LinearLayout root with a RecyclerView, a FrameLayout
 * progressContainer and a ClearableAutoCompleteTextView search field. inflate builds the tree
 * detached and passes it to bind, which looks up the three children in order and throws naming the
 * first absent id.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.core.common.views.ClearableAutoCompleteTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Filled from id listSearchInput, not an id matching the field name, so that is the id the
   * layout must carry.
   */
  @NonNull
  public final ClearableAutoCompleteTextView searchInput;

  private SearchListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout progressContainer,
      @NonNull ClearableAutoCompleteTextView searchInput) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressContainer = progressContainer;
    this.searchInput = searchInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToParent is passed as false; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.search_list_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Lookups go recyclerView, progressContainer, listSearchInput; a layout lacking only the
    // progress container exits with id == R.id.progressContainer.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.listSearchInput;
      ClearableAutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout root to be that type, or it throws
      // ClassCastException.
      return new SearchListBinding((LinearLayout) rootView, recyclerView, progressContainer,
          searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
