/*
 * Binds a LinearLayout root to a RatingBar and a title text, found by R.id.rating_bar and
 * R.id.title_text, and also exposes the root as container. inflate and inflateAttached inflate the
 * layout and delegate to bind, which is the only caller of the private constructor.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * View Binding макета со шкалой рейтинга и текстовым полем.
 */
public final class RatingBinding {
    private final LinearLayout root;
    /**
     * Same object as root.
     */
    public final LinearLayout container;
    public final RatingBar ratingBar;
    public final TextView titleText;

    /**
     * Positional order is root, ratingBar, container, titleText, which differs from the field
     * order; keep call sites in this order.
     */
    private RatingBinding(LinearLayout root, RatingBar ratingBar, LinearLayout container, TextView titleText) {
        this.root = root;
        this.ratingBar = ratingBar;
        this.container = container;
        this.titleText = titleText;
    }

    public View getRoot() {
        return root;
    }

    public LinearLayout getRootLayout() {
        return root;
    }

    public static RatingBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static RatingBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558475, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RatingBinding bind(View rootView) {
        int id;
        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.rating_bar);
        if (ratingBar == null) {
            id = R.id.rating_bar;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Cast between the two lookups: a wrong root class throws ClassCastException after
        // rating_bar is checked but before title_text is.
        LinearLayout container = (LinearLayout) rootView;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            id = R.id.title_text;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Casts rootView again for root, so root and container end up as the same reference.
        return new RatingBinding((LinearLayout) rootView, ratingBar, container, titleText);
    }
}
