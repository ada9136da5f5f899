/*
 * Binds a FrameLayout that holds a single ImageView. inflate creates it from one layout, and bind
 * casts the root and finds the image by ID, throwing a NullPointerException naming that ID if it
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemImageBinding2 {
    private final FrameLayout rootView;

    public final FrameLayout containerView;
    public final ImageView imageView;

    private ItemImageBinding2(FrameLayout root, FrameLayout container, ImageView image) {
        this.rootView = root;
        this.containerView = container;
        this.imageView = image;
    }

    public static ItemImageBinding2 bind(View view) {
        FrameLayout root = (FrameLayout) view;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131362188);
        if (image != null) {
            // The root is stored as both rootView and containerView, so those two fields are the
            // same object.
            return new ItemImageBinding2(root, root, image);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362188));
    }

    public static ItemImageBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ItemImageBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The inflater never attaches here. Attaching is done by addView, so the inflated frame
        // itself is what gets bound.
        View itemView = inflater.inflate(2131558824, parent, false);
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
