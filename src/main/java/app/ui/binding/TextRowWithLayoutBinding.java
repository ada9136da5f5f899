/*
 * Binds a linear-layout root to three AppCompatTextViews and a nested LinearLayout found beneath
 * it. bind looks them up in field order, stopping at the first missing one and naming its id in
 * the exception. inflate builds the layout from a resource and calls bind. The first two text-view
 * ids are the same ones TwoTextRowBinding2 looks up, so this layout carries those views plus a
 * third text and a detail layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

public final class TextRowWithLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * Reached only from bind after all four views are found.
   */
  private TextRowWithLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatTextView firstText, @NonNull final AppCompatTextView secondText,
      @NonNull final AppCompatTextView thirdText, @NonNull final LinearLayout detailLayout) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.detailLayout = detailLayout;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowWithLayoutBinding bind(@NonNull final View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = 2131362939;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363035;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // For example, if both earlier texts exist but this one does not, id is 2131363101 when the
      // block is left.
      id = 2131363101;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131363102;
      // This is a child LinearLayout found by id, separate from the root even though the types
      // match.
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only after all four children
      // exist.
      return new TextRowWithLayoutBinding((LinearLayout) rootView, firstText, secondText, thirdText,
          detailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextRowWithLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRowWithLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(2131558696, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
