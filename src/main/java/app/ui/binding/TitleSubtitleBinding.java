/*
 * Binds a FrameLayout-rooted layout with two required TextView descendants, a title and then a
 * subtitle. Both inflate overloads lead into bind, which checks the title before the subtitle and
 * throws a NullPointerException naming the first missing one. Otherwise it returns a binding that
 * holds the cast root and both text views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/** View binding for a FrameLayout holding two TextViews. */
public final class TitleSubtitleBinding {
    private final FrameLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    private TitleSubtitleBinding(
            FrameLayout rootLayout,
            TextView titleText,
            TextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    public View getRoot() {
        return rootLayout;
    }

    public static TitleSubtitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleSubtitleBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // inflate is told not to attach so that its result is the new root, not the parent; the
        // optional attach follows.
        View root = inflater.inflate(2131558488, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static TitleSubtitleBinding bind(View rootView) {
        TextView titleText = ViewBindings.findChildViewById(rootView, 2131363066);

        if (titleText == null) {
            throwMissingView(2131363066, rootView);
        }

        // Reached only if the title was found, because throwMissingView always throws.
        TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131363067);

        if (subtitleText == null) {
            throwMissingView(2131363067, rootView);
        }

        // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
        return new TitleSubtitleBinding(
            (FrameLayout) rootView,
            titleText,
            subtitleText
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
