/*
 * Binds a CardView layout with a single required title text view, built either by inflation or
 * from an existing root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class CardTextBinding2 {
    public final TextView titleText;

    private final CardView rootCard;

    private CardTextBinding2(CardView rootCard, TextView titleText) {
        this.rootCard = rootCard;
        this.titleText = titleText;
    }

    public static CardTextBinding2 bind(View rootView) {
        // There is only one lookup, so the error path uses the constant id directly instead of
        // tracking which lookup failed.
        TextView titleText = ViewBindings.findChildViewById(rootView, 2131362268);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(2131362268);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast to CardView runs only after the title is found, so a missing title is reported
        // before a wrong root type is.
        return new CardTextBinding2((CardView) rootView, titleText);
    }

    public static CardTextBinding2 inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static CardTextBinding2 inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout;
        layout = 2131558531;
        // Inflating against parent without attaching gives the root layout params from parent.
        // Attachment is left to the flag below.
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
