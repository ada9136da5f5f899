/*
 * Binds a FrameLayout item with a title, subtitle, rating bar, note and caption. inflate creates
 * the tree and calls bind. bind first casts the root to serve as container, then finds the five
 * children by id in order and throws a NullPointerException naming the first one missing. Only
 * after every lookup succeeds is the holder built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of finding a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView captionText;

  private RatingItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull RatingBar ratingBar,
      @NonNull TextView noteText, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ratingBar = ratingBar;
    this.noteText = noteText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root joins parent only through addView, which keeps root as the inflated FrameLayout.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131558817, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing child is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = 2131362855;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362856;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362857;
      // RatingRowBinding looks up its rating bar under this same id.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = 2131362858;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Lookups go through ascending ids. If only the caption is missing, every earlier lookup
      // succeeds and id is left at the caption's id for the message.
      id = 2131362859;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new RatingItemBinding((FrameLayout) rootView, container, titleText, subtitleText,
          ratingBar, noteText, captionText);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
