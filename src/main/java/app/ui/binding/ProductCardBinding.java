/*
 * Binds a product card laid out in a ConstraintLayout and exposes three text views, an image and a
 * button. bind resolves the five children in a fixed order inside a labelled block. The first
 * missing one sends control to the shared throw that names it, and only a full set reaches the
 * constructor and the root cast.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirotra.customer.core.common.views.SquareImageView;

public final class ProductCardBinding {
    /**
     * These fields carry no nullness annotations, but the constructor is private and bind calls it
     * only after every lookup returned non-null, so no instance holds a null reference.
     */
    private final ConstraintLayout rootView;

    public final TextView priceText;

    public final TextView titleText;

    public final SquareImageView productImage;

    public final TextView subtitleText;

    public final AppCompatButton actionButton;

    private ProductCardBinding(ConstraintLayout rootView, TextView priceText, TextView titleText,
            SquareImageView productImage, TextView subtitleText, AppCompatButton actionButton) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.titleText = titleText;
        this.productImage = productImage;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so layout params come from the parent without attaching it;
        // the addView below attaches only when asked.
        View root = inflater.inflate(2131558776, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Each break skips the return at the end of this block and lands on the throw, with id
        // left at the lookup that failed.
        missingId: {
            id = 2131362165;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131362169;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362772;
            // Throws ClassCastException if the view with this id is not a SquareImageView; that
            // case never reaches the missing-view message.
            SquareImageView productImage = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = 2131362774;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363145;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a ConstraintLayout fails only after all
            // five children were found.
            return new ProductCardBinding((ConstraintLayout) rootView, priceText, titleText,
                    productImage, subtitleText, actionButton);
        }
        // Example: if the price, title, image and subtitle are found but the button is not, id was
        // last set to the button's id, so the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
