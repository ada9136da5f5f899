/*
 * Binds a RelativeLayout-rooted layout holding an AppCompatButton and an EditText, resolving both
 * by id after inflating a fixed resource. bind checks the button before the text field and stops
 * at the first one absent, throwing a NullPointerException with its resource name. Otherwise it
 * wraps both views in a binding whose fields are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;

public final class RelativeButtonEditBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * The view under this id must be an EditText or a subclass of it, or the cast in bind fails.
   */
  @NonNull
  public final EditText inputText;

  private RelativeButtonEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull EditText inputText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.inputText = inputText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Typed as RelativeLayout to match the cast of the root in bind.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeButtonEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach; the root joins parent through addView only when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static RelativeButtonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558657, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeButtonEditBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that could not be found.
    int id;
    missingId: {
      id = 2131362794;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362795;
      EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a RelativeLayout still fails here with
      // ClassCastException.
      return new RelativeButtonEditBinding((RelativeLayout) rootView, actionButton, inputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
