/*
 * Binds a RelativeLayout-rooted card screen with a title, two ScalingButton controls in a button
 * bar, an inner card, an icon, several text views and a divider. bind walks ten lookups in a fixed
 * order, each nested inside the previous success, so construction happens only when every child
 * exists. The inflate methods create the layout and hand the root to bind, making bind the one
 * place where the layout's required views are checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.core.common.views.ScalingButton;

public final class ScalingButtonCardBinding {
    public final TextView titleText;

    public final ScalingButton primaryButton;

    public final ScalingButton secondaryButton;

    public final LinearLayout buttonBar;

    public final CardView cardView;

    public final TextView captionText;

    public final ImageView iconImage;

    public final TextView labelText;

    public final TextView valueText;

    /**
     * Typed as plain View, so any widget carrying the divider id passes the lookup.
     */
    public final View divider;

    private final RelativeLayout rootLayout;

    private ScalingButtonCardBinding(RelativeLayout rootLayout, TextView titleText, ScalingButton primaryButton, ScalingButton secondaryButton, LinearLayout buttonBar, CardView cardView, TextView captionText, ImageView iconImage, TextView labelText, TextView valueText, View divider) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonBar = buttonBar;
        this.cardView = cardView;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.divider = divider;
    }

    public static ScalingButtonCardBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup. When a check fails, control drops out of the
        // nesting with id still set to that view's id. For example, a missing caption after five
        // successful lookups leaves the caption's id for the message.
        id = 2131361931;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = 2131362019;
            // findChildViewById is generic, so its result is assigned as a ScalingButton. A view
            // with this id but of another type fails with ClassCastException at this assignment
            // instead of being reported as missing.
            ScalingButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = 2131362020;
                ScalingButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    id = 2131362057;
                    LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
                    if (buttonBar != null) {
                        id = 2131362337;
                        CardView cardView = ViewBindings.findChildViewById(rootView, id);
                        if (cardView != null) {
                            id = 2131362339;
                            TextView captionText = ViewBindings.findChildViewById(rootView, id);
                            if (captionText != null) {
                                id = 2131362499;
                                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                if (iconImage != null) {
                                    id = 2131362505;
                                    TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                    if (labelText != null) {
                                        id = 2131362510;
                                        TextView valueText = ViewBindings.findChildViewById(rootView, id);
                                        if (valueText != null) {
                                            id = 2131362937;
                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                            if (divider != null) {
                                                // The RelativeLayout cast is the last step and is
                                                // reached only when all ten children were found.
                                                return new ScalingButtonCardBinding((RelativeLayout) rootView, titleText, primaryButton, secondaryButton, buttonBar, cardView, captionText, iconImage, labelText, valueText, divider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the leftover id into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScalingButtonCardBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static ScalingButtonCardBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout;
        layout = 2131558650;
        // parent is given so the inflated root gets matching layout params, but attachment is left
        // to addView. That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }
}
