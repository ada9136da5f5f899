/*
 * Binds a layout whose root is a DrawerLayout and exposes three required descendants plus the root
 * itself. bind looks up each child in a fixed order and stops at the first missing one, throwing a
 * NullPointerException with its resource name, so every field is non-null once a binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.core.common.views.InsetsFrameLayout;

/** View binding for a DrawerLayout with two frames and an inset frame. */
public final class DrawerFrameBinding {
    private final DrawerLayout rootLayout;

    public final FrameLayout topFrame;

    public final DrawerLayout drawerLayout;

    public final FrameLayout contentFrame;

    public final InsetsFrameLayout insetsLayout;

    private DrawerFrameBinding(
            DrawerLayout rootLayout,
            FrameLayout topFrame,
            DrawerLayout drawerLayout,
            FrameLayout contentFrame,
            InsetsFrameLayout insetsLayout
    ) {
        this.rootLayout = rootLayout;
        this.topFrame = topFrame;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.insetsLayout = insetsLayout;
    }

    public DrawerLayout getRootLayout() {
        return rootLayout;
    }

    public View getRoot() {
        return rootLayout;
    }

    public static DrawerFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DrawerFrameBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached; the attachToParent branch below adds it, so a true flag with a null
        // parent throws there.
        View root = inflater.inflate(2131558585, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static DrawerFrameBinding bind(View rootView) {
        // findChildViewById searches only the views beneath the root, never the root itself, which
        // is why the drawer is taken by a cast below instead of a lookup.
        FrameLayout topFrame = ViewBindings.findChildViewById(rootView, 2131362101);

        if (topFrame == null) {
            throwMissingView(2131362101, rootView);
        }

        // The root view is the drawer itself.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, 2131362217);

        if (contentFrame == null) {
            throwMissingView(2131362217, rootView);
        }

        InsetsFrameLayout insetsLayout = ViewBindings.findChildViewById(rootView, 2131362566);

        if (insetsLayout == null) {
            throwMissingView(2131362566, rootView);
        }

        // drawerLayout fills both the private root slot and the public drawerLayout field, so
        // getRoot, getRootLayout and drawerLayout all return one object.
        return new DrawerFrameBinding(
            drawerLayout,
            topFrame,
            drawerLayout,
            contentFrame,
            insetsLayout
        );
    }

    private static void throwMissingView(
            int id,
            View rootView
    ) {
        // getResourceName turns the numeric id into a readable name for the message; an id unknown
        // to these resources makes that call throw Resources.NotFoundException instead.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(
                        id
                )
        );
    }
}
