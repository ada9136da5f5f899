/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes its one required TextView
 * descendant as a public final field. Callers either inflate the layout through an inflate
 * overload, which always ends in bind, or hand an existing view to bind directly. bind checks the
 * child before any instance exists, so a built binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/** View binding for a FrameLayout holding a TextView. */
public final class CaptionFrameBinding {
    private final FrameLayout rootLayout;

    public final TextView captionText;

    private CaptionFrameBinding(
            FrameLayout rootLayout,
            TextView captionText
    ) {
        this.rootLayout = rootLayout;
        this.captionText = captionText;
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    public View getRoot() {
        return rootLayout;
    }

    public static CaptionFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CaptionFrameBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that this call returns the inflated root rather than the
        // parent, which bind needs; the parent still supplies layout params, and attaching happens
        // only in the branch below.
        View root = inflater.inflate(2131558764, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static CaptionFrameBinding bind(View rootView) {
        TextView captionText = ViewBindings.findChildViewById(rootView, 2131361874);

        if (captionText == null) {
            throwMissingView(2131361874, rootView);
        }

        // The cast throws ClassCastException when the root view is not a FrameLayout.
        return new CaptionFrameBinding(
            (FrameLayout) rootView,
            captionText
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
