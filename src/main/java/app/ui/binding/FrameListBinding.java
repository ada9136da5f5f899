/*
 * Holds a FrameLayout root and the single RecyclerView found inside it. inflate produces the tree
 * and bind performs the one required lookup, throwing a NullPointerException with the resource
 * name when the list view is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameListBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  private final FrameLayout rootView;

  private FrameListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.itemList = itemList;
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
  public static FrameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides only layout params here; attaching happens below, and only
    // if requested.
    View root = inflater.inflate(2131558808, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = 2131363018;
      // This is the only required child, so this lookup alone decides whether binding succeeds.
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The RecyclerView is returned as found; no adapter or layout manager is set in this code.
      return new FrameListBinding((FrameLayout) rootView, itemList);
    }
    // Only one id is ever tried, so the message always names the RecyclerView's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
