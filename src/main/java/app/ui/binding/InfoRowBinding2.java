/*
 * Binds the info_row layout, whose LinearLayout root also serves as the infoRowContainer field,
 * and keeps its detail, label and status text views. Callers either inflate through inflate or
 * wrap an existing view with bind. bind checks the three child text views and throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.R;

public final class InfoRowBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout infoRowContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView statusText;

  private InfoRowBinding2(@NonNull LinearLayout rootView, @NonNull TextView detailText,
      @NonNull LinearLayout infoRowContainer, @NonNull TextView labelText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.infoRowContainer = infoRowContainer;
    this.labelText = labelText;
    this.statusText = statusText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static InfoRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the root's layout params; attaching is done
    // separately by addView when requested.
    View root = inflater.inflate(R.layout.info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRowBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The container is the root layout itself.
      LinearLayout infoRowContainer = (LinearLayout) rootView;

      // rootView and infoRowContainer receive the same object, so getRoot() and infoRowContainer
      // are one view; a root that is not a LinearLayout fails the cast above with a
      // ClassCastException.
      return new InfoRowBinding2((LinearLayout) rootView, detailText, infoRowContainer, labelText,
          statusText);
    }
    // id holds the failed lookup here; for example, when detail_text exists but label_text does
    // not, the message names label_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
