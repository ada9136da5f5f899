/*
 * Binds a RelativeLayout root that holds an AppCompatButton, an icon ImageView and a caption
 * TextView. bind resolves the three children in that order and also exposes the root itself as
 * contentLayout. inflate inflates the layout and delegates to bind. The binding is built only when
 * every lookup succeeds; otherwise bind throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;

public final class RelativeIconActionBinding {
  /**
   * The root, also published as contentLayout, so these two fields always hold the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * The constructor takes the icon before the caption, matching bind's lookup order rather than
   * the field order.
   */
  private RelativeIconActionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull ImageView iconImage,
      @NonNull TextView captionText, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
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
  public static RelativeIconActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeIconActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the RelativeLayout itself and gives it
    // layout params from parent.
    View root = inflater.inflate(2131558511, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeIconActionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Order matters for error reporting: if the button and the caption are both absent, the
      // message names the button's id and the icon is never looked up.
      id = 2131362150;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362151;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362152;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // No lookup is needed because the content layout is the root, which bind already received.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The cast needs a RelativeLayout root, or it throws ClassCastException.
      return new RelativeIconActionBinding((RelativeLayout) rootView, actionButton, iconImage,
          captionText, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
