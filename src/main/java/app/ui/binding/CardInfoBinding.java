/*
 * Wraps an inflated card layout so callers get typed references to its title, icon and two text
 * views without looking them up again. Both inflate overloads inflate the layout and pass it to
 * bind, which is the only caller of the private constructor. bind checks each required child in a
 * fixed order and throws NullPointerException naming the first missing id. The root view is itself
 * the card, so rootView and card hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class CardInfoBinding {

    private final CardView rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    private CardInfoBinding(
            CardView rootView,
            TextView title,
            ImageView icon,
            CardView card,
            TextView primaryText,
            TextView secondaryText
    ) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.card = card;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static CardInfoBinding bind(@NonNull View view) {
        View v = view;

        // id is reassigned before each lookup, so on failure it still holds the id that returned
        // null; for example, if the title is found but the icon is not, the message names the
        // icon's id.
        int id = 2131362100;
        TextView title = ViewBindings.findChildViewById(v, id);
        if (title != null) {
            id = 2131362293;
            ImageView icon = ViewBindings.findChildViewById(v, id);
            if (icon != null) {
                // The card is the root view itself, so it is cast rather than looked up. A root of
                // another type throws ClassCastException here, but only after the title and icon
                // were found.
                CardView card = (CardView) v;

                id = 2131363075;
                TextView primaryText = ViewBindings.findChildViewById(v, id);
                if (primaryText != null) {
                    id = 2131363103;
                    TextView secondaryText = ViewBindings.findChildViewById(v, id);
                    if (secondaryText != null) {
                        return new CardInfoBinding(
                                card,
                                title,
                                icon,
                                card,
                                primaryText,
                                secondaryText
                        );
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(v.getResources().getResourceName(id)));
    }

    @NonNull
    public static CardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardInfoBinding inflate(@NonNull LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent without adding the view. The next line attaches it only when asked, and then
        // parent must be non-null or addView throws NullPointerException.
        View v = inflater.inflate(2131558701, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public CardView getRootLayout() {
        return rootView;
    }
}
