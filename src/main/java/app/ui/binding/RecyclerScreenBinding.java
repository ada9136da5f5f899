/*
 * Binds the recycler_screen layout, a CoordinatorLayout holding a FloatingActionButton and a
 * RecyclerView, to typed fields. inflate builds the tree and calls bind. bind finds the button and
 * then the list by id, and throws a NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

/**
 * Parses the {@link CoordinatorLayout} {@code recycler_screen.xml} by id and exposes views as non-null
 * fields.
 *
 * @see R.layout#recycler_screen
 */
public final class RecyclerScreenBinding {

    @NonNull
    private final CoordinatorLayout root;

    /**
     * The Material Components floating action button, looked up under id fab.
     */
    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; only bind builds instances, after both lookups succeed.
     */
    private RecyclerScreenBinding(@NonNull CoordinatorLayout root, @NonNull FloatingActionButton fab,
                                  @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.fab = fab;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public CoordinatorLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false so the CoordinatorLayout root is returned; attaching afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerScreenBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup sets id and breaks out of this block; recyclerView is searched only
        // after fab has been found.
        missingId:
        {
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab);
            if (fab != null) {
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                if (recyclerView != null) {
                    // The root is cast to CoordinatorLayout only here, once both children are
                    // found.
                    return new RecyclerScreenBinding((CoordinatorLayout) rootView, fab, recyclerView);
                }
                id = R.id.recyclerView;
                break missingId;
            }
            id = R.id.fab;
        }
        // Example: with fab present but no recyclerView, id is R.id.recyclerView and the message
        // ends with id/recyclerView.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
