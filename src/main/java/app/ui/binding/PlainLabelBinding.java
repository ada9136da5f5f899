/*
 * Wraps a layout whose root is itself a TextView, so no child lookup is needed. bind casts the
 * root and stores it both as rootView and as label, two references to one view. inflate inflates
 * the layout and calls bind on the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlainLabelBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private PlainLabelBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; attachToParent decides separately whether
    // the view is added.
    View root = inflater.inflate(2131558510, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainLabelBinding bind(@NonNull View rootView) {
    // With no child lookup, a null root would otherwise reach the constructor, since casting null
    // does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView label = (TextView) rootView;

    return new PlainLabelBinding((TextView) rootView, label);
  }
}
