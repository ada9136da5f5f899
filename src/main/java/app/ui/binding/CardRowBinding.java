/*
 * Binds a LinearLayout row holding a title, an icon and a subtitle, so callers reach them through
 * final fields instead of repeated lookups. Either inflate path ends in bind, which checks each
 * required child by ID and throws a NullPointerException with that ID's resource name when one is
 * absent. contentLayout is the root itself, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class CardRowBinding {
    private final LinearLayout rootView;

    public final LinearLayout contentLayout;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;

    private CardRowBinding(LinearLayout root, TextView title, ImageView image, LinearLayout content, TextView subtitle) {
        this.rootView = root;
        this.titleText = title;
        this.iconImage = image;
        this.contentLayout = content;
        this.subtitleText = subtitle;
    }

    public static CardRowBinding bind(View view) {
        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362100);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362100));
        }
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131362294);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362294));
        }
        // The root is cast here, between the icon and subtitle lookups, so a root that is not a
        // LinearLayout fails with a ClassCastException before a missing subtitle would be
        // reported.
        LinearLayout content = (LinearLayout) view;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131363103);
        if (subtitle != null) {
            return new CardRowBinding((LinearLayout) view, title, image, content, subtitle);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363103));
    }

    public static CardRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static CardRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing false keeps the inflater from returning the parent. The later addView does the
        // attaching, and a null parent with attachToRoot true would fail there.
        View itemView = inflater.inflate(2131558693, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
