/*
 * Binds a LinearLayout root that contains a required RecyclerView, from either an existing root or
 * a freshly inflated layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class LinearRecyclerBinding {
    public final LinearLayout contentLayout;

    public final RecyclerView recyclerView;

    private final LinearLayout rootLayout;

    private LinearRecyclerBinding(LinearLayout rootLayout, LinearLayout contentLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    public static LinearRecyclerBinding bind(View rootView) {
        LinearLayout contentLayout;
        // The root is cast before the recycler lookup, so a root that is not a LinearLayout fails
        // with ClassCastException ahead of any missing-view check.
        contentLayout = (LinearLayout) rootView;
        // Only one child is required, so the error path repeats the constant id instead of keeping
        // a running id variable.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362401);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(2131362401);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The same root view fills both rootLayout and contentLayout.
        return new LinearRecyclerBinding(contentLayout, contentLayout, recyclerView);
    }

    public static LinearRecyclerBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static LinearRecyclerBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout;
        layout = 2131558530;
        // parent supplies layout params only. The root is added to it below when attachToParent is
        // set, and parent must then be non-null.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
