/*
 * Binds a card layout whose root is a CardView holding an image and two text views. bind resolves
 * the children in a fixed order and throws, naming the first one missing. The inflate methods
 * create the layout and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding3 {
    public final ImageView imageView;

    public final TextView titleText;

    public final CardView innerCard;

    public final TextView subtitleText;

    private final CardView rootCard;

    private CardImageBinding3(CardView rootCard, ImageView imageView, TextView titleText, CardView innerCard, TextView subtitleText) {
        this.rootCard = rootCard;
        this.imageView = imageView;
        this.titleText = titleText;
        this.innerCard = innerCard;
        this.subtitleText = subtitleText;
    }

    public static CardImageBinding3 bind(View rootView) {
        int id;
        id = 2131361910;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = 2131362100;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // The root itself serves as innerCard. This cast runs after two lookups succeed,
                // so a root that is not a CardView fails with ClassCastException only once the
                // image and title are present.
                CardView innerCard = (CardView) rootView;
                id = 2131363103;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // rootCard and innerCard receive the same object, so getRootCard() and
                    // innerCard refer to one view.
                    return new CardImageBinding3(innerCard, imageView, titleText, innerCard, subtitleText);
                }
            }
        }
        // id still holds the last id tried, so the message names the view whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardImageBinding3 inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static CardImageBinding3 inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout;
        layout = 2131558703;
        // The root is inflated unattached, and addView below attaches it only when requested.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRootCard();
    }

    public CardView getRootCard() {
        return rootCard;
    }
}
