/*
 * Binds a FrameLayout-rooted layout holding two EditTexts, exposed as firstInput and secondInput.
 * Either path, inflate delegating to bind or bind on an existing root, yields an instance only
 * when both inputs are found.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

/**
 * A two-input row for paired text entry.
 */
public final class EditPairBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  private EditPairBinding(@NonNull FrameLayout rootFrame, @NonNull EditText firstInput,
      @NonNull EditText secondInput) {
    this.rootFrame = rootFrame;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  @NonNull
  public FrameLayout getRootFrame() {
    return rootFrame;
  }

  @NonNull
  public View getRoot() {
    return rootFrame;
  }

  @NonNull
  public static EditPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the FrameLayout root rather than
    // parent. Attaching is done by addView below when requested, which then needs a non-null
    // parent.
    var root = inflater.inflate(2131558720, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPairBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_first;
      // Searched only among the root's descendants; if the id repeats, the first match in child
      // order wins.
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.edit_second;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after both inputs
      // were found.
      return new EditPairBinding((FrameLayout) rootView, firstInput, secondInput);
    }
    // id holds R.id.edit_first or R.id.edit_second, whichever lookup failed first, and is reported
    // by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
