/*
 * Binds a FrameLayout root to a SwipeRefreshLayout and a FrameLayout content container, found by
 * R.id.refresh_layout and R.id.content. inflate and inflateAttached delegate to bind. bind looks
 * up content first, then the refresh layout, and builds the object only when both exist.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding макета с {@link SwipeRefreshLayout} и контейнером содержимого.
 */
public final class SwipeRefreshBinding {
    private final FrameLayout root;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Found among the descendants of root, so it can be any nested FrameLayout carrying
     * R.id.content; it is never the root itself.
     */
    public final FrameLayout content;

    /**
     * Parameters run root, content, refreshLayout, the reverse of the declaration order of the two
     * public fields.
     */
    private SwipeRefreshBinding(FrameLayout root, FrameLayout content, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.content = content;
        this.refreshLayout = refreshLayout;
    }

    public View getRoot() {
        return root;
    }

    public FrameLayout getRootLayout() {
        return root;
    }

    public static SwipeRefreshBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static SwipeRefreshBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558672, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwipeRefreshBinding bind(View rootView) {
        int id;
        // An absent content container is reported before an absent refresh layout.
        FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            id = R.id.content;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        if (refreshLayout == null) {
            id = R.id.refresh_layout;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast comes last; a root that is not a FrameLayout throws ClassCastException.
        return new SwipeRefreshBinding((FrameLayout) rootView, content, refreshLayout);
    }
}
