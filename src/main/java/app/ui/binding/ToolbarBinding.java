/*
 * Binds a layout whose root is a Toolbar holding a LinearLayout. The Toolbar is exposed both as
 * the private root and as the public toolbar field. bind looks the LinearLayout up by ID and
 * throws a NullPointerException naming it if absent. The inflate methods inflate the layout
 * resource, optionally attach it, and call bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarBinding {
    private final Toolbar rootToolbar;
    public final Toolbar toolbar;
    public final LinearLayout contentLayout;

    private ToolbarBinding(Toolbar rootToolbar, Toolbar toolbar, LinearLayout contentLayout) {
        this.rootToolbar = rootToolbar;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    /**
     * The root is cast before id is set. Since the only break follows the assignment, id always
     * holds the content layout's ID when the exception is built.
     */
    public static ToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            // A root that is not a Toolbar throws ClassCastException here, before the lookup runs.
            Toolbar toolbar = (Toolbar) rootView;

            id = 2131363115;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The Toolbar root fills both the private root and the public toolbar field.
            return new ToolbarBinding(toolbar, toolbar, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ToolbarBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ToolbarBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the Toolbar root that bind expects.
        View root = inflater.inflate(2131558453, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRootView() {
        return getRoot();
    }

    public Toolbar getRoot() {
        return rootToolbar;
    }
}
