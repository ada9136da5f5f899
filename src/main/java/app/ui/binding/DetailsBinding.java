/*
 * Turns the inflated details layout, whose root must be a NestedScrollView, into an object whose
 * public final fields point at its fourteen required child views. inflate and inflateAttached
 * inflate the layout resource and hand the root to bind, and bind can also be called on a root
 * obtained elsewhere. bind is the only caller of the private constructor. It looks each view up by
 * resource id in a fixed order and throws on the first one it cannot find, so a binding object
 * exists only when every field is non-null. The object keeps references only and adds no behaviour
 * of its own.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding прокручиваемой страницы с текстовыми полями, изображением и рейтингом.
 */
public final class DetailsBinding {
    /**
     * The inflated root; getRoot and getRootLayout both return this same object.
     */
    private final NestedScrollView root;
    public final LinearLayout headerPanel;
    public final LinearLayout contentPanel;
    /**
     * Field names do not always match the resource ids: titleText is bound from R.id.branch_header
     * and ratingBar from R.id.ratingBar3, so search by id when editing the layout.
     */
    public final TextView titleText;
    public final FrameLayout imageContainer;
    public final TextView nameText;
    public final TextView descriptionText;
    public final ImageView imageView;
    public final TextView priceText;
    public final FrameLayout footerContainer;
    public final TextView ratingLabel;
    public final TextView reviewCountText;
    public final TextView addressText;
    public final TextView phoneText;
    public final RatingBar ratingBar;

    private DetailsBinding(NestedScrollView root, LinearLayout headerPanel, LinearLayout contentPanel,
                           TextView titleText, FrameLayout imageContainer, TextView nameText,
                           TextView descriptionText, ImageView imageView, TextView priceText,
                           FrameLayout footerContainer, TextView ratingLabel, TextView reviewCountText,
                           TextView addressText, TextView phoneText, RatingBar ratingBar) {
        this.root = root;
        this.headerPanel = headerPanel;
        this.contentPanel = contentPanel;
        this.titleText = titleText;
        this.imageContainer = imageContainer;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.priceText = priceText;
        this.footerContainer = footerContainer;
        this.ratingLabel = ratingLabel;
        this.reviewCountText = reviewCountText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.ratingBar = ratingBar;
    }

    /**
     * Returns the root typed as plain View, for code that only needs to attach or detach it.
     */
    public View getRoot() {
        return root;
    }

    /**
     * Returns the same reference as getRoot, but typed as NestedScrollView so that scroll-specific
     * calls need no cast.
     */
    public NestedScrollView getRootLayout() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's own layout_ attributes have no container to build
     * layout params from; use inflateAttached when the parent's layout params matter.
     */
    public static DetailsBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static DetailsBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout's own root rather than the
        // parent. The parent is still passed so that the root gets layout params built from it.
        // Attaching is then done by addView below, and when attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(2131558806, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required view is absent the exception is thrown
        // after the root is already in the parent.
        return bind(root);
    }

    /**
     * Resolves every child in declaration order with ViewBindings.findChildViewById, which
     * searches the root's descendants but not the root itself. The first id that is not found
     * aborts the bind with a NullPointerException whose message carries the full resource name,
     * for example "Missing required view with ID: <package>:id/header_panel" when header_panel is
     * absent; later ids are not checked. A view found under an id but of another class fails its
     * cast with a ClassCastException instead.
     */
    public static DetailsBinding bind(View rootView) {
        // Holds the id only to build the error message of whichever check fails.
        int id;
        LinearLayout headerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header_panel);
        if (headerPanel == null) {
            id = R.id.header_panel;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        LinearLayout contentPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_panel);
        if (contentPanel == null) {
            id = R.id.content_panel;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.branch_header);
        if (titleText == null) {
            id = R.id.branch_header;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.image_container);
        if (imageContainer == null) {
            id = R.id.image_container;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.branch_name);
        if (nameText == null) {
            id = R.id.branch_name;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.branch_description);
        if (descriptionText == null) {
            id = R.id.branch_description;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.branch_image_view);
        if (imageView == null) {
            id = R.id.branch_image_view;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.branch_price_text);
        if (priceText == null) {
            id = R.id.branch_price_text;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.footer_container);
        if (footerContainer == null) {
            id = R.id.footer_container;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView ratingLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.rating_label);
        if (ratingLabel == null) {
            id = R.id.rating_label;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView reviewCountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.branch_rating_review_count);
        if (reviewCountText == null) {
            id = R.id.branch_rating_review_count;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.branch_address_text);
        if (addressText == null) {
            id = R.id.branch_address_text;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, R.id.branch_phone_text);
        if (phoneText == null) {
            id = R.id.branch_phone_text;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.ratingBar3);
        if (ratingBar == null) {
            id = R.id.ratingBar3;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast requires the layout's top element to be a NestedScrollView. Any other root
        // class throws ClassCastException here, after all fourteen children were found.
        return new DetailsBinding((NestedScrollView) rootView, headerPanel, contentPanel, titleText, imageContainer, nameText,
                descriptionText, imageView, priceText, footerContainer, ratingLabel, reviewCountText, addressText, phoneText, ratingBar);
    }
}
