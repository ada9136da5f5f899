/*
 * Binds a card layout whose root is a CardView holding a SquareImageView and a caption. bind casts
 * the root first, then requires the image and the caption in that order, throwing
 * NullPointerException with the first missing id. The inflate overloads inflate the card and
 * delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.core.common.views.SquareImageView;

public final class SquareCardBinding {

    private final CardView rootView;
    @NonNull
    public final CardView card;
    @NonNull
    public final SquareImageView image;
    @NonNull
    public final TextView caption;

    private SquareCardBinding(
            CardView rootView,
            CardView card,
            SquareImageView image,
            TextView caption
    ) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.caption = caption;
    }

    @NonNull
    public static SquareCardBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root that is not a CardView fails with
        // ClassCastException even when both children are present.
        CardView root = (CardView) view;
        int id = 2131361978;
        // findChildViewById is generic, so a view with this id that is not a SquareImageView
        // throws ClassCastException here rather than yielding null.
        SquareImageView image = ViewBindings.findChildViewById(root, id);

        if (image != null) {
            id = 2131361980;
            TextView caption = ViewBindings.findChildViewById(root, id);
            if (caption != null) {
                // root is passed twice, so rootView and card are the same CardView.
                return new SquareCardBinding(root, root, image, caption);
            }
        }

        // id holds the caption's id only if the image was found; otherwise it still holds the
        // image's id, so the message names whichever was missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static SquareCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SquareCardBinding inflate(@NonNull LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        // parent only supplies layout params. The next line attaches the card when asked, which
        // needs a non-null parent.
        View v = inflater.inflate(2131558528, parent, false);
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
