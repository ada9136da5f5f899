/*
 * Binds a FrameLayout root to one text view found by the platform id android.R.id.title. inflate
 * and inflateAttached end in bind, which is the only caller of the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * View Binding минимального макета: корневая рамка с текстовым заголовком.
 */
public final class TitleBinding {
    private final FrameLayout root;
    public final TextView titleText;

    private TitleBinding(FrameLayout root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    public View getRoot() {
        return root;
    }

    public FrameLayout getRootLayout() {
        return root;
    }

    public static TitleBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static TitleBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558476, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleBinding bind(View rootView) {
        // The title must be a descendant of the root. findChildViewById does not match the root
        // itself, so a layout whose root carries this id fails the check.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, android.R.id.title);
        if (titleText == null) {
            int id = android.R.id.title;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Cast after the lookup; a root that is not a FrameLayout throws ClassCastException.
        return new TitleBinding((FrameLayout) rootView, titleText);
    }
}
