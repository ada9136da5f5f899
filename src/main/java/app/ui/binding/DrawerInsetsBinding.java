/*
 * Binds a layout whose root is a DrawerLayout holding an InsetsFrameLayout, a FrameLayout and a
 * TextView. The inflate overloads load the layout, optionally attach it to a parent, and hand it
 * to bind. Bind requires all three children and exposes them as public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mirotra.customer.core.common.views.InsetsFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class DrawerInsetsBinding {
    private final DrawerLayout rootView;
    public final InsetsFrameLayout insetsLayout;
    public final FrameLayout frameLayout;
    public final TextView textView;

    private DrawerInsetsBinding(DrawerLayout drawerLayout, InsetsFrameLayout insetsFrameLayout, FrameLayout frameLayout, TextView textView) {
        this.rootView = drawerLayout;
        this.insetsLayout = insetsFrameLayout;
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    /**
     * Looks up the InsetsFrameLayout, then the FrameLayout, then the TextView. The first id not
     * found throws a NullPointerException with that id's resource name, and later ids are not
     * searched.
     */
    public static DrawerInsetsBinding bind(View view) {
        // The cast comes before the null check. A view of another type under this id fails with a
        // ClassCastException instead of the missing-view message.
        InsetsFrameLayout insetsFrameLayout = (InsetsFrameLayout)ViewBindings.findChildViewById(view, 2131361936);
        if (insetsFrameLayout != null) {
            FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, 2131362217);
            if (frameLayout != null) {
                TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362396);
                if (textView != null) {
                    // The root is cast to DrawerLayout only once all three children are found.
                    return new DrawerInsetsBinding((DrawerLayout)view, insetsFrameLayout, frameLayout, textView);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362396)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362217)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361936)));
    }

    public static DrawerInsetsBinding inflate(LayoutInflater layoutInflater) {
        return DrawerInsetsBinding.inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation. attachToParent true adds the view
     * afterwards and requires a non-null viewGroup.
     */
    public static DrawerInsetsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558721, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return DrawerInsetsBinding.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public DrawerLayout getRootView() {
        return this.rootView;
    }
}
