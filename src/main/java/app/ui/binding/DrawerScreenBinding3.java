/*
 * Gives typed access to a screen whose root is a DrawerLayout, with one action button, a scroll
 * view and three FrameLayouts for header, body and footer. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves the five children in a fixed order and either
 * returns a fully populated binding or throws NullPointerException naming the first child it could
 * not find. Because every field is final and set once in the private constructor, a binding never
 * holds a partial set of views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

public final class DrawerScreenBinding3 {
    /**
     * The DrawerLayout passed to bind, returned by getRoot and getRootView.
     */
    private final DrawerLayout rootView;

    @NonNull
    public final FrameLayout bodyLayout;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final FrameLayout footerLayout;

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final ScrollView scrollView;

    private DrawerScreenBinding3(@NonNull DrawerLayout drawerLayout,
            @NonNull AppCompatButton appCompatButton, @NonNull FrameLayout frameLayout,
            @NonNull ScrollView scrollView, @NonNull FrameLayout frameLayout2,
            @NonNull FrameLayout frameLayout3) {
        this.rootView = drawerLayout;
        this.actionButton = appCompatButton;
        this.headerLayout = frameLayout;
        this.scrollView = scrollView;
        this.bodyLayout = frameLayout2;
        this.footerLayout = frameLayout3;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static DrawerScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerScreenBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is deferred to addView below, so a null parent is allowed only when
        // attachToParent is false.
        View root = inflater.inflate(2131558439, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerScreenBinding3 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The lookups run in this fixed order. For example, if the button and header are found but
        // the scroll view lookup returns null, id still holds the scroll view's id when the block
        // exits, and that id's name is what appears in the message.
        missingId: {
            id = 2131361919;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131361920;
            FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131361921;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131362217;
            FrameLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = 2131362397;
            FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed, so a wrong root type surfaces
            // as ClassCastException here rather than as a missing-view error.
            return new DrawerScreenBinding3((DrawerLayout) rootView, actionButton, headerLayout,
                    scrollView, bodyLayout, footerLayout);
        }
        // Reached only through a break, with id set to the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
