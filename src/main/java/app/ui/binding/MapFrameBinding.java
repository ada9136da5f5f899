/*
 * Holds typed references to the views of the map_frame layout: a FrameLayout root that holds a
 * Yandex MapKit MapView and a button. Both inflate overloads end in bind, which finds both
 * children once and fails on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.yandex.mapkit.mapview.MapView;
import com.mirotra.customer.R;

import androidx.viewbinding.ViewBindings;

public final class MapFrameBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton mapButton;

  @NonNull
  public final MapView mapView;

  private MapFrameBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton mapButton,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapButton = mapButton;
    this.mapView = mapView;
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
  public static MapFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; with attachToParent true, addView attaches the
    // root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFrameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The button is checked before the map, so if both are missing only mapButton is named in the
    // exception.
    missingId: {
      id = R.id.mapButton;
      AppCompatButton mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root cast happens only after both children are found; a root that is not a FrameLayout
      // then fails with ClassCastException.
      return new MapFrameBinding((FrameLayout) rootView, mapButton, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
