/*
 * Binds title_stats_row_item: a LinearLayout root with AppCompatTextView title, subtitle and value
 * views, a footer LinearLayout and a caption TextView. inflate creates the row and optionally
 * attaches it. bind then resolves the five children in order and throws with the name of the first
 * missing id. The first four ids and field types match SummaryRowBinding; only caption is added.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

public final class StatsRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The one view beyond the summary row's set; a layout without R.id.caption fails bind even if
   * every other child is present.
   */
  @NonNull
  public final TextView captionView;

  private StatsRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView valueView, @NonNull LinearLayout footerLayout,
      @NonNull TextView captionView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.footerLayout = footerLayout;
    this.captionView = captionView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the row root that bind casts; parent, if given,
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.title_stats_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // For example, with row_subtitle missing, row_title is found, then id == R.id.row_subtitle at
    // the break and the message names it.
    missingId: {
      id = R.id.row_title;
      // The generic lookup is cast to AppCompatTextView on assignment, so a view with this id of
      // another class throws ClassCastException.
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.row_subtitle;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      return new StatsRowBinding((LinearLayout) rootView, titleView, subtitleView, valueView,
          footerLayout, captionView);
    }
    // Resolves id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
