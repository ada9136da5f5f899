/*
 * Holds typed references to the four required children of a RelativeLayout screen: a frame, two
 * buttons and a recycler list. bind looks each one up by id and throws if any is absent. Both
 * inflate methods create the layout and then route through bind, so every path returns a fully
 * populated binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ButtonRecyclerBinding {
    public final FrameLayout frameLayout;

    public final AppCompatButton firstButton;

    public final RecyclerView recyclerView;

    public final AppCompatButton secondButton;

    private final RelativeLayout rootLayout;

    private ButtonRecyclerBinding(RelativeLayout rootLayout, FrameLayout frameLayout, AppCompatButton firstButton, RecyclerView recyclerView, AppCompatButton secondButton) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.firstButton = firstButton;
        this.recyclerView = recyclerView;
        this.secondButton = secondButton;
    }

    public static ButtonRecyclerBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, and lookups stop at the first miss. When a branch
        // fails, id still holds the id of the view that was missing.
        id = 2131361952;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = 2131362124;
            AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton != null) {
                id = 2131362511;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = 2131362587;
                    AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondButton != null) {
                        // The root is cast only after all four children are found, so a root that
                        // is not a RelativeLayout throws ClassCastException here.
                        return new ButtonRecyclerBinding((RelativeLayout) rootView, frameLayout, firstButton, recyclerView, secondButton);
                    }
                }
            }
        }
        // Turns the leftover id into its resource name for the message. For example, a miss on the
        // third lookup reports the recycler's id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ButtonRecyclerBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static ButtonRecyclerBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout;
        layout = 2131558780;
        // The inflater takes layout params from parent but does not add the view. The flag below
        // decides whether the root is attached.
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
