/*
 * Binds a RelativeLayout root that holds an AppCompatButton and a caption TextView. bind looks up
 * these two children by id. It also exposes the root itself a second time as contentLayout, so
 * that field needs no lookup and cannot be missing. inflate inflates the layout and delegates to
 * bind. A missing child makes bind throw with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;

public final class RelativeActionBinding {
  /**
   * The root, also published as contentLayout; both fields refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RelativeLayout contentLayout;

  private RelativeActionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull TextView captionText,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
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
  public static RelativeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new RelativeLayout; attaching to parent, when requested,
    // is done below.
    View root = inflater.inflate(2131558434, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeActionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = 2131361871;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The caption is looked up only after the button is found, so a layout missing both reports
      // the button's id.
      id = 2131361872;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // contentLayout is the root itself, cast again, so getRoot and contentLayout return the same
      // view.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Throws ClassCastException here if the root is not a RelativeLayout.
      return new RelativeActionBinding((RelativeLayout) rootView, actionButton, captionText,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
