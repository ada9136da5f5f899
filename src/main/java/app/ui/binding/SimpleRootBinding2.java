/*
 * Wraps only the root view of a fixed layout with no referenced children. bind accepts an existing
 * root, and the inflate methods build a new one first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class SimpleRootBinding2 {
    private final View rootView;

    private SimpleRootBinding2(View rootView) {
        this.rootView = rootView;
    }

    public static SimpleRootBinding2 bind(View rootView) {
        // Null is refused here, and the constructor is reachable only through bind, so rootView is
        // never null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SimpleRootBinding2(rootView);
    }

    public static SimpleRootBinding2 inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static SimpleRootBinding2 inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout;
        layout = 2131558450;
        // The root is inflated unattached, and addView attaches it only when asked.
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
