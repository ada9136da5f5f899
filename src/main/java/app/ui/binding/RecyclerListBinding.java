/*
 * Binds a FrameLayout root to the RecyclerView it contains under R.id.recycler_list_view. inflate
 * and inflateAttached delegate to bind, which checks that child and then builds the object.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding макета: RecyclerView в обёртке FrameLayout (обе ссылки указывают на один FrameLayout).
 */
public final class RecyclerListBinding {
    private final FrameLayout root;
    /**
     * Same object as root; both are filled from the single container variable in bind.
     */
    public final FrameLayout container;
    public final RecyclerView recyclerView;

    /**
     * Argument order is root, recyclerView, container, not the field order.
     */
    private RecyclerListBinding(FrameLayout root, RecyclerView recyclerView, FrameLayout container) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public View getRoot() {
        return root;
    }

    public FrameLayout getRootLayout() {
        return root;
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static RecyclerListBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root bind needs, not the
        // parent.
        View root = inflater.inflate(2131558724, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding bind(View rootView) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_list_view);
        if (recyclerView == null) {
            int id = R.id.recycler_list_view;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Cast after the lookup, so an absent list is reported before a root that is not a
        // FrameLayout.
        FrameLayout container = (FrameLayout) rootView;
        return new RecyclerListBinding(container, recyclerView, container);
    }
}
