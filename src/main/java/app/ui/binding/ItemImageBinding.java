/*
 * Inflates a layout whose LinearLayout root contains a SquareImageView, a RelativeLayout and a
 * TextView, and binds them. The inflate overloads delegate to bind, which finds the three children
 * in ascending id order, throws on the first missing one, and passes the root twice: once as
 * rootView and once as footer. The footer field and getRoot therefore return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.core.common.views.SquareImageView;

public final class ItemImageBinding {

    /**
     * Not looked up by id; bind sets it to the root LinearLayout itself, the same object
     * getRootView returns.
     */
    public final LinearLayout footer;

    private final LinearLayout rootView;


    public final TextView captionText;

    public final RelativeLayout overlay;

    public final SquareImageView photo;

    /**
     * Five parameters but only four distinct views, because bind passes the root for both the
     * first and the last.
     */
    private ItemImageBinding(
            LinearLayout rootView,
            SquareImageView photo,
            RelativeLayout overlay,
            TextView captionText,
            LinearLayout footer
    ) {
        this.rootView = rootView;
        this.photo = photo;
        this.overlay = overlay;
        this.captionText = captionText;
        this.footer = footer;
    }

    public static ItemImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null; with false, the parent only supplies
     * layout params.
     */
    public static ItemImageBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        final View root = inflater.inflate(2131558544, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImageBinding bind(View root) {
        int id;
        id = 2131362272;
        // The lookup searches the root's descendants, so the root itself is never matched by an
        // id.
        final SquareImageView photo = (SquareImageView) ViewBindings.findChildViewById(root, id);
        if (photo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362273;
        final RelativeLayout overlay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
        if (overlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362274;
        final TextView captionText = (TextView) ViewBindings.findChildViewById(root, id);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The root is cast twice to the same LinearLayout. A root of another type throws here,
        // after the three child checks have passed.
        return new ItemImageBinding(
                (LinearLayout) root,
                photo,
                overlay,
                captionText,
                (LinearLayout) root
        );
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
