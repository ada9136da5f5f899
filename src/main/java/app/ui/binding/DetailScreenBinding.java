/*
 * Gives typed access to a FrameLayout screen with a scroll view, several text fields, two images,
 * an inner FrameLayout and a row of actions. inflate creates the layout from one fixed resource
 * and always routes through bind, which looks up twelve children by ID in a set order and returns
 * only when every one is present. The first absent child stops the search with a
 * NullPointerException carrying its resource name, so later children are never checked in that
 * case. The root FrameLayout is held privately and returned by both getRoot and getRootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding {
    /**
     * Same object as the view passed to bind, and the only view here not found by ID.
     */
    private final FrameLayout rootView;

    public final FrameLayout detailContainer;
    public final TextView captionText;
    public final TextView footerText;
    public final TextView headerText;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final ScrollView scrollView;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout actionRow;
    public final TextView valueText;

    /**
     * Argument order must match the single call in bind. Swapping two arguments of the same type,
     * such as two of the TextViews, would still compile but put views in the wrong fields.
     */
    private DetailScreenBinding(FrameLayout root, ScrollView scroll, TextView title, TextView subtitle,
                                TextView header, ImageView primary, ImageView secondary,
                                TextView caption, FrameLayout detail, TextView value,
                                LinearLayout actions, TextView footer, TextView status) {
        this.rootView = root;
        this.scrollView = scroll;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.headerText = header;
        this.primaryImage = primary;
        this.secondaryImage = secondary;
        this.captionText = caption;
        this.detailContainer = detail;
        this.valueText = value;
        this.actionRow = actions;
        this.footerText = footer;
        this.statusText = status;
    }

    /**
     * Each lookup has its own null check, so the message names the exact missing ID. For example,
     * if only the footer is missing, the first ten lookups succeed, the exception reports the
     * footer's ID, and status is never searched.
     */
    public static DetailScreenBinding bind(View view) {
        ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(view, 2131362045);
        if (scroll == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362045));
        }
        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362796);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362796));
        }
        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131362797);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362797));
        }
        TextView header = (TextView) ViewBindings.findChildViewById(view, 2131362801);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362801));
        }
        ImageView primary = (ImageView) ViewBindings.findChildViewById(view, 2131362802);
        if (primary == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362802));
        }
        ImageView secondary = (ImageView) ViewBindings.findChildViewById(view, 2131362810);
        if (secondary == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362810));
        }
        TextView caption = (TextView) ViewBindings.findChildViewById(view, 2131362811);
        if (caption == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362811));
        }
        FrameLayout detail = (FrameLayout) ViewBindings.findChildViewById(view, 2131362812);
        if (detail == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362812));
        }
        TextView value = (TextView) ViewBindings.findChildViewById(view, 2131362814);
        if (value == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362814));
        }
        // The action row is looked up after the value text even though its ID is lower, so when
        // both are missing the value's ID is the one reported.
        LinearLayout actions = (LinearLayout) ViewBindings.findChildViewById(view, 2131362813);
        if (actions == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362813));
        }
        TextView footer = (TextView) ViewBindings.findChildViewById(view, 2131362815);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362815));
        }
        TextView status = (TextView) ViewBindings.findChildViewById(view, 2131362816);
        if (status != null) {
            // The root cast happens only after all twelve lookups, so a root of another type
            // surfaces as a ClassCastException only when every child was found.
            return new DetailScreenBinding((FrameLayout) view, scroll, title, subtitle, header, primary, secondary, caption, detail, value, actions, footer, status);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362816));
    }

    public static DetailScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated with attach false so the screen itself comes back. addView then attaches it
        // when asked, which requires parent to be non-null.
        View itemView = inflater.inflate(2131558771, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    public View getRoot() {
        return getRootView();
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
