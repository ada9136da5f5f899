/*
 * Binds a relative-layout root and one text view inside it. bind looks up only the text view;
 * containerLayout is the root itself cast to RelativeLayout, so it and getRoot return the same
 * object. inflate builds the layout from a resource and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class TextRelativeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout containerLayout;

  private TextRelativeBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView messageText, @NonNull final RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.containerLayout = containerLayout;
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
  public static TextRelativeBinding bind(@NonNull final View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // This is the sole lookup, so a failure here always reports this id.
      id = 2131362165;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root of another type throws ClassCastException
      // here.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      return new TextRelativeBinding((RelativeLayout) rootView, messageText, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The root is added to it below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(2131558517, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
