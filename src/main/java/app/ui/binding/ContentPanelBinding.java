/*
 * Binds a FrameLayout-rooted panel whose children are a button, a RelativeLayout, a LinearLayout,
 * an ImageView, four TextViews and one included section that gets its own binding. bind resolves
 * the children by id in a fixed order and hands the included section's view to
 * LinearTextBinding3.bind on the way. It builds the instance only when every lookup succeeded. The
 * inflate overloads produce the root and delegate to bind, so both entry points share the same
 * checks.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;

/**
 * A framed panel with an included section, an action button, an image, and texts.
 */
public final class ContentPanelBinding {
  @NonNull
  private final FrameLayout rootFrame;

  /**
   * Holds the nested binding for the included section, not the raw view; its children are reached
   * through this object.
   */
  @NonNull
  public final LinearTextBinding3 includedPanel;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView captionText;

  private ContentPanelBinding(@NonNull FrameLayout rootFrame,
      @NonNull LinearTextBinding3 includedPanel, @NonNull AppCompatButton actionButton,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerText,
      @NonNull ImageView iconImage, @NonNull TextView captionText) {
    this.rootFrame = rootFrame;
    this.includedPanel = includedPanel;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.captionText = captionText;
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
  public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns this layout's root rather than parent, which bind
    // needs to cast to FrameLayout.
    var root = inflater.inflate(2131558668, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includedPanel;
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      // Bound as soon as the included view is found, before the later lookups; anything thrown
      // there ends bind before the remaining ids are checked.
      LinearTextBinding3 includedPanelBinding = LinearTextBinding3.bind(includedPanel);

      id = R.id.centerActionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.center_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.thanksMsg;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.centerActionSubtextView;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.thanksImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.launchingMsg;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight lookups pass, so a wrong root type
      // shows up as ClassCastException rather than a missing-view error.
      return new ContentPanelBinding((FrameLayout) rootView, includedPanelBinding, actionButton,
          contentLayout, titleText, footerLayout, footerText, iconImage, captionText);
    }
    // Reports the id of the lookup that broke out of the block, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
