/*
 * Binds an item layout whose root is a ConstraintLayout holding a card and two text views, and
 * exposes them as final fields. bind looks up the card, then the title, then the subtitle, stops
 * at the first missing one and throws NullPointerException naming its id. The inflate overloads
 * inflate the layout and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding4 {

    private final ConstraintLayout rootView;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    private CardItemBinding4(
            ConstraintLayout rootView,
            CardView card,
            TextView titleView,
            TextView subtitleView
    ) {
        this.rootView = rootView;
        this.card = card;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static CardItemBinding4 bind(@NonNull View view) {
        int id = 2131361974;

        // findChildViewById is generic, so this assignment inserts a cast: a view with this id
        // that is not a CardView throws ClassCastException rather than yielding null.
        CardView card = ViewBindings.findChildViewById(view, id);
        if (card != null) {
            id = 2131362997;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                id = 2131363011;
                TextView subtitleView = ViewBindings.findChildViewById(view, id);
                if (subtitleView != null) {
                    // The root is cast only here, after all three children were found, so a root
                    // that is not a ConstraintLayout fails late with ClassCastException.
                    return new CardItemBinding4(
                            (ConstraintLayout) view,
                            card,
                            titleView,
                            subtitleView
                    );
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens on the next line when
        // attachToParent is true, which then needs a non-null parent.
        View v = inflater.inflate(2131558843, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
