/*
 * Inflates a card layout whose root is a CardView and binds twenty-two required descendant views
 * of mixed types: linear, grid and constraint layouts, image views, an image button, text views, a
 * nested CardView and a plain View. The inflate overloads create the tree, and bind then finds
 * each child in turn and throws on the first absent one. Only after all twenty-two succeed does
 * bind cast the root and build the holder through the private constructor. Callers read the public
 * final fields directly, and getRoot or getRootView returns the card itself for adding to a list
 * or container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.core.common.views.SquareImageView;

public final class ItemCardBinding {

    /**
     * Private and exposed through getRootView and getRoot, unlike the public child fields.
     */
    private final CardView rootCard;

    public final LinearLayout actionRow;

    public final ImageView icon;

    public final ImageView statusIcon;

    public final ImageButton menuButton;

    public final AppCompatTextView titleText;

    public final SquareImageView photo;

    /**
     * Found among the root's descendants, so it is a separate CardView nested inside rootCard and
     * not the root itself.
     */
    public final CardView badgeCard;

    public final AppCompatTextView subtitleText;

    public final TextView actionText;

    public final ImageView thumbnail;

    public final AppCompatTextView detailText;

    public final AppCompatTextView priceText2;

    public final ConstraintLayout contentLayout;

    public final TextView countText;

    public final LinearLayout bottomBar;

    public final ImageView badgeIcon;

    public final TextView nameText;

    public final LinearLayout header;

    public final TextView priceText;

    /**
     * Typed as a plain View, and bind assigns it without a cast, so any view type with that id is
     * accepted.
     */
    public final View divider;

    public final GridLayout gridLayout;

    public final LinearLayout footer;

    /**
     * The parameter order must match the argument order in bind exactly. Several neighbouring
     * parameters share a type (three ImageViews at the start, four AppCompatTextViews), so
     * swapping two of them would still compile and silently wire the wrong view to a field.
     */
    private ItemCardBinding(
            CardView rootCard,
            LinearLayout actionRow,
            ImageView icon,
            ImageView statusIcon,
            ImageButton menuButton,
            AppCompatTextView titleText,
            SquareImageView photo,
            CardView badgeCard,
            AppCompatTextView subtitleText,
            TextView actionText,
            ImageView thumbnail,
            AppCompatTextView detailText,
            AppCompatTextView priceText2,
            ConstraintLayout contentLayout,
            TextView countText,
            LinearLayout bottomBar,
            ImageView badgeIcon,
            TextView nameText,
            LinearLayout header,
            TextView priceText,
            View divider,
            GridLayout gridLayout,
            LinearLayout footer
    ) {
        this.rootCard = rootCard;
        this.actionRow = actionRow;
        this.icon = icon;
        this.statusIcon = statusIcon;
        this.menuButton = menuButton;
        this.titleText = titleText;
        this.photo = photo;
        this.badgeCard = badgeCard;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.thumbnail = thumbnail;
        this.detailText = detailText;
        this.priceText2 = priceText2;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.bottomBar = bottomBar;
        this.badgeIcon = badgeIcon;
        this.nameText = nameText;
        this.header = header;
        this.priceText = priceText;
        this.divider = divider;
        this.gridLayout = gridLayout;
        this.footer = footer;
    }

    /**
     * Inflates without a parent, so the card has no parent layout params until it is added
     * somewhere.
     */
    public static ItemCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * In a list adapter this is usually called with the list as parent and attachToParent false,
     * so the card takes the parent's layout params without being added twice.
     */
    public static ItemCardBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false here is what lets bind receive the card root; with true, inflate would
        // return the parent and the CardView cast would fail.
        final View root = inflater.inflate(2131558794, parent, false);
        if (attachToParent) {
            // This runs before bind, so if a required child is missing, the root has already been
            // added to parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs twenty-two lookups in ascending id order and stops at the first miss, so a layout
     * lacking both the action row and the footer reports only the action row.
     */
    public static ItemCardBinding bind(View root) {
        // One variable is reused for every lookup so that each error message can name the id that
        // just failed.
        int id;
        id = 2131361891;
        final LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (actionRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131361914;
        final ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131361915;
        final ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (statusIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362333;
        // An ImageButton cast; a view with this id of another ImageView-like type would throw
        // ClassCastException here instead of the null check reporting it.
        final ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(root, id);
        if (menuButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362335;
        final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362336;
        // SquareImageView comes from the shared views package, so the layout must declare that
        // exact class or a subclass for this cast to pass.
        final SquareImageView photo = (SquareImageView) ViewBindings.findChildViewById(root, id);
        if (photo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362337;
        final CardView badgeCard = (CardView) ViewBindings.findChildViewById(root, id);
        if (badgeCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362338;
        final AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362341;
        final TextView actionText = (TextView) ViewBindings.findChildViewById(root, id);
        if (actionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362343;
        final ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(root, id);
        if (thumbnail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362344;
        final AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362345;
        final AppCompatTextView priceText2 = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
        if (priceText2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362346;
        // The ConstraintLayout cast requires the constraintlayout library view, not a framework
        // layout.
        final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362349;
        final TextView countText = (TextView) ViewBindings.findChildViewById(root, id);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362546;
        final LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (bottomBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362601;
        final ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (badgeIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362662;
        final TextView nameText = (TextView) ViewBindings.findChildViewById(root, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362760;
        final LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362827;
        final TextView priceText = (TextView) ViewBindings.findChildViewById(root, id);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362937;
        // No cast is needed, since the field is typed View, and this is the only lookup here that
        // cannot throw ClassCastException.
        final View divider = ViewBindings.findChildViewById(root, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131363058;
        // Cast to the framework android.widget.GridLayout, so a GridLayout from another package
        // would fail here.
        final GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(root, id);
        if (gridLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131363184;
        final LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The root is cast to CardView only at this point, after every child lookup has passed.
        return new ItemCardBinding(
                (CardView) root,
                actionRow,
                icon,
                statusIcon,
                menuButton,
                titleText,
                photo,
                badgeCard,
                subtitleText,
                actionText,
                thumbnail,
                detailText,
                priceText2,
                contentLayout,
                countText,
                bottomBar,
                badgeIcon,
                nameText,
                header,
                priceText,
                divider,
                gridLayout,
                footer
        );
    }

    /**
     * Returns the concrete CardView type; getRoot below returns the same object as a plain View.
     */
    public CardView getRootView() {
        return rootCard;
    }

    public View getRoot() {
        return getRootView();
    }
}
