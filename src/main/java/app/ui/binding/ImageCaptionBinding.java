/*
 * Binds a FrameLayout holding an image and a caption. inflate builds it from one layout resource,
 * and bind finds the image and then the caption by ID, throwing a NullPointerException with the
 * resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ImageCaptionBinding {
    private final FrameLayout rootView;

    public final TextView captionText;
    /**
     * Refers to the same FrameLayout as rootView, since bind passes the root for both.
     */
    public final FrameLayout containerView;
    public final ImageView imageView;

    private ImageCaptionBinding(FrameLayout root, FrameLayout container, ImageView image, TextView caption) {
        this.rootView = root;
        this.containerView = container;
        this.imageView = image;
        this.captionText = caption;
    }

    public static ImageCaptionBinding bind(View view) {
        // The root is cast before any lookup, so a root of the wrong type fails with a
        // ClassCastException even when children are missing.
        FrameLayout root = (FrameLayout) view;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131363121);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363121));
        }
        TextView caption = (TextView) ViewBindings.findChildViewById(view, 2131363122);
        if (caption != null) {
            return new ImageCaptionBinding(root, root, image, caption);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363122));
    }

    public static ImageCaptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ImageCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The inflater does not attach, so bind gets the inflated view itself. addView attaches it
        // only when asked.
        View itemView = inflater.inflate(2131558825, parent, false);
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
