/*
 * Binds a RelativeLayout root holding a button and a RecyclerView. Inflate loads and optionally
 * attaches the layout, then bind checks both children and exposes them as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RelativeRecyclerBinding {
    private final RelativeLayout rootView;
    public final AppCompatButton button;
    public final RecyclerView recyclerView;

    private RelativeRecyclerBinding(RelativeLayout relativeLayout, AppCompatButton appCompatButton, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.button = appCompatButton;
        this.recyclerView = recyclerView;
    }

    /**
     * The button is resolved first, then the RecyclerView. If the button is missing, its id's
     * resource name is reported and the RecyclerView is not searched.
     */
    public static RelativeRecyclerBinding bind(View view) {
        AppCompatButton appCompatButton = (AppCompatButton)ViewBindings.findChildViewById(view, 2131362798);
        if (appCompatButton != null) {
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131362799);
            if (recyclerView != null) {
                // The root is cast to RelativeLayout only after both children are found.
                return new RelativeRecyclerBinding((RelativeLayout)view, appCompatButton, recyclerView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362799)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362798)));
    }

    public static RelativeRecyclerBinding inflate(LayoutInflater layoutInflater) {
        return RelativeRecyclerBinding.inflate(layoutInflater, null, false);
    }

    /**
     * The parent provides layout params only. It is added to only when attachToParent is true, in
     * which case viewGroup must not be null.
     */
    public static RelativeRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558670, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return RelativeRecyclerBinding.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
