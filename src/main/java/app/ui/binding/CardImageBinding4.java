/*
 * Binds a card layout whose root is a CardView holding a square image, a LinearLayout and a
 * caption. The two inflate methods inflate the layout resource and delegate to bind, which checks
 * that the three children exist and throws a NullPointerException naming the first one missing.
 * getRoot and getRootView return the CardView root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mirotra.customer.core.common.views.SquareImageView;

public final class CardImageBinding4 {
    private final CardView cardRoot;
    public final SquareImageView squareImage;
    public final LinearLayout contentLayout;
    public final TextView captionText;

    private CardImageBinding4(CardView cardRoot, SquareImageView squareImage, LinearLayout contentLayout,
                              TextView captionText) {
        this.cardRoot = cardRoot;
        this.squareImage = squareImage;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
    }

    /**
     * id is set before each lookup, so the failure path reports the view that failed. If
     * contentLayout is absent, id is 2131362367 when control leaves the block. Lookups run in
     * order and stop at the first null, so later children are never searched.
     */
    public static CardImageBinding4 bind(View rootView) {
        int id;
        missingId: {
            id = 2131362264;
            SquareImageView squareImage = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
            if (squareImage == null) {
                break missingId;
            }

            id = 2131362367;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363080;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The root is only cast here, after every child is found. A root that is not a
            // CardView therefore throws ClassCastException only once all children exist.
            return new CardImageBinding4((CardView) rootView, squareImage, contentLayout,
                    captionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardImageBinding4 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static CardImageBinding4 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the new root, which bind requires;
        // attaching is done separately below.
        View root = inflater.inflate(2131558532, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRootView() {
        return getRoot();
    }

    public CardView getRoot() {
        return cardRoot;
    }
}
