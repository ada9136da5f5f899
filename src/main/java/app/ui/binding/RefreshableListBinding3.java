/*
 * Binds a FrameLayout holding a RecyclerView and a SwipeRefreshLayout, both required. bind finds
 * them in that order, setting i before each search. inflate always finishes in bind, so an
 * instance exists only if both views were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class RefreshableListBinding3 {
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;
    private final FrameLayout rootLayout;

    private RefreshableListBinding3(@NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = frameLayout;
        this.list = recyclerView;
        this.refresh = swipeRefreshLayout;
    }

    /**
     * Both lookups search the root's descendants by ID, so a RecyclerView nested inside the
     * SwipeRefreshLayout is still found.
     */
    public static RefreshableListBinding3 bind(@NonNull View view) {
        RefreshableListBinding3 newInstance;
        // i holds the ID about to be searched. If the refresh layout lookup fails, i has already
        // been set to 2131362834, so the message names that view.
        int i = 2131362045;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362045);
        if (recyclerView != null) {
            i = 2131362834;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131362834);
            if (swipeRefreshLayout != null) {
                newInstance = new RefreshableListBinding3((FrameLayout) view, recyclerView, swipeRefreshLayout);
                return newInstance;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RefreshableListBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RefreshableListBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z true requires a non-null viewGroup, since addView is called on it directly.
        View inflate = layoutInflater.inflate(2131558459, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
