/*
 * Holds a FrameLayout item with a title, a subtitle and an icon. inflate creates the item from a
 * fixed layout and calls bind, which casts the root and then finds the title, subtitle and icon by
 * ID in that order. The first missing one ends the search with a NullPointerException naming its
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ItemIconTextBinding2 {
    private final FrameLayout rootView;

    public final FrameLayout containerView;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The parameter order is title, subtitle, image, which differs from the order of the field
     * declarations. bind passes the views in the order it finds them.
     */
    private ItemIconTextBinding2(FrameLayout rootView, FrameLayout container, TextView title, TextView subtitle, ImageView image) {
        this.rootView = rootView;
        this.containerView = container;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.iconImage = image;
    }

    public static ItemIconTextBinding2 bind(View view) {
        FrameLayout root = (FrameLayout) view;
        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362870);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362870));
        }
        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131362871);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362871));
        }
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131362878);
        if (icon != null) {
            // The root fills both the rootView and containerView slots, so the two fields are one
            // object.
            return new ItemIconTextBinding2(root, root, title, subtitle, icon);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362878));
    }

    public static ItemIconTextBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ItemIconTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach false returns the new item rather than the parent. attachToRoot true then adds it
        // by hand and needs a non-null parent.
        View itemView = inflater.inflate(2131558692, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    public View getRoot() {
        return getRootView();
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
