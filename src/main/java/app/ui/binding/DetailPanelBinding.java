/*
 * Wraps a FrameLayout-rooted detail layout with sixteen child handles: a RelativeLayout, a button,
 * three ImageViews, ten text views and one included section exposed through its own
 * ImageRowBinding2. bind looks the children up by id in a fixed order and binds the included view
 * as soon as it is found. It constructs the object only when all lookups succeed; otherwise it
 * throws, naming the first missing id. inflate creates the tree and delegates to bind.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Detail panel with icon-value attributes.
 */
public final class DetailPanelBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView headerText;

  /**
   * Nested binding built from the view under R.id.included_bar; it is not a view itself.
   */
  @NonNull
  public final ImageRowBinding2 includedBar;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final TextView tertiaryLabel;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView thirdValue;

  @NonNull
  public final TextView fourthValue;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView fifthValue;

  /**
   * Typed as AppCompatTextView, unlike the other labels, so the view under its id must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Many neighbouring parameters share the type TextView, so a swapped argument here or in bind
   * still compiles but wires fields to the wrong views; keep this order in step with the call at
   * the end of bind.
   */
  private DetailPanelBinding(@NonNull FrameLayout rootFrame,
      @NonNull RelativeLayout contentLayout, @NonNull TextView headerText,
      @NonNull ImageRowBinding2 includedBar, @NonNull AppCompatButton actionButton,
      @NonNull TextView primaryLabel, @NonNull TextView secondaryLabel,
      @NonNull TextView tertiaryLabel, @NonNull ImageView firstIcon, @NonNull TextView firstValue,
      @NonNull TextView secondValue, @NonNull ImageView secondIcon, @NonNull TextView thirdValue,
      @NonNull TextView fourthValue, @NonNull ImageView thirdIcon, @NonNull TextView fifthValue,
      @NonNull AppCompatTextView footerText) {
    this.rootFrame = rootFrame;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.includedBar = includedBar;
    this.actionButton = actionButton;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.tertiaryLabel = tertiaryLabel;
    this.firstIcon = firstIcon;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.secondIcon = secondIcon;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.thirdIcon = thirdIcon;
    this.fifthValue = fifthValue;
    this.footerText = footerText;
  }

  @NonNull
  public FrameLayout getRootFrame() {
    return rootFrame;
  }

  /**
   * Returns the same FrameLayout as getRootFrame, as a plain View.
   */
  @NonNull
  public View getRoot() {
    return rootFrame;
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts to
    // FrameLayout.
    var root = inflater.inflate(2131558667, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Sixteen lookups run top to bottom; the first one that returns null breaks out, leaving id
    // set to the missing view's id.
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.top_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.included_bar;
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The included view is bound right away, so its binding exists before the remaining thirteen
      // ids are checked.
      ImageRowBinding2 includedBarBinding = ImageRowBinding2.bind(includedBar);

      id = R.id.detailsNameActionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.adress;
      TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R.id.details_text;
      TextView tertiaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryLabel == null) {
        break missingId;
      }

      id = R.id.contact_image;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.adress_text;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.water_image;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.water_text;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.farmers_texts;
      TextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = R.id.farmers_image;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.terraces_text;
      TextView fifthValue = ViewBindings.findChildViewById(rootView, id);
      if (fifthValue == null) {
        break missingId;
      }

      id = R.id.updateDate;
      // findChildViewById casts to the declared type at assignment, so a view under this id that
      // is not an AppCompatTextView throws ClassCastException instead of taking the missing-view
      // path.
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments follow constructor order; the cast of the root to FrameLayout happens only after
      // every lookup succeeded.
      return new DetailPanelBinding((FrameLayout) rootView, contentLayout, headerText, includedBarBinding,
          actionButton, primaryLabel, secondaryLabel, tertiaryLabel, firstIcon, firstValue,
          secondValue, secondIcon, thirdValue, fourthValue, thirdIcon, fifthValue, footerText);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
