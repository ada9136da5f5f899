/*
 * Binds an item layout rooted at a ConstraintLayout that holds a card, an image and five text
 * views. bind looks up the seven children one after another, each nested inside the success of the
 * one before, and builds the binding only when all are present. Callers either inflate the layout
 * through inflate or inflateAndAttach, or hand an existing root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ConstraintCardItemBinding {
    public final CardView cardView;

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView dateText;

    public final TextView statusText;

    private final ConstraintLayout rootLayout;

    private ConstraintCardItemBinding(ConstraintLayout rootLayout, CardView cardView, ImageView imageView, TextView titleText, TextView subtitleText, TextView priceText, TextView dateText, TextView statusText) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    public static ConstraintCardItemBinding bind(View rootView) {
        int id;
        // The lookups form a chain. id is overwritten before each one, so the first check that
        // fails leaves its id in place for the error below. For example, if the card and image are
        // found but the title is absent, id remains the title's id.
        id = 2131361974;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = 2131362006;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = 2131362088;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = 2131362089;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = 2131362476;
                        TextView priceText = ViewBindings.findChildViewById(rootView, id);
                        if (priceText != null) {
                            id = 2131363011;
                            TextView dateText = ViewBindings.findChildViewById(rootView, id);
                            if (dateText != null) {
                                id = 2131363033;
                                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                if (statusText != null) {
                                    // The root cast happens last, after every child is found. A
                                    // root that is not a ConstraintLayout raises
                                    // ClassCastException instead of the missing-view error.
                                    return new ConstraintCardItemBinding((ConstraintLayout) rootView, cardView, imageView, titleText, subtitleText, priceText, dateText, statusText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failure is reported as a NullPointerException carrying the resource name of the
        // first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ConstraintCardItemBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static ConstraintCardItemBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout;
        layout = 2131558844;
        // parent is used only for layout params here. Attachment is done by addView, so
        // attachToParent true with a null parent would throw.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
