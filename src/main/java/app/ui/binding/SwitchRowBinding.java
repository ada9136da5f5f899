/*
 * Binds a FrameLayout-rooted row with two nested FrameLayouts, three TextViews and a SwitchCompat.
 * inflate builds the tree and delegates to bind. bind resolves the six children by id in a fixed
 * order and returns a populated instance or throws, naming the first absent id.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;

/**
 * A row with labels and a switch area.
 */
public final class SwitchRowBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Holds the frame found under R.id.row_switch_frame; toggleSwitch is looked up separately from
   * the root, not from inside this frame.
   */
  @NonNull
  public final FrameLayout switchFrame;

  /**
   * Typed as SwitchCompat, so the view under R.id.row_switch must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat toggleSwitch;

  private SwitchRowBinding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout contentFrame,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull FrameLayout switchFrame, @NonNull SwitchCompat toggleSwitch) {
    this.rootFrame = rootFrame;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.switchFrame = switchFrame;
    this.toggleSwitch = toggleSwitch;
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
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is this layout's FrameLayout root; a true attachToParent
    // then needs a non-null parent.
    var root = inflater.inflate(2131558719, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Six lookups in field order; a missing row_content is the one reported even if later ids are
    // missing too.
    missingId: {
      id = R.id.row_content;
      // findChildViewById searches all descendants below the root, so nested views such as the
      // switch are found at any depth.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.row_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.row_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.row_switch_frame;
      FrameLayout switchFrame = ViewBindings.findChildViewById(rootView, id);
      if (switchFrame == null) {
        break missingId;
      }

      id = R.id.row_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed.
      return new SwitchRowBinding((FrameLayout) rootView, contentFrame, titleText, subtitleText,
          valueText, switchFrame, toggleSwitch);
    }
    // Names the failing id, by resource name, in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
