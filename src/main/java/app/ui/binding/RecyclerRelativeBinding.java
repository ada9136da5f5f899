/*
 * Binds a RelativeLayout root that contains a required RecyclerView, built either from an existing
 * root or by inflating the fixed layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRelativeBinding {
    public final RelativeLayout contentLayout;

    public final RecyclerView recyclerView;

    private final RelativeLayout rootLayout;

    private RecyclerRelativeBinding(RelativeLayout rootLayout, RelativeLayout contentLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    public static RecyclerRelativeBinding bind(View rootView) {
        RelativeLayout contentLayout;
        // The cast happens before the lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before the recycler is checked.
        contentLayout = (RelativeLayout) rootView;
        // With a single required child, the error path reuses this constant id instead of a
        // running id variable.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131361981);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(2131361981);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // contentLayout is passed for both rootLayout and contentLayout, so both fields refer to
        // the root view.
        return new RecyclerRelativeBinding(contentLayout, contentLayout, recyclerView);
    }

    public static RecyclerRelativeBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static RecyclerRelativeBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout;
        layout = 2131558529;
        // parent provides layout params only. addView below attaches the root when attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }
}
