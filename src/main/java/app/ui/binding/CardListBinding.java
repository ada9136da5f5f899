/*
 * Binds a card layout whose root is a MaterialCardView containing one list view. bind checks that
 * the list exists, and the inflate methods build the layout before delegating to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class CardListBinding {
    public final MaterialCardView contentCard;

    public final ListView listView;

    private final MaterialCardView rootCard;

    private CardListBinding(MaterialCardView rootCard, MaterialCardView contentCard, ListView listView) {
        this.rootCard = rootCard;
        this.contentCard = contentCard;
        this.listView = listView;
    }

    public static CardListBinding bind(View rootView) {
        MaterialCardView contentCard;
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException before the list is checked.
        contentCard = (MaterialCardView) rootView;
        ListView listView = ViewBindings.findChildViewById(rootView, 2131362622);
        if (listView == null) {
            String missingId = rootView.getResources().getResourceName(2131362622);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is passed twice, making contentCard and rootCard the same view.
        return new CardListBinding(contentCard, contentCard, listView);
    }

    public static CardListBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static CardListBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout;
        layout = 2131558652;
        // With attachToRoot false the view comes back unattached. inflateAndAttach adds it itself,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRootCard();
    }

    public MaterialCardView getRootCard() {
        return rootCard;
    }
}
