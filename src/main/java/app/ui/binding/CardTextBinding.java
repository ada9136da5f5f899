/*
 * Gives typed access to a card layout that holds one label. bind finds the label by id beneath the
 * root and reuses the root itself as cardContainer, so rootView and cardContainer always hold the
 * same CardView. The two inflate overloads differ only in whether a parent supplies layout params
 * and then receives the view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class CardTextBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView labelText;

    /** The root view itself. */
    @NonNull
    public final CardView cardContainer;

    private CardTextBinding(@NonNull CardView rootView, @NonNull TextView labelText,
                            @NonNull CardView cardContainer) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.cardContainer = cardContainer;
    }

    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params from that parent
        // without attaching it; the explicit addView below does the attaching.
        View root = inflater.inflate(2131558699, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardTextBinding bind(@NonNull View rootView) {
        int id;
        id = 2131362596;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // cardContainer and the first constructor argument are the same object, cast twice.
        CardView cardContainer = (CardView) rootView;
        return new CardTextBinding((CardView) rootView, labelText, cardContainer);
    }
}
