/*
 * Binds the floorplan_screen layout to a RelativeLayout root plus five typed children: a
 * FloorplanView, its FloorplanParentView, a RecyclerView, an empty-state text and a floating add
 * button. Views enter either through inflate, which creates the tree from the layout and then
 * binds it, or through bind on an existing tree. bind resolves all five children before building
 * the object and throws with the resource name of the first one it cannot find. Once constructed,
 * the instance only hands out the same view objects; it holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.views.floorplan.FloorplanParentView;
import com.mirotra.customer.core.common.views.floorplan.FloorplanView;

public final class FloorplanScreenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout so callers can use its layout methods
   * directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FloorplanView floorplan;

  @NonNull
  public final FloorplanParentView floorplanParent;

  @NonNull
  public final RecyclerView recycler;

  private FloorplanScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull TextView emptyText,
      @NonNull FloorplanView floorplan, @NonNull FloorplanParentView floorplanParent,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.emptyText = emptyText;
    this.floorplan = floorplan;
    this.floorplanParent = floorplanParent;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorplanScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorplanScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root; it is never
    // attached during inflation.
    View root = inflater.inflate(R.layout.floorplan_screen, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's own top view, which bind
      // needs for its cast.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorplanScreenBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    // Children are checked in the order floorplan, recycler, floorplan parent, empty text, add
    // button, so the reported id is the earliest missing one in that order.
    missingId: {
      id = R.id.floorplan;
      FloorplanView floorplan = ViewBindings.findChildViewById(rootView, id);
      if (floorplan == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.floorplan_parent;
      // findChildViewById searches descendants, not only direct children, so this view is found
      // wherever it sits below the root.
      FloorplanParentView floorplanParent = ViewBindings.findChildViewById(rootView, id);
      if (floorplanParent == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.add_button;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The constructor takes views in a different order from the lookups; each argument has its
      // own type except none repeated, so a swap here would not compile.
      return new FloorplanScreenBinding((RelativeLayout) rootView, addButton, emptyText, floorplan,
          floorplanParent, recycler);
    }
    // Only reached when a lookup returned null and broke out with its id in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
