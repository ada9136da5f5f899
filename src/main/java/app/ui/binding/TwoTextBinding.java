/*
 * Inflates a FrameLayout-rooted layout containing two TextViews and a LinearLayout row, and binds
 * them. bind finds the three children in ascending id order and throws NullPointerException naming
 * the first absent one. Only after all three pass does it cast the root and call the private
 * constructor, so a binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding {

    public final LinearLayout infoRow;

    public final TextView labelText;

    private final FrameLayout rootView;


    public final TextView valueText;

    /**
     * labelText and valueText share the TextView type, so swapping them here or in bind would
     * compile and bind the texts the wrong way round.
     */
    private TwoTextBinding(
            FrameLayout rootView,
            TextView labelText,
            TextView valueText,
            LinearLayout infoRow
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.infoRow = infoRow;
    }

    /**
     * Passes no parent, so the root is neither attached nor given parent layout params.
     */
    public static TwoTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TwoTextBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the return value the layout root. With true it would be the parent, and the
        // FrameLayout cast in bind would fail.
        final View root = inflater.inflate(2131558795, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoTextBinding bind(View root) {
        int id;
        id = 2131363112;
        // The first of three lookups; if it fails, the other two are never tried, so the message
        // names only this view.
        final TextView labelText = (TextView) ViewBindings.findChildViewById(root, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131363194;
        final TextView valueText = (TextView) ViewBindings.findChildViewById(root, id);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131363195;
        // The LinearLayout is a descendant found by id, unlike the container fields in
        // SeekBarBinding and TitleFrameBinding, which are the root itself.
        final LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (infoRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The root cast happens after all three child checks; a non-FrameLayout root throws
        // ClassCastException here.
        return new TwoTextBinding(
                (FrameLayout) root,
                labelText,
                valueText,
                infoRow
        );
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
