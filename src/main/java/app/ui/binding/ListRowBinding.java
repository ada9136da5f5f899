/*
 * Binds a RelativeLayout row with an icon, a title and a divider view. inflate builds the row from
 * a fixed layout, and bind looks the three children up by ID in that order, failing with a
 * NullPointerException that names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ListRowBinding {
    private final RelativeLayout rootView;

    /**
     * Typed only as View because bind looks it up without a cast, so any view type with that ID is
     * accepted.
     */
    public final View divider;
    public final ImageView iconImage;
    public final TextView titleText;

    private ListRowBinding(RelativeLayout root, ImageView image, TextView title, View line) {
        this.rootView = root;
        this.iconImage = image;
        this.titleText = title;
        this.divider = line;
    }

    public static ListRowBinding bind(View view) {
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131362294);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362294));
        }
        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362338);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362338));
        }
        View line = ViewBindings.findChildViewById(view, 2131362347);
        if (line != null) {
            // The RelativeLayout cast runs after all three lookups, so a wrong root type is
            // reported only when every child is present.
            return new ListRowBinding((RelativeLayout) view, image, title, line);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362347));
    }

    public static ListRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ListRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach false keeps the row, not the parent, as the returned view. A null parent with
        // attachToRoot true fails at addView.
        View itemView = inflater.inflate(2131558626, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
