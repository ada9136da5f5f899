/*
 * Binds a row rooted at a LinearLayout with an icon and two text views, all found under the
 * platform ids android.R.id.icon, text1 and title. inflate builds the tree and calls bind. bind
 * looks up the three children, reuses the root itself as textContainer, and throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * Not a separate child: bind assigns the root LinearLayout here, so this field is the same
   * object as getRoot().
   */
  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView titleText;

  private IconTextBinding2(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull LinearLayout textContainer, @NonNull TextView primaryText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textContainer = textContainer;
    this.primaryText = primaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView only when asked, which keeps root as the inflated row.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558765, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = android.R.id.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing icon is still reported first, but a root that is
      // not a LinearLayout throws ClassCastException here, before text1 and title are searched.
      LinearLayout textContainer = (LinearLayout) rootView;

      id = android.R.id.text1;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new IconTextBinding2((LinearLayout) rootView, iconView, textContainer, primaryText,
          titleText);
    }
    // Here id is one of the platform ids, so the message names an android-package resource; for
    // example, a row without a title view reports the name of android.R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
