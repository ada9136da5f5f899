/*
 * Holds typed references to the views of the scroll_form_3 layout under a RelativeLayout root: a
 * ScrollView, an EditText, three buttons, a title, a subtitle and a content LinearLayout. Both
 * inflate overloads end in bind, which can also wrap a view that is already inflated. bind
 * resolves all eight children in a fixed order and stops at the first missing one. Unlike the card
 * bindings, no public field refers to the root; it is reached only through getRoot and
 * getRootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.mirotra.customer.R;

import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding3 {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatButton footerButton;

  /**
   * Declared after the public fields but assigned first in the constructor; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  private ScrollFormBinding3(@NonNull RelativeLayout rootView, @NonNull ScrollView scrollView,
      @NonNull EditText editText, @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatButton footerButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.editText = editText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.footerButton = footerButton;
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
  public static ScrollFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout parameters; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.scroll_form_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding3 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Lookups stop at the first failure, so if both titleView and footerButton are missing, id
    // holds R.id.titleView and only that name reaches the message.
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerButton;
      AppCompatButton footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eight children are found, so any missing child
      // is reported before a root of the wrong type throws ClassCastException.
      return new ScrollFormBinding3((RelativeLayout) rootView, scrollView, editText, primaryButton,
          secondaryButton, titleView, subtitleView, contentLayout, footerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failed int id is turned into its resource name so the message shows which view in
    // scroll_form_3 is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
