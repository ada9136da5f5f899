/*
 * Binds a row with a LinearLayout root holding an icon image, a title text and a subtitle text.
 * bind finds the three children by ID and builds the binding only when all exist. Otherwise it
 * throws a NullPointerException with the missing resource's name. inflate and inflateAttached
 * inflate the layout resource and return the result of bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImageRowBinding2 {
    private final LinearLayout rootLayout;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView titleText;

    private ImageRowBinding2(LinearLayout rootLayout, TextView subtitleText, ImageView iconImage,
                             TextView titleText) {
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    /**
     * Sets id before each lookup so the exception names the view that failed. If the icon is
     * missing, the subtitle lookup has already succeeded, the title is never searched, and id is
     * 2131362641 at the throw.
     */
    public static ImageRowBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = 2131362638;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362641;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362646;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found.
            return new ImageRowBinding2((LinearLayout) rootView, subtitleText, iconImage,
                    titleText);
        }
        // Reached only by a break; getResourceName converts the recorded ID to package:type/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageRowBinding2 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ImageRowBinding2 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the new root; attaching to parent is a
        // separate, optional step.
        View root = inflater.inflate(2131558655, parent, false);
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
