/*
 * Binds a LinearLayout root holding a SearchView. The linearLayout field and rootView are the same
 * object. Inflation delegates to bind, which needs the SearchView to be present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import androidx.viewbinding.ViewBindings;

public final class SearchLinearBinding {
    private final LinearLayout rootView;
    public final LinearLayout linearLayout;
    public final SearchView searchView;

    private SearchLinearBinding(LinearLayout rootLayout, LinearLayout linearLayout, SearchView searchView) {
        this.rootView = rootLayout;
        this.linearLayout = linearLayout;
        this.searchView = searchView;
    }

    public static SearchLinearBinding bind(View view) {
        // The root is cast before the child lookup. A non-LinearLayout root therefore fails with a
        // ClassCastException even when the SearchView exists.
        LinearLayout linearLayout = (LinearLayout)view;
        SearchView searchView = (SearchView)ViewBindings.findChildViewById(view, 2131362906);
        if (searchView != null) {
            // The root is passed as both the root and the linearLayout field.
            return new SearchLinearBinding(linearLayout, linearLayout, searchView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362906)));
    }

    public static SearchLinearBinding inflate(LayoutInflater layoutInflater) {
        return SearchLinearBinding.inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true calls addView on viewGroup, so viewGroup must be non-null in that case.
     */
    public static SearchLinearBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558799, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return SearchLinearBinding.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
