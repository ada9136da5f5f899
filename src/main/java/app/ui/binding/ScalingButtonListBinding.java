/*
 * Binds a RelativeLayout-rooted list entry with two ScalingButton controls in a bar, a card, an
 * icon, five text views and a divider. bind checks eleven child ids in a fixed nested order and
 * creates the binding only when all are found; otherwise it throws with the name of the first
 * absent view. The root itself is exposed both as contentLayout and through getRootLayout.
 * Inflation goes through inflateAndAttach and then bind, so inflated and existing roots are
 * checked the same way.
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

public final class ScalingButtonListBinding {
    public final ScalingButton primaryButton;

    public final ScalingButton secondaryButton;

    public final LinearLayout buttonBar;

    public final CardView cardView;

    /**
     * Refers to the root view itself, not a child. bind passes the root for both this field and
     * rootLayout.
     */
    public final RelativeLayout contentLayout;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView captionText;

    public final TextView footerText;

    /**
     * Typed as plain View, so any view with the divider id satisfies the final check.
     */
    public final View divider;

    private final RelativeLayout rootLayout;

    private ScalingButtonListBinding(RelativeLayout rootLayout, ScalingButton primaryButton, ScalingButton secondaryButton, LinearLayout buttonBar, CardView cardView, RelativeLayout contentLayout, ImageView iconImage, TextView titleText, TextView subtitleText, TextView valueText, TextView captionText, TextView footerText, View divider) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonBar = buttonBar;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.divider = divider;
    }

    public static ScalingButtonListBinding bind(View rootView) {
        int id;
        // The running id is set before each lookup and left unchanged on failure, so the error
        // below names exactly the view that was missing. For example, if both buttons and the bar
        // exist but the card does not, id is the card's id.
        id = 2131362019;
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
                        // The root cast sits midway through the chain and runs only after the
                        // first four lookups succeed. A root of another type throws
                        // ClassCastException here, before the remaining children are checked.
                        RelativeLayout contentLayout = (RelativeLayout) rootView;
                        id = 2131362499;
                        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            id = 2131362502;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = 2131362505;
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = 2131362506;
                                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                                    if (valueText != null) {
                                        id = 2131362509;
                                        TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                        if (captionText != null) {
                                            id = 2131362510;
                                            TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                            if (footerText != null) {
                                                id = 2131362937;
                                                View divider = ViewBindings.findChildViewById(rootView, id);
                                                if (divider != null) {
                                                    // contentLayout fills both the rootLayout and
                                                    // contentLayout positions.
                                                    return new ScalingButtonListBinding(contentLayout, primaryButton, secondaryButton, buttonBar, cardView, contentLayout, iconImage, titleText, subtitleText, valueText, captionText, footerText, divider);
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
        }
        // Reached from any of the eleven failed checks. The resource name of id is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScalingButtonListBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static ScalingButtonListBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout;
        layout = 2131558781;
        // parent contributes layout params only. The root joins parent through addView when
        // attachToParent is true, which requires parent to be non-null.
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
