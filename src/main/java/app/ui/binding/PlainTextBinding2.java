/*
 * Binds a layout whose root view is a single TextView and exposes it as label, the same object
 * that getRoot returns. inflate inflates the layout resource and hands the root to bind. bind
 * needs no id lookup: it rejects a null root and casts the root to TextView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlainTextBinding2 {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private PlainTextBinding2(@NonNull TextView rootView, @NonNull TextView label) {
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
  public static PlainTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the return value as the inflated TextView even when attachToParent
    // is true.
    View root = inflater.inflate(2131558820, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainTextBinding2 bind(@NonNull View rootView) {
    // Casting null would pass silently, so this check is what keeps the non-null fields from
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // label and rootView refer to the same view, so setting text through either changes the same
    // TextView.
    TextView label = (TextView) rootView;

    return new PlainTextBinding2((TextView) rootView, label);
  }
}
