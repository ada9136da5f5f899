/*
 * Binds a RelativeLayout-rooted form made of a text input, a button and a text view. inflate
 * creates the tree, and bind finds the three children in order (input, button, text) and builds
 * the holder. If any child is missing, no holder is returned; a NullPointerException naming that
 * child's resource is thrown.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public final class RelativeEditBinding {
  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * The argument order follows the lookups in bind (input, button, hint), not the order the fields
   * are declared in.
   */
  private RelativeEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText inputField,
      @NonNull AppCompatButton submitButton, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.submitButton = submitButton;
    this.hintText = hintText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(2131558807, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = 2131362446;
      // The cast accepts any EditText subclass; a view of another type throws ClassCastException.
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131362447;
      AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362448;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the children may sit at any depth below it.
      return new RelativeEditBinding((RelativeLayout) rootView, inputField, submitButton, hintText);
    }
    // id holds whichever of the three lookups failed first; lookups after it are not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
