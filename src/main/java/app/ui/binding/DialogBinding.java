/*
 * Binds a dialog layout rooted at a LinearLayout that holds a title, a scrollable message, a
 * scrollable custom-content area and a row of three buttons. inflate builds the tree and passes it
 * to bind. bind resolves each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a returned DialogBinding has every field set. The three
 * buttons use the platform ids android.R.id.button1, button2 and button3; the other views use app
 * resource ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under android.R.id.button1, the platform id for a dialog's positive button.
   */
  @NonNull
  public final AppCompatButton positiveButton;

  /**
   * Found under android.R.id.button2, the platform id for a dialog's negative button.
   */
  @NonNull
  public final AppCompatButton negativeButton;

  /**
   * Found under android.R.id.button3, the platform id for a dialog's neutral button.
   */
  @NonNull
  public final AppCompatButton neutralButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ScrollView messageScroll;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout customContainer;

  @NonNull
  public final ScrollView customScroll;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton positiveButton,
      @NonNull AppCompatButton negativeButton, @NonNull AppCompatButton neutralButton,
      @NonNull LinearLayout buttonContainer, @NonNull TextView messageText,
      @NonNull ScrollView messageScroll, @NonNull TextView titleText,
      @NonNull LinearLayout customContainer, @NonNull ScrollView customScroll) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.buttonContainer = buttonContainer;
    this.messageText = messageText;
    this.messageScroll = messageScroll;
    this.titleText = titleText;
    this.customContainer = customContainer;
    this.customScroll = customScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so root is the dialog's LinearLayout. It is added to parent only
    // on request, and that requires a non-null parent.
    View root = inflater.inflate(2131558509, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, a layout that lacks only
    // the neutral button breaks out with id equal to android.R.id.button3, and the six later ids
    // are never searched.
    missingId: {
      id = android.R.id.button1;
      // The result is narrowed to AppCompatButton at this assignment, so a view of another type
      // under this id throws ClassCastException instead of the missing-view error.
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = android.R.id.button2;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = android.R.id.button3;
      AppCompatButton neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = 2131361953;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = 2131362102;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362103;
      ScrollView messageScroll = ViewBindings.findChildViewById(rootView, id);
      if (messageScroll == null) {
        break missingId;
      }

      id = 2131362104;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362351;
      LinearLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = 2131362901;
      ScrollView customScroll = ViewBindings.findChildViewById(rootView, id);
      if (customScroll == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a missing child is reported before a
      // wrong root type.
      return new DialogBinding((LinearLayout) rootView, positiveButton, negativeButton,
          neutralButton, buttonContainer, messageText, messageScroll, titleText, customContainer,
          customScroll);
    }
    // For platform ids such as android.R.id.button1, getResourceName yields a name in the android
    // package, so the message tells framework buttons apart from app views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
