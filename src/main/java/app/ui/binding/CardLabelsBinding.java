/*
 * Binds a layout with a FrameLayout root holding an icon image and four texts: caption, value,
 * label and footer. bind looks up each by ID and builds the instance only if all are present.
 * Otherwise it throws a NullPointerException with the missing resource's name. The two inflate
 * methods inflate the layout resource, optionally add it to a parent, and pass the root to bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public final class CardLabelsBinding {
    private final FrameLayout rootLayout;
    public final ImageView iconImage;
    public final TextView captionText;
    /**
     * Typed as AppCompatTextView rather than TextView, so the view under this ID must be that
     * class or a subclass or the cast in bind fails.
     */
    public final AppCompatTextView valueText;
    public final TextView labelText;
    public final TextView footerText;

    private CardLabelsBinding(FrameLayout rootLayout, ImageView iconImage, TextView captionText,
                              AppCompatTextView valueText, TextView labelText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.footerText = footerText;
    }

    /**
     * The ID in id is updated before every lookup, so the message after the block names whichever
     * view was null. If only the footer is missing, the first four lookups succeed and id is
     * 2131362932 at the throw. The root is cast to FrameLayout only after all five lookups
     * succeed.
     */
    public static CardLabelsBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362491;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362492;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = 2131362493;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131362494;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131362932;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The constructor receives the root directly; no child is reused as the root here.
            return new CardLabelsBinding((FrameLayout) rootView, iconImage, captionText,
                    valueText, labelText, footerText);
        }
        // getResourceName gives the package:type/name string for the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardLabelsBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static CardLabelsBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the new root rather than parent. That root is
        // what bind takes.
        View root = inflater.inflate(2131558784, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRootView() {
        return getRoot();
    }

    public FrameLayout getRoot() {
        return rootLayout;
    }
}
