/*
 * Binds a layout with no named children. bind rejects a null view and stores the given root in
 * both rootLayout and the public rootView field, so getRoot and rootView return the same object.
 * Both inflate overloads inflate the layout and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** View binding for a layout that consists of its root view only. */
public final class RootViewBinding {
    private final View rootLayout;

    public final View rootView;

    private RootViewBinding(
            View rootLayout,
            View rootView
    ) {
        this.rootLayout = rootLayout;
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootLayout;
    }

    public static RootViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RootViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(2131558487, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * No descendant lookup or cast happens here, so any non-null View is accepted as the root.
     */
    public static RootViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RootViewBinding(
            rootView,
            rootView
        );
    }
}
