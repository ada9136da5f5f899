/*
 * Binds a layout whose RelativeLayout root holds one RecyclerView. The root is also exposed as
 * contentLayout. bind looks the RecyclerView up by ID and throws a NullPointerException naming it
 * if absent. The inflate methods inflate the layout resource, optionally attach it, and call bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeRecyclerBinding2 {
    private final RelativeLayout rootLayout;
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;

    private RelativeRecyclerBinding2(RelativeLayout rootLayout, RelativeLayout contentLayout,
                                     RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * The root is cast before any ID is assigned. Because that step cannot break the block, id has
     * been set by the time the failure path reads it.
     */
    public static RelativeRecyclerBinding2 bind(View rootView) {
        int id;
        missingId: {
            // A root that is not a RelativeLayout throws ClassCastException here, before any
            // lookup.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = 2131362586;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // contentLayout fills both the private root and the public contentLayout field.
            return new RelativeRecyclerBinding2(contentLayout, contentLayout,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RelativeRecyclerBinding2 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static RelativeRecyclerBinding2 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind gets the new root and attaching is left to the caller's
        // flag.
        View root = inflater.inflate(2131558533, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRootView() {
        return getRoot();
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
