/*
 * Binds a RelativeLayout root, which is also exposed as container, and six descendants: a
 * FrameLayout, a switch, two TextViews, a LinearLayout and a button. Both inflate overloads create
 * the tree and call bind. bind casts the root first, then resolves the six ids in a fixed order
 * and builds the holder only if all of them are found. The first missing child ends binding with a
 * NullPointerException naming its resource; the later lookups are skipped.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

public final class RelativeSwitchBinding {
  @NonNull
  public final AppCompatButton actionButton;

  /**
   * The root view under a second name; it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * The parameters follow bind's lookup order, which differs from the order the fields are
   * declared in; any new child must be added in both places in the same position.
   */
  private RelativeSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull FrameLayout contentFrame,
      @NonNull SwitchCompat toggleSwitch, @NonNull TextView titleText,
      @NonNull LinearLayout detailsLayout, @NonNull TextView subtitleText,
      @NonNull AppCompatButton actionButton) {
    this.rootView = rootView;
    this.container = container;
    this.contentFrame = contentFrame;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
    this.detailsLayout = detailsLayout;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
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
  public static RelativeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params, and it receives the view only when
    // attachToParent is true.
    View root = inflater.inflate(2131558675, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeSwitchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any search, so a non-RelativeLayout root fails with
      // ClassCastException even when all six children exist.
      RelativeLayout container = (RelativeLayout) rootView;
      id = 2131362626;
      // The lookup order fixes which id gets reported. For example, if both the switch and the
      // button are missing, the block stops at the second lookup and the message names the switch.
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131362627;
      // SwitchCompat is the AppCompat switch; a framework Switch under this id would fail the
      // cast.
      SwitchCompat toggleSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = 2131362635;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362636;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131362658;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362660;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Every child reference is non-null here, so the constructor's @NonNull contracts hold.
      return new RelativeSwitchBinding((RelativeLayout) rootView, container, contentFrame,
          toggleSwitch, titleText, detailsLayout, subtitleText, actionButton);
    }
    // Reached from any one of the six null checks, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
