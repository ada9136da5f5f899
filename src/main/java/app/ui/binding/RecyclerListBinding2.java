/*
 * Wraps a RelativeLayout that contains one required RecyclerView, which bind looks up. The root
 * doubles as the container field, and both inflate overloads build the layout and pass it through
 * bind, so list is never null in a constructed binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding2 {
    public final RelativeLayout container;
    public final RecyclerView list;
    private final RelativeLayout rootLayout;

    private RecyclerListBinding2(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull RecyclerView recyclerView) {
        this.rootLayout = relativeLayout;
        this.container = relativeLayout2;
        this.list = recyclerView;
    }

    public static RecyclerListBinding2 bind(@NonNull View view) {
        RecyclerListBinding2 newInstance;
        // The root cast comes before the lookup, so an unexpected root type throws
        // ClassCastException before the RecyclerView is checked.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362818);
        if (recyclerView != null) {
            // rootLayout and container receive the same RelativeLayout, so anything done to one is
            // seen through the other.
            newInstance = new RecyclerListBinding2(relativeLayout, relativeLayout, recyclerView);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362818)));
        }
        return newInstance;
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent the inflated root gets no layout params from one. Callers placing it in
        // a container can use the three-argument form to get them.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558538, viewGroup, false);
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
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
