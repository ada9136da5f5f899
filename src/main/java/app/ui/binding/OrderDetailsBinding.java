/*
 * Binds a LinearLayout-rooted layout and exposes nine required descendants: a title
 * AppCompatTextView, header and content LinearLayouts, four more AppCompatTextView rows, a footer
 * LinearLayout and a footer TextView. inflate always ends in bind, and bind resolves the children
 * in field order, throwing a NullPointerException that names the first missing id. Any binding it
 * returns therefore has every field non-null. It shares most of its child ids with
 * OrderSummaryBinding.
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
public final class OrderDetailsBinding {
    /**
     * The root, cast from the view given to bind; both getRootLayout and getRoot return it.
     */
    private final LinearLayout rootLayout;

    public final AppCompatTextView titleText;

    public final LinearLayout headerLayout;

    public final LinearLayout contentLayout;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;

    public final LinearLayout footerLayout;

    public final TextView footerText;

    /**
     * Private so that instances come only from bind, after every view has been checked.
     */
    private OrderDetailsBinding(
            LinearLayout rootLayout,
            AppCompatTextView titleText,
            LinearLayout headerLayout,
            LinearLayout contentLayout,
            AppCompatTextView firstText,
            AppCompatTextView secondText,
            AppCompatTextView thirdText,
            AppCompatTextView fourthText,
            LinearLayout footerLayout,
            TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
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
     * With a null parent, the inflater has no parent to build layout params from, so the root's
     * layout_ attributes are not applied, and nothing is attached.
     */
    public static OrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderDetailsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that the call returns the inflated root rather than the parent;
        // attaching happens in the branch below.
        View root = inflater.inflate(2131558684, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Each lookup is followed by its own null check, and throwMissingView never returns normally,
     * so later lookups run only once the earlier ones have succeeded.
     */
    public static OrderDetailsBinding bind(View rootView) {
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131362118);

        if (titleText == null) {
            throwMissingView(2131362118, rootView);
        }

        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, 2131362119);

        if (headerLayout == null) {
            throwMissingView(2131362119, rootView);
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

        AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, 2131363099);

        if (fourthText == null) {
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

        // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new OrderDetailsBinding(
            (LinearLayout) rootView,
            titleText,
            headerLayout,
            contentLayout,
            firstText,
            secondText,
            thirdText,
            fourthText,
            footerLayout,
            footerText
        );
    }

    private static void throwMissingView(
            int id,
            View rootView
    ) {
        // getResourceName turns the numeric id into a readable package:type/entry name; if these
        // resources do not know the id, that call throws Resources.NotFoundException instead of
        // this exception.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(
                        id
                )
        );
    }
}
