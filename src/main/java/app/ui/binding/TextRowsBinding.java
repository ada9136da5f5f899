/*
 * Binds the text_rows layout, a LinearLayout root with caption, subtitle, value and title text
 * views. The inflate overloads inflate the layout and pass it to bind, which can also wrap an
 * existing view. bind looks up the four views in order and throws a NullPointerException naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.R;

public final class TextRowsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleText;

  private TextRowsBinding(@NonNull LinearLayout rootView, @NonNull TextView captionText,
      @NonNull TextView subtitleText, @NonNull TextView textView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.textView = textView;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static TextRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params here; the addView call
    // attaches when asked.
    View root = inflater.inflate(R.layout.text_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // caption_text is checked first, so a layout missing both it and title_text reports
      // caption_text.
      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // textView is the value_text view; this is the only field whose name does not follow its id.
      id = R.id.value_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new TextRowsBinding((LinearLayout) rootView, captionText, subtitleText, textView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
