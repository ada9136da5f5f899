/*
 * Binds the detail_row layout, a FrameLayout root with an icon and five text views, looking each
 * up once and keeping them in final public fields. The inflate overloads inflate the layout and
 * hand the root to bind, which also works on an existing view. bind either returns a fully
 * populated binding or throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.R;

public final class DetailRowBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView optionalIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private DetailRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView optionalIcon,
      @NonNull TextView subtitleText, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.optionalIcon = optionalIcon;
    this.subtitleText = subtitleText;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.titleText = titleText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; the view joins
    // parent only through the addView call below.
    View root = inflater.inflate(R.layout.detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names do not follow the ids: textView comes from caption_text and textView3 from
      // value_text, so rely on these assignments, not the field names, when renaming ids.
      id = R.id.caption_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.optional_icon;
      ImageView optionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionalIcon == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a FrameLayout, and the
      // arguments are reordered from lookup order into constructor order.
      return new DetailRowBinding((FrameLayout) rootView, optionalIcon, subtitleText, textView,
          textView2, textView3, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
