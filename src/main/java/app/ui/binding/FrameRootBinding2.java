/*
 * Binds a layout that is a single FrameLayout with no children to look up. The same view is
 * exposed as both the private root and the public rootFrame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FrameRootBinding2 {
    private final FrameLayout rootLayout;
    public final FrameLayout rootFrame;

    private FrameRootBinding2(FrameLayout rootLayout, FrameLayout rootFrame) {
        this.rootLayout = rootLayout;
        this.rootFrame = rootFrame;
    }

    public static FrameRootBinding2 bind(View rootView) {
        // There are no child lookups to fail, so the only check is for a null root. The message
        // gives the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The same FrameLayout fills both fields; a root of another type throws
        // ClassCastException.
        return new FrameRootBinding2((FrameLayout) rootView, (FrameLayout) rootView);
    }

    public static FrameRootBinding2 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static FrameRootBinding2 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the new FrameLayout itself.
        View root = inflater.inflate(2131558782, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRootView() {
        return getRoot();
    }

    public FrameLayout getRoot() {
        return rootLayout;
    }
}
