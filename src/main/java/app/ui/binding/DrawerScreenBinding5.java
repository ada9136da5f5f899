/*
 * Binds a screen whose root is a DrawerLayout and exposes its content frame, nav host frame,
 * InsetsFrameLayout, overlay frame and sidebar as typed fields. bind looks up these children in a
 * fixed order and either returns a complete binding or throws NullPointerException naming the
 * first id it could not find. The root fills both rootView and drawer, so code may use either one
 * to reach the drawer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.core.common.views.InsetsFrameLayout;

public final class DrawerScreenBinding5 {

    private final DrawerLayout rootView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final FrameLayout navHostFrame;
    @NonNull
    public final InsetsFrameLayout insetsFrame;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final LinearLayout sidebarLayout;

    private DrawerScreenBinding5(
            DrawerLayout rootView,
            FrameLayout contentFrame,
            DrawerLayout drawer,
            FrameLayout navHostFrame,
            InsetsFrameLayout insetsFrame,
            FrameLayout overlayFrame,
            LinearLayout sidebarLayout
    ) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.drawer = drawer;
        this.navHostFrame = navHostFrame;
        this.insetsFrame = insetsFrame;
        this.overlayFrame = overlayFrame;
        this.sidebarLayout = sidebarLayout;
    }

    @NonNull
    public static DrawerScreenBinding5 bind(@NonNull View view) {
        // id tracks the lookup in progress, so the exception after the nested checks reports
        // exactly the missing child.
        int id = 2131361997;

        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
        if (contentFrame != null) {
            // The root view itself is the drawer.
            DrawerLayout root = (DrawerLayout) view;
            // The cast just above runs only once contentFrame has been found. A root that is not a
            // DrawerLayout therefore raises ClassCastException only when that first child exists,
            // and NullPointerException otherwise.
            id = 2131362217;
            FrameLayout navHostFrame = ViewBindings.findChildViewById(view, id);
            if (navHostFrame != null) {
                id = 2131362566;
                InsetsFrameLayout insetsFrame = ViewBindings.findChildViewById(view, id);
                if (insetsFrame != null) {
                    id = 2131362645;
                    FrameLayout overlayFrame = ViewBindings.findChildViewById(view, id);
                    if (overlayFrame != null) {
                        id = 2131362864;
                        LinearLayout sidebarLayout = ViewBindings.findChildViewById(view, id);
                        if (sidebarLayout != null) {
                            // root is passed twice, filling both rootView and drawer with the same
                            // DrawerLayout.
                            return new DrawerScreenBinding5(
                                    root,
                                    contentFrame,
                                    root,
                                    navHostFrame,
                                    insetsFrame,
                                    overlayFrame,
                                    sidebarLayout
                            );
                        }
                    }
                }
            }
        }

        // Only reached through a null lookup. For example, when the other four children are
        // present, the message carries the sidebar's resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DrawerScreenBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerScreenBinding5 inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        // parent only supplies layout params. Attaching is done on the next line, which needs a
        // non-null parent when attachToParent is true.
        View v = inflater.inflate(2131558649, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as DrawerLayout so callers can use drawer methods
     * without a cast.
     */
    @NonNull
    public DrawerLayout getRootLayout() {
        return rootView;
    }
}
