/*
 * Binds a LinearLayout-rooted layout with nine required descendants: a title, a content
 * LinearLayout, five AppCompatTextView rows, a footer LinearLayout and a footer TextView. Control
 * runs from either inflate overload into bind, which looks up each view beneath the root and
 * throws a NullPointerException naming the first id not found. Only when all nine are present does
 * it construct the binding. Compared with OrderDetailsBinding, it has no headerLayout and one more
 * row: fourthText uses an id of its own, and fifthText uses the id that OrderDetailsBinding binds
 * as fourthText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

/** View binding for a LinearLayout with several text rows and a footer. */
public final class OrderSummaryBinding {
    /**
     * The same object that getRoot returns, kept with its concrete LinearLayout type for callers
     * that need it.
     */
    private final LinearLayout rootLayout;

    public final AppCompatTextView titleText;

    public final LinearLayout contentLayout;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;

    public final AppCompatTextView fifthText;

    public final LinearLayout footerLayout;

    public final TextView footerText;

    /**
     * Only bind calls this, and only after each argument has been checked for null.
     */
    private OrderSummaryBinding(
            LinearLayout rootLayout,
            AppCompatTextView titleText,
            LinearLayout contentLayout,
            AppCompatTextView firstText,
            AppCompatTextView secondText,
            AppCompatTextView thirdText,
            AppCompatTextView fourthText,
            AppCompatTextView fifthText,
            LinearLayout footerLayout,
            TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public View getRoot() {
        return rootLayout;
    }

    /**
     * Creates an unattached view tree; no parent is given, so attachToParent must be false here.
     */
    public static OrderSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderSummaryBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false, inflate returns the layout's own root; bind relies on that to
        // cast it to LinearLayout and search beneath it.
        View root = inflater.inflate(2131558683, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Lookups search the root's children and their descendants, so the root itself is never
     * matched; a missing view ends the method at its own check.
     */
    public static OrderSummaryBinding bind(View rootView) {
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131362118);

        if (titleText == null) {
            throwMissingView(2131362118, rootView);
        }

        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131362741);

        if (contentLayout == null) {
            throwMissingView(2131362741, rootView);
        }

        AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, 2131362742);

        if (firstText == null) {
            throwMissingView(2131362742, rootView);
        }

        AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, 2131362743);

        if (secondText == null) {
            throwMissingView(2131362743, rootView);
        }

        AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, 2131363029);

        if (thirdText == null) {
            throwMissingView(2131363029, rootView);
        }

        AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, 2131363059);

        if (fourthText == null) {
            throwMissingView(2131363059, rootView);
        }

        AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, 2131363099);

        if (fifthText == null) {
            throwMissingView(2131363099, rootView);
        }

        LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, 2131363100);

        if (footerLayout == null) {
            throwMissingView(2131363100, rootView);
        }

        TextView footerText = ViewBindings.findChildViewById(rootView, 2131363130);

        if (footerText == null) {
            throwMissingView(2131363130, rootView);
        }

        // Every argument is non-null here, since a failed check leaves the method by exception
        // before this point.
        return new OrderSummaryBinding(
            (LinearLayout) rootView,
            titleText,
            contentLayout,
            firstText,
            secondText,
            thirdText,
            fourthText,
            fifthText,
            footerLayout,
            footerText
        );
    }

    private static void throwMissingView(
            int id,
            View rootView
    ) {
        // The id is resolved to its resource name for the message; that call can itself throw
        // Resources.NotFoundException for an id these resources do not contain.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(
                        id
                )
        );
    }
}
