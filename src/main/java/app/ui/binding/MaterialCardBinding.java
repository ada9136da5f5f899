/*
 * Binds a MaterialCardView root holding an icon image, a title text and a description text. bind
 * looks up each child by ID and builds the binding only when all three are present. Otherwise it
 * throws a NullPointerException naming the missing resource. inflate and inflateAttached inflate
 * the layout resource, optionally attach it, and return the result of bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardBinding {
    private final MaterialCardView rootCard;
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final TextView titleText;

    private MaterialCardBinding(MaterialCardView rootCard, TextView descriptionText, ImageView iconImage,
                                TextView titleText) {
        this.rootCard = rootCard;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    /**
     * Sets id before every lookup so the exception names the view that was null. If the icon is
     * missing, the description lookup has already succeeded and id is 2131362294 at the throw.
     */
    public static MaterialCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362071;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = 2131362294;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362661;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView only after all children are found.
            return new MaterialCardBinding((MaterialCardView) rootView, descriptionText, iconImage,
                    titleText);
        }
        // Reached only through a break; getResourceName gives the package:type/name of the
        // recorded ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MaterialCardBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static MaterialCardBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the new root rather than parent.
        View root = inflater.inflate(2131558706, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRootView() {
        return getRoot();
    }

    public MaterialCardView getRoot() {
        return rootCard;
    }
}
