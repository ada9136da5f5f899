/*
 * Binds a layout rooted in a ConstraintLayout that holds a ComposeView, a DrawerLayout and two
 * InsetsFrameLayout descendants. inflate always goes through bind, and bind resolves the four
 * children in declaration order, throwing for the first that is missing. Unlike
 * DrawerFrameBinding, the drawer here is a child found by id, not the root. Once constructed,
 * every public field is non-null, and getRoot and getRootLayout return the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.core.common.views.InsetsFrameLayout;

/**
 * View binding for a layout holding a ComposeView, a drawer and two inset frames.
 */
public final class DrawerScreenBinding2 {
    private final ConstraintLayout rootLayout;

    public final ComposeView composeView;

    public final DrawerLayout drawerLayout;

    public final InsetsFrameLayout topInsetsLayout;

    public final InsetsFrameLayout bottomInsetsLayout;

    private DrawerScreenBinding2(
            ConstraintLayout rootLayout,
            ComposeView composeView,
            DrawerLayout drawerLayout,
            InsetsFrameLayout topInsetsLayout,
            InsetsFrameLayout bottomInsetsLayout
    ) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.drawerLayout = drawerLayout;
        this.topInsetsLayout = topInsetsLayout;
        this.bottomInsetsLayout = bottomInsetsLayout;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public View getRoot() {
        return rootLayout;
    }

    public static DrawerScreenBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DrawerScreenBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false returns the new view itself rather than the parent,
        // which bind needs as its root.
        View root = inflater.inflate(2131558570, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static DrawerScreenBinding2 bind(View rootView) {
        // Lookups run in field order; if several children are missing, only the first one's name
        // appears in the exception.
        ComposeView composeView = ViewBindings.findChildViewById(rootView, 2131362024);

        if (composeView == null) {
            throwMissingView(2131362024, rootView);
        }

        DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, 2131362133);

        if (drawerLayout == null) {
            throwMissingView(2131362133, rootView);
        }

        // The generic lookup casts at this assignment, so a view of another class under this id
        // fails with ClassCastException here rather than with the missing-view message.
        InsetsFrameLayout topInsetsLayout = ViewBindings.findChildViewById(rootView, 2131362217);

        if (topInsetsLayout == null) {
            throwMissingView(2131362217, rootView);
        }

        InsetsFrameLayout bottomInsetsLayout = ViewBindings.findChildViewById(rootView, 2131362722);

        if (bottomInsetsLayout == null) {
            throwMissingView(2131362722, rootView);
        }

        // Casting the root to ConstraintLayout fails with ClassCastException for any other root
        // type.
        return new DrawerScreenBinding2(
            (ConstraintLayout) rootView,
            composeView,
            drawerLayout,
            topInsetsLayout,
            bottomInsetsLayout
        );
    }

    private static void throwMissingView(
            int id,
            View rootView
    ) {
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(
                        id
                )
        );
    }
}
