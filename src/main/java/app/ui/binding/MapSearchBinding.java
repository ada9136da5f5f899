/*
 * Binds search_map_editor_widget, which pairs a Yandex MapKit MapView with a search button, a
 * ClearableAutoCompleteTextView and a results ListView under a FrameLayout root. inflate creates
 * the tree detached and forwards it to bind. bind resolves the five children in order and either
 * builds the holder or throws naming the first missing id.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.yandex.mapkit.mapview.MapView;
import com.mirotra.customer.core.common.views.ClearableAutoCompleteTextView;

import androidx.viewbinding.ViewBindings;

public final class MapSearchBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatButton searchButton;

  @NonNull
  public final ClearableAutoCompleteTextView searchInput;

  @NonNull
  public final ListView resultsList;

  private MapSearchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull MapView mapView, @NonNull AppCompatButton searchButton,
      @NonNull ClearableAutoCompleteTextView searchInput, @NonNull ListView resultsList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mapView = mapView;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.resultsList = resultsList;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, not parent, so bind receives
    // the FrameLayout it casts; parent still supplies layout params.
    View root = inflater.inflate(R.layout.search_map_editor_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Lookups follow field order; for example, a layout without resultsList passes the first four
    // checks and leaves with id == R.id.resultsList.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      AppCompatButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      // findChildViewById returns a generic type, so assigning it here casts to the custom view
      // class; a view with this id of another class throws ClassCastException.
      ClearableAutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.resultsList;
      ListView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      return new MapSearchBinding((FrameLayout) rootView, contentLayout, mapView, searchButton,
          searchInput, resultsList);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
