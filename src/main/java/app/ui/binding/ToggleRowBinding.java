/*
 * Binds the toggle_row layout: a FrameLayout root holding a text label and a framework Switch.
 * inflate builds the tree and calls bind, which finds the two children by id and throws naming the
 * first one missing. The container field is the root cast in bind, so container and getRoot return
 * the same FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.R;

public final class ToggleRowBinding implements ViewBinding {
  /**
   * Same object as container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView label;

  /**
   * A framework Switch, not SwitchCompat; the lookup in bind casts to this exact class.
   */
  @NonNull
  public final Switch toggle;

  private ToggleRowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView label, @NonNull Switch toggle) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root frame gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the row's own root, which bind casts.
    View root = inflater.inflate(R.layout.toggle_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleRowBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    // The label is checked before the toggle; with both missing, the error names the label.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.toggle;
      Switch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Cast after both lookups: a root that is not a FrameLayout fails with ClassCastException
      // only once both children were found.
      FrameLayout container = (FrameLayout) rootView;

      return new ToggleRowBinding((FrameLayout) rootView, container, label, toggle);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
