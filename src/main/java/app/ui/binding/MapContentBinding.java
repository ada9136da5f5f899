/*
 * Binds a LinearLayout screen that holds a MapKit MapView, two included sub-layouts, a FrameLayout
 * body and a divider. inflate builds the tree and calls bind. bind looks up each child by id in
 * order, wraps the include roots with ConstraintRadioBinding.bind and ToolbarBinding.bind, and
 * throws a NullPointerException naming the first id it cannot find. The header include, body,
 * footer include and divider use the same ids as in ContentLayoutBinding; the MapView takes the
 * place of that class's header container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

public final class MapContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class makes no calls on the MapView; it only holds the reference found by bind.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ConstraintRadioBinding headerInclude;

  @NonNull
  public final FrameLayout bodyContainer;

  @NonNull
  public final ToolbarBinding footerInclude;

  @NonNull
  public final View divider;

  private MapContentBinding(@NonNull LinearLayout rootView, @NonNull MapView mapView,
      @NonNull ConstraintRadioBinding headerInclude, @NonNull FrameLayout bodyContainer,
      @NonNull ToolbarBinding footerInclude, @NonNull View divider) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.headerInclude = headerInclude;
    this.bodyContainer = bodyContainer;
    this.footerInclude = footerInclude;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached with addView only on request, so the returned binding always wraps the
    // LinearLayout. attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558493, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = 2131362417;
      // The MapView is checked first, so a layout without it reports the map's id even when other
      // children are also missing.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131362926;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Built right after the include root is found; the body lookup runs only after this nested
      // bind returns.
      ConstraintRadioBinding binding_headerInclude = ConstraintRadioBinding.bind(headerInclude);

      id = 2131362928;
      FrameLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = 2131363114;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      // The footer include is wrapped the same way as the header: its root is found as a View,
      // then bound by its own class.
      ToolbarBinding binding_footerInclude = ToolbarBinding.bind(footerInclude);

      id = 2131363163;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new MapContentBinding((LinearLayout) rootView, mapView, binding_headerInclude,
          bodyContainer, binding_footerInclude, divider);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
