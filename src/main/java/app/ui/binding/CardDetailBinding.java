/*
 * Holds typed references to the views of one inflated card layout: a RelativeLayout root with a
 * header card, thumbnail, badge, price, subtitle, title, favorite button and divider. inflate and
 * inflateAttached inflate the layout resource and pass its root to bind, and bind can also be
 * called directly on a root that is already inflated. bind looks up each required child by ID and
 * builds the instance. If any lookup comes back null, it stops at once and throws a
 * NullPointerException naming the missing resource. All fields are final, so a binding keeps
 * pointing at the views it was built from.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mirotra.customer.core.common.views.ScalingImageButton;

public final class CardDetailBinding {
    /**
     * Backs getRoot. bind fills it with the same RelativeLayout that it stores in contentLayout.
     */
    private final RelativeLayout rootLayout;
    public final CardView headerCard;
    public final RelativeLayout contentLayout;
    public final ImageView thumbnailImage;
    public final TextView badgeText;
    public final TextView priceText;
    public final TextView subtitleText;
    public final ScalingImageButton favoriteButton;
    public final TextView titleText;
    public final View dividerView;

    private CardDetailBinding(RelativeLayout rootLayout, CardView headerCard,
                              RelativeLayout contentLayout, ImageView thumbnailImage,
                              TextView badgeText, TextView priceText, TextView subtitleText,
                              ScalingImageButton favoriteButton, TextView titleText, View dividerView) {
        this.rootLayout = rootLayout;
        this.headerCard = headerCard;
        this.contentLayout = contentLayout;
        this.thumbnailImage = thumbnailImage;
        this.badgeText = badgeText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.favoriteButton = favoriteButton;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    /**
     * Finds the children in a fixed order and writes each ID into id just before its lookup. A
     * break out of the labelled block therefore leaves id holding the ID that failed. For example,
     * if the badge lookup returns null, id is 2131362502 and the exception message ends with that
     * resource's name. The root is cast to RelativeLayout rather than looked up, so a root of
     * another type fails with ClassCastException.
     */
    public static CardDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362337;
            CardView headerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (headerCard == null) {
                break missingId;
            }

            // The root doubles as contentLayout. There is no lookup here, so id keeps the header
            // card's ID until the next step sets it.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = 2131362499;
            ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = 2131362502;
            TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = 2131362505;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131362506;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362508;
            ScalingImageButton favoriteButton = (ScalingImageButton) ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = 2131362509;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362937;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // contentLayout is passed twice: once as the private root and once as the public
            // field.
            return new CardDetailBinding(contentLayout, headerCard, contentLayout,
                    thumbnailImage, badgeText, priceText, subtitleText, favoriteButton,
                    titleText, dividerView);
        }
        // Reached only through a break. getResourceName turns the failing ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so the root gets no parent layout params and is never attached.
     */
    public static CardDetailBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Inflating against parent gives the root layout params that suit that parent. attachToRoot is
     * still false, so inflate returns the root itself rather than parent, and that root is what
     * bind needs. With attachToParent true, parent must be non-null for addView.
     */
    public static CardDetailBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558783, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same object as getRoot, typed as a plain View.
     */
    public View getRootView() {
        return getRoot();
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
