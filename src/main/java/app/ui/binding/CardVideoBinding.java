/*
 * Binds a video card: a CardView root with a cover image in a SixteenToNineImageView and three
 * texts for footer, subtitle and title. bind finds each child by ID and throws a
 * NullPointerException naming the first missing one. inflate and inflateAttached inflate the
 * layout resource, optionally attach it to a parent, and return the result of bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mirotra.customer.core.common.views.SixteenToNineImageView;

public final class CardVideoBinding {
    private final CardView rootCard;
    public final TextView footerText;
    public final SixteenToNineImageView coverImage;
    public final TextView subtitleText;
    public final TextView titleText;

    private CardVideoBinding(CardView rootCard, TextView footerText, SixteenToNineImageView coverImage,
                             TextView subtitleText, TextView titleText) {
        this.rootCard = rootCard;
        this.footerText = footerText;
        this.coverImage = coverImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Looks up four children in order, storing each ID in id beforehand so that the failure path
     * can name the one that was null. If the title is missing, the first three lookups succeed and
     * the message uses the resource name for 2131362584.
     */
    public static CardVideoBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362275;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131362276;
            // The cast requires the view under this ID to be a SixteenToNineImageView; any other
            // class throws ClassCastException instead of breaking the block.
            SixteenToNineImageView coverImage = (SixteenToNineImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = 2131362277;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362584;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to CardView only after every child is found.
            return new CardVideoBinding((CardView) rootView, footerText, coverImage,
                    subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardVideoBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static CardVideoBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, but attaching is left to the step
        // below, so the returned view is the new root.
        View root = inflater.inflate(2131558534, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRootView() {
        return getRoot();
    }

    public CardView getRoot() {
        return rootCard;
    }
}
