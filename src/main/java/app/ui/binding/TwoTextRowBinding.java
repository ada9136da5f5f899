/*
 * Binds a LinearLayout-rooted row holding two TextViews under R.id.tvSubtitle1 and
 * R.id.tvSubtitle2. inflate creates the tree and delegates to bind, which returns an instance only
 * when both are found and throws otherwise.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

/**
 * A row of two text fields used for paired content.
 */
public final class TwoTextRowBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private TwoTextRowBinding(@NonNull LinearLayout rootLayout, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootLayout = rootLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the LinearLayout root; passing parent only affects
    // layout params, and a true attachToParent needs it non-null.
    var root = inflater.inflate(2131558467, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If both ids are missing, only tvSubtitle1 is reported, since the first null lookup leaves
    // the block.
    missingId: {
      id = R.id.tvSubtitle1;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout throws ClassCastException here, after both texts
      // were found.
      return new TwoTextRowBinding((LinearLayout) rootView, primaryText, secondaryText);
    }
    // Turns the failed id into its resource name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
