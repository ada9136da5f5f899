/*
 * Keeps the root of a fixed layout that binds no child views. The root is either inflated here or
 * given to bind by the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class BareRootBinding {
    private final View rootView;

    private BareRootBinding(View rootView) {
        this.rootView = rootView;
    }

    public static BareRootBinding bind(View rootView) {
        // The private constructor is called only from here, so this null check means getRoot never
        // returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new BareRootBinding(rootView);
    }

    public static BareRootBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static BareRootBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout;
        layout = 2131558452;
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // attaching it. addView below attaches it only on request, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return rootView;
    }
}
