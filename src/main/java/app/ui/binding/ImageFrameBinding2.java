/*
 * Binds a layout whose root is a FrameLayout with one required ImageView descendant, exposed as a
 * public final field. Both inflate overloads end in bind, which throws with the resource name if
 * the ImageView is absent and otherwise wraps the cast root and the found child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

/** View binding for a FrameLayout holding an ImageView. */
public final class ImageFrameBinding2 {
    private final FrameLayout rootLayout;

    public final ImageView imageView;

    private ImageFrameBinding2(
            FrameLayout rootLayout,
            ImageView imageView
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    public View getRoot() {
        return rootLayout;
    }

    public static ImageFrameBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageFrameBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used here only for layout params; attaching afterwards keeps root pointing
        // at the inflated view, which a true attach flag on this call would replace with the
        // parent.
        View root = inflater.inflate(2131558815, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ImageFrameBinding2 bind(View rootView) {
        ImageView imageView = ViewBindings.findChildViewById(rootView, 2131361982);

        if (imageView == null) {
            throwMissingView(2131361982, rootView);
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ImageFrameBinding2(
            (FrameLayout) rootView,
            imageView
        );
    }

    private static void throwMissingView(
            int id,
            View rootView
    ) {
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(
                        id
                )
        );
    }
}
