/*
 * Pairs a FrameLayout root with one RecyclerView child, by the same inflate-then-bind path as the
 * other holders. Its layout and its child id differ from the FrameListBinding ones, so the two are
 * not interchangeable even though their shapes match.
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

public final class FrameRecyclerBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  private final FrameLayout rootView;

  private FrameRecyclerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView itemList) {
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
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Binding a tree from another layout fails here unless that tree has a RecyclerView under the
    // id looked up in bind.
    View root = inflater.inflate(2131558809, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRecyclerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = 2131362849;
      // A RecyclerView nested at any depth below the root is found, not just a direct child.
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or a ClassCastException follows the successful lookup.
      return new FrameRecyclerBinding((FrameLayout) rootView, itemList);
    }
    // With a single lookup, reaching this point always means the RecyclerView was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
