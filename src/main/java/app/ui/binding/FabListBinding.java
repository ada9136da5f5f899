/*
 * Binds a RelativeLayout screen that must contain a button, a floating action button and a
 * RecyclerView, and exposes them as final fields. bind is the single place where the children are
 * found and checked, and both inflate overloads end there after inflating the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class FabListBinding {
    public final AppCompatButton button;
    public final FloatingActionButton fab;
    public final RecyclerView list;
    private final RelativeLayout rootLayout;

    private FabListBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatButton appCompatButton, @NonNull FloatingActionButton floatingActionButton, @NonNull RecyclerView recyclerView) {
        this.rootLayout = relativeLayout;
        this.button = appCompatButton;
        this.fab = floatingActionButton;
        this.list = recyclerView;
    }

    public static FabListBinding bind(@NonNull View view) {
        FabListBinding newInstance;
        // Only the first lookup relies on this starting value; later failures set i in their else
        // branches. For example, a missing RecyclerView reports 2131362848.
        int i = 2131362456;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362456);
        if (appCompatButton != null) {
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131362823);
            if (floatingActionButton != null) {
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362848);
                if (recyclerView != null) {
                    // The root is cast to RelativeLayout only after all three children are found.
                    // A wrong root type therefore shows up as ClassCastException, never as a
                    // missing-view message.
                    newInstance = new FabListBinding((RelativeLayout) view, appCompatButton, floatingActionButton, recyclerView);
                    return newInstance;
                }
                i = 2131362848;
            } else {
                i = 2131362823;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FabListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FabListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true, viewGroup must be non-null because addView is called on it directly.
        View inflate = layoutInflater.inflate(2131558788, viewGroup, false);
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
