/*
 * Wraps a LinearLayout holding an icon ImageView and a title TextView. inflate creates it from a
 * fixed layout and passes it to bind, which finds the icon first and then the title, throwing a
 * NullPointerException that names the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding3 {
    private final LinearLayout rootView;

    public final ImageView iconImage;
    public final TextView titleText;

    private IconLabelBinding3(LinearLayout root, ImageView image, TextView title) {
        this.rootView = root;
        this.iconImage = image;
        this.titleText = title;
    }

    /**
     * The icon and title IDs are the same ones ListRowBinding looks up, so these two lookups
     * behave identically in both classes; only the root type and the extra divider differ.
     */
    public static IconLabelBinding3 bind(View view) {
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131362294);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362294));
        }
        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362338);
        if (title != null) {
            return new IconLabelBinding3((LinearLayout) view, image, title);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362338));
    }

    public static IconLabelBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static IconLabelBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach false keeps the returned view the new item. A null parent is fine unless
        // attachToRoot is true.
        View itemView = inflater.inflate(2131558627, parent, false);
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
