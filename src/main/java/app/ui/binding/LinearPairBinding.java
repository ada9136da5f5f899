/*
 * Holds typed references to the views of the linear_pair layout: a LinearLayout root and one
 * nested LinearLayout. Both inflate overloads end in bind, which looks up the nested layout and
 * wraps it with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirotra.customer.R;

import androidx.viewbinding.ViewBindings;

public final class LinearPairBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child with id contentLayout, not the root; the root is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout innerLayout;

  private LinearPairBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.linear_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearPairBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so when the throw is reached id is always R.id.contentLayout.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // The root cast runs after the child check, so a missing contentLayout is reported before a
      // root that is not a LinearLayout.
      return new LinearPairBinding((LinearLayout) rootView, innerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
