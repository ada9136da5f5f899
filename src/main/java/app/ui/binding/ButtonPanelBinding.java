/*
 * Holds typed references to the views of the button_panel layout: a root LinearLayout with a title
 * text, a body RelativeLayout, three frames and an action button. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated view to bind. Both
 * inflate paths end in bind, the only caller of the private constructor. If any required child is
 * absent, bind throws instead of returning a partly filled object, so every public field of an
 * existing instance is non-null.
 */
package app.ui.binding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.R;

public final class ButtonPanelBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final TextView titleText;

  private ButtonPanelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull RelativeLayout bodyLayout,
      @NonNull FrameLayout frameOne, @NonNull FrameLayout frameThree,
      @NonNull FrameLayout frameTwo, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bodyLayout = bodyLayout;
    this.frameOne = frameOne;
    this.frameThree = frameThree;
    this.frameTwo = frameTwo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container; use the
    // three-argument form when the view is bound for a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params; attaching is always left to
    // the next step, so the returned view is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.button_panel, parent, false);
    if (attachToParent) {
      // Adding the view by hand means bind always receives the inflated root, whichever way the
      // flag is set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    // Children are looked up in the order title, body, frame one, frame three, frame two, button;
    // if several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.body_layout;
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.frame_one;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.frame_three;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = R.id.frame_two;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches below the root; a root
      // that is not a LinearLayout fails here with ClassCastException, after every child was
      // found.
      return new ButtonPanelBinding((LinearLayout) rootView, actionButton, bodyLayout, frameOne,
          frameThree, frameTwo, titleText);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null;
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
