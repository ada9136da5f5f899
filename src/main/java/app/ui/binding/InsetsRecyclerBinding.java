/*
 * Binds a layout whose InsetsFrameLayout root holds a separator view, a RecyclerView and an
 * empty-state text. The root is also exposed as insetsLayout. bind finds each child by ID and
 * throws a NullPointerException naming the first missing one. inflate and inflateAttached inflate
 * the layout resource, optionally attach it, and return the result of bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.core.common.views.InsetsFrameLayout;

public final class InsetsRecyclerBinding {
    private final InsetsFrameLayout rootLayout;
    /**
     * Looked up as a plain View, so any view class is accepted under this ID.
     */
    public final View separatorView;
    public final RecyclerView recyclerView;
    public final InsetsFrameLayout insetsLayout;
    public final TextView emptyText;

    private InsetsRecyclerBinding(InsetsFrameLayout rootLayout, View separatorView,
                                  RecyclerView recyclerView, InsetsFrameLayout insetsLayout, TextView emptyText) {
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.recyclerView = recyclerView;
        this.insetsLayout = insetsLayout;
        this.emptyText = emptyText;
    }

    /**
     * id is written before each lookup so the failure path can name the view that was null. If the
     * empty-state text is missing, id is 2131362381 at the throw, the separator and RecyclerView
     * having already been found.
     */
    public static InsetsRecyclerBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362347;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = 2131362373;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root doubles as insetsLayout. A root that is not an InsetsFrameLayout throws
            // ClassCastException here, after the first two lookups.
            InsetsFrameLayout insetsLayout = (InsetsFrameLayout) rootView;

            id = 2131362381;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root fills both the private root and the public insetsLayout field.
            return new InsetsRecyclerBinding(insetsLayout, separatorView,
                    recyclerView, insetsLayout, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InsetsRecyclerBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static InsetsRecyclerBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the new root that bind expects.
        View root = inflater.inflate(2131558454, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRootView() {
        return getRoot();
    }

    public InsetsFrameLayout getRoot() {
        return rootLayout;
    }
}
