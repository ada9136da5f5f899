/*
 * Binds a FrameLayout root that holds one RecyclerView. Both frameLayout and getRootView refer to
 * the same root object, so either can be used to reach it. Inflation delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerFrameBinding2 {
    private final FrameLayout rootView;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;

    private RecyclerFrameBinding2(FrameLayout rootLayout, RecyclerView recyclerView, FrameLayout frameLayout) {
        this.rootView = rootLayout;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Only the RecyclerView id is searched. If it is missing, a NullPointerException carries its
     * resource name.
     */
    public static RecyclerFrameBinding2 bind(View view) {
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131362692);
        if (recyclerView != null) {
            // The same root view is passed twice, so the frameLayout field and rootView hold one
            // object.
            return new RecyclerFrameBinding2((FrameLayout)view, recyclerView, (FrameLayout)view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362692)));
    }

    public static RecyclerFrameBinding2 inflate(LayoutInflater layoutInflater) {
        return RecyclerFrameBinding2.inflate(layoutInflater, null, false);
    }

    /**
     * The parent provides layout params only. attachToParent true requires a non-null viewGroup.
     */
    public static RecyclerFrameBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558723, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return RecyclerFrameBinding2.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
