/*
 * Inflates a LinearLayout-rooted layout with a SquareImageView, a RelativeLayout and a TextView,
 * in the same shape as ItemImageBinding but with its own layout and id values. bind finds the
 * three children in ascending order and throws on the first that is absent. It then stores the
 * root both as rootView and as footer, so those two references always point to one view.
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

public final class ItemThumbnailBinding {

    /**
     * Set to the root LinearLayout by bind, not found by id, so it is identical to getRootView().
     */
    public final LinearLayout footer;

    private final LinearLayout rootView;


    public final TextView titleText;

    public final RelativeLayout overlay;

    public final SquareImageView thumbnail;

    /**
     * Five parameters hold four distinct views, because the root is passed for the first and the
     * last.
     */
    private ItemThumbnailBinding(
            LinearLayout rootView,
            SquareImageView thumbnail,
            RelativeLayout overlay,
            TextView titleText,
            LinearLayout footer
    ) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.overlay = overlay;
        this.titleText = titleText;
        this.footer = footer;
    }

    public static ItemThumbnailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemThumbnailBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so the call returns the layout root, which bind requires.
        final View root = inflater.inflate(2131558545, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemThumbnailBinding bind(View root) {
        int id;
        // These three id values are consecutive and follow the same pattern as the ids in
        // ItemImageBinding.bind, but they are different values, so the two bindings cannot be
        // swapped.
        id = 2131362281;
        final SquareImageView thumbnail = (SquareImageView) ViewBindings.findChildViewById(root, id);
        if (thumbnail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362282;
        final RelativeLayout overlay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
        if (overlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362283;
        final TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Casting the root twice yields one object. If the root is not a LinearLayout, this throws
        // ClassCastException after the child checks pass.
        return new ItemThumbnailBinding(
                (LinearLayout) root,
                thumbnail,
                overlay,
                titleText,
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
