/*
 * Binds a LinearLayout-rooted layout with six required text descendants: two TextViews at the top,
 * two AppCompatTextView labels, and two more TextViews for a value and a total. Either inflate
 * overload builds the tree and hands its root to bind. bind looks up each view beneath the root in
 * field order and throws a NullPointerException naming the first id it cannot find. The private
 * constructor runs only when all six are present, so a returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

/** View binding for a LinearLayout holding labels and values. */
public final class ValueRowBinding {
    /**
     * The same instance that getRoot returns, typed as LinearLayout.
     */
    private final LinearLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final AppCompatTextView firstLabel;

    public final AppCompatTextView secondLabel;

    public final TextView valueText;

    public final TextView totalText;

    private ValueRowBinding(
            LinearLayout rootLayout,
            TextView titleText,
            TextView subtitleText,
            AppCompatTextView firstLabel,
            AppCompatTextView secondLabel,
            TextView valueText,
            TextView totalText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.valueText = valueText;
        this.totalText = totalText;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public View getRoot() {
        return rootLayout;
    }

    public static ValueRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ValueRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached so that the returned view is this layout's root; with attachToParent
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(2131558685, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ValueRowBinding bind(View rootView) {
        // If rootView is not a ViewGroup, every lookup yields null, so the title's id is the one
        // reported missing.
        TextView titleText = ViewBindings.findChildViewById(rootView, 2131362335);

        if (titleText == null) {
            throwMissingView(2131362335, rootView);
        }

        TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131362331);

        if (subtitleText == null) {
            throwMissingView(2131362331, rootView);
        }

        AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, 2131362332);

        if (firstLabel == null) {
            throwMissingView(2131362332, rootView);
        }

        // The declared type is enforced only by this assignment; a plain TextView under this id
        // would throw ClassCastException here.
        AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, 2131362350);

        if (secondLabel == null) {
            throwMissingView(2131362350, rootView);
        }

        TextView valueText = ViewBindings.findChildViewById(rootView, 2131362594);

        if (valueText == null) {
            throwMissingView(2131362594, rootView);
        }

        TextView totalText = ViewBindings.findChildViewById(rootView, 2131362824);

        if (totalText == null) {
            throwMissingView(2131362824, rootView);
        }

        // The LinearLayout cast is the last check; a root of another type fails here, after all
        // six lookups have succeeded.
        return new ValueRowBinding(
            (LinearLayout) rootView,
            titleText,
            subtitleText,
            firstLabel,
            secondLabel,
            valueText,
            totalText
        );
    }

    private static void throwMissingView(
            int id,
            View rootView
    ) {
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(
                        id
                )
        );
    }
}
