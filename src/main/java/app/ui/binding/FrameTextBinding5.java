/*
 * Binds a single TextView under a FrameLayout root, inflating a fixed layout resource and
 * resolving the text by id. bind throws a NullPointerException naming the resource when that view
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding5 {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child the binding tracks; bind fails if it cannot be found.
   */
  @NonNull
  public final TextView messageText;

  private FrameTextBinding5(@NonNull FrameLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static FrameTextBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is then added with addView
   * after the inflater returns it unattached.
   */
  @NonNull
  public static FrameTextBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558785, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding5 bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that could not be found.
    int id;
    missingId: {
      id = 2131362512;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout fails this cast even though the text was found.
      return new FrameTextBinding5((FrameLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
