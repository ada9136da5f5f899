/*
 * Binds a LinearLayout row with six text views, two of them typed as AppCompatTextView. inflate
 * creates the tree and calls bind. bind looks up each view by id in a fixed sequence and throws a
 * NullPointerException naming the first missing one, so a returned holder has all six set. Callers
 * then read or write the text views directly through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Declared as AppCompatTextView, so the view under this id must be that class or a subclass; a
   * plain TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView firstAppText;

  @NonNull
  public final AppCompatTextView secondAppText;

  @NonNull
  public final TextView firstDetailText;

  @NonNull
  public final TextView secondDetailText;

  private InfoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull AppCompatTextView firstAppText,
      @NonNull AppCompatTextView secondAppText, @NonNull TextView firstDetailText,
      @NonNull TextView secondDetailText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.firstAppText = firstAppText;
    this.secondAppText = secondAppText;
    this.firstDetailText = firstDetailText;
    this.secondDetailText = secondDetailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached with addView rather than by the inflater, so root stays the row itself.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558686, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Ids are checked in the order written, not in numeric order: the label's id is searched
    // before the value's id, which is numerically smaller. If both label and value are absent, the
    // message names only the label's id.
    missingId: {
      id = 2131362335;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362331;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131362332;
      // As with the field, the lookup result is narrowed to AppCompatTextView at this assignment.
      AppCompatTextView firstAppText = ViewBindings.findChildViewById(rootView, id);
      if (firstAppText == null) {
        break missingId;
      }

      id = 2131362350;
      AppCompatTextView secondAppText = ViewBindings.findChildViewById(rootView, id);
      if (secondAppText == null) {
        break missingId;
      }

      id = 2131362594;
      TextView firstDetailText = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailText == null) {
        break missingId;
      }

      id = 2131362824;
      TextView secondDetailText = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all six lookups succeed.
      return new InfoRowBinding((LinearLayout) rootView, labelText, valueText, firstAppText,
          secondAppText, firstDetailText, secondDetailText);
    }
    // Resolves the numeric id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
