/*
 * Inflates or adopts a card layout and keeps typed references to its root card, one image and one
 * label. Both inflate overloads end in bind, which looks up the two children by resource id
 * beneath the root. It throws a NullPointerException naming the first id it cannot find, and
 * builds the holder only when both exist; because the fields are final, a holder always points at
 * one fixed view tree.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

public final class CardImageTextBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView cardLabel;

    private CardImageTextBinding(@NonNull MaterialCardView rootView, @NonNull ImageView cardImage,
                                 @NonNull TextView cardLabel) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.cardLabel = cardLabel;
    }

    /**
     * Returns the same object as getRoot, typed only as View, for callers that just need a plain
     * View.
     */
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardImageTextBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false so it can supply layout params
        // while the view stays detached; attaching is done in the next step, so the view is added
        // at most once.
        View root = inflater.inflate(2131558832, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardImageTextBinding bind(@NonNull View rootView) {
        int id;
        id = 2131363047;
        ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (cardImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = 2131363053;
        TextView cardLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardLabel == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new CardImageTextBinding((MaterialCardView) rootView, cardImage, cardLabel);
    }
}
