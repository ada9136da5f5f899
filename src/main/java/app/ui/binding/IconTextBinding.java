/*
 * Binds a LinearLayout row to its icon and two text views, looked up by the platform ids
 * android.R.id.icon, text1 and title rather than by app ids. inflate and inflateAttached inflate
 * the row layout and pass the root to bind. bind checks each child in turn, builds the object
 * through the private constructor, and also exposes the root itself as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * View Binding строки с иконкой и двумя текстовыми полями
 * (android.R.id.icon, android.R.id.text1, android.R.id.title).
 */
public final class IconTextBinding {
    private final LinearLayout root;
    /**
     * Same object as root; bind casts rootView once for each of the two references.
     */
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView primaryText;
    public final TextView titleText;

    /**
     * Parameter order differs from field order: icon comes before container, so positional
     * arguments must follow this signature.
     */
    private IconTextBinding(LinearLayout root, ImageView icon, LinearLayout container,
                            TextView primaryText, TextView titleText) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.primaryText = primaryText;
        this.titleText = titleText;
    }

    public View getRoot() {
        return root;
    }

    public LinearLayout getRootLayout() {
        return root;
    }

    public static IconTextBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static IconTextBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the row itself. Attaching
        // happens explicitly below and needs a non-null parent.
        View root = inflater.inflate(2131558474, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconTextBinding bind(View rootView) {
        int id;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, android.R.id.icon);
        if (icon == null) {
            id = android.R.id.icon;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast before the remaining lookups. A root that is not a LinearLayout
        // therefore fails with ClassCastException even when text1 and title are also absent.
        LinearLayout container = (LinearLayout) rootView;
        TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, android.R.id.text1);
        if (primaryText == null) {
            id = android.R.id.text1;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, android.R.id.title);
        if (titleText == null) {
            id = android.R.id.title;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new IconTextBinding((LinearLayout) rootView, icon, container, primaryText, titleText);
    }
}
