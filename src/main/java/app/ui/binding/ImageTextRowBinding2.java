/*
 * Binds a row with a LinearLayout root holding an icon image, a subtitle text and a title text.
 * The root is also exposed as contentLayout. bind looks the children up by ID and throws a
 * NullPointerException naming the first one not found. The inflate methods inflate the layout
 * resource, optionally attach it, and pass the root to bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImageTextRowBinding2 {
    private final LinearLayout rootLayout;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final TextView titleText;

    private ImageTextRowBinding2(LinearLayout rootLayout, TextView subtitleText, ImageView iconImage, LinearLayout contentLayout, TextView titleText) {
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    /**
     * Each lookup records its ID in id first, so a break leaves the failing ID for the message.
     * For example, with no icon view, id is 2131362294 when the block exits.
     */
    public static ImageTextRowBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = 2131362100;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362294;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so it cannot break the block. id still
            // holds the icon's ID until the title step sets it.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = 2131363103;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // contentLayout fills both the private root and the public contentLayout field.
            return new ImageTextRowBinding2(contentLayout, subtitleText, iconImage,
                    contentLayout, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageTextRowBinding2 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ImageTextRowBinding2 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params but without attaching, so bind gets the new root
        // itself.
        View root = inflater.inflate(2131558704, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRootView() {
        return getRoot();
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
