/*
 * Binds a layout made of a single TextView root, exposed both through getRoot and as label.
 * inflate inflates the layout resource and passes the root to bind. bind does no id lookup: it
 * rejects a null root and casts it to TextView, so it fails only on null or on a root of another
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SimpleLabelBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private SimpleLabelBinding(@NonNull TextView rootView, @NonNull TextView label) {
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
  public static SimpleLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned even when attachToParent is true, because attaching is done by hand
    // rather than by the inflater.
    View root = inflater.inflate(2131558689, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleLabelBinding bind(@NonNull View rootView) {
    // A null root is rejected here, since the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView label = (TextView) rootView;

    // rootView and label are both this one TextView.
    return new SimpleLabelBinding((TextView) rootView, label);
  }
}
