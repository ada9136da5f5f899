/*
 * Gives a binding for a layout with no bound children. It keeps only the root view, obtained
 * either by inflating the fixed layout or by passing it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyRootBinding {
    private final View rootView;

    private EmptyRootBinding(View rootView) {
        this.rootView = rootView;
    }

    public static EmptyRootBinding bind(View rootView) {
        // bind rejects null explicitly, and the constructor is reached only from here, so getRoot
        // never returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyRootBinding(rootView);
    }

    public static EmptyRootBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static EmptyRootBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout;
        layout = 2131558451;
        // The root is inflated unattached, and addView below attaches it only on request.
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
