/*
 * Inflates a LinearLayout-rooted layout and binds its single required AppCompatTextView. bind
 * throws NullPointerException naming the resource if the text view is absent, and then casts the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding {

    private final LinearLayout rootView;

    public final AppCompatTextView labelText;


    /**
     * Private, so an instance exists only after bind has confirmed the text view is present.
     */
    private LinearTextBinding(
            LinearLayout rootView,
            AppCompatTextView labelText
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    public static LinearTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinearTextBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates unattached so this returns the layout's own root. Attaching, if requested, is
        // done by the next lines and needs a non-null parent.
        final View root = inflater.inflate(2131558718, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearTextBinding bind(View root) {
        int id;
        id = 2131362695;
        final AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The root cast is unchecked. A root that is not a LinearLayout throws here, after the
        // label check.
        return new LinearTextBinding((LinearLayout) root, labelText);
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
