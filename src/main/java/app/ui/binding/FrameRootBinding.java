/*
 * Wraps a layout whose root is a FrameLayout and binds no children. bind checks the root for null
 * and exposes it twice: as the private root behind getRoot and getRootLayout, and as the public
 * field content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * View Binding макета, корень которого — {@link FrameLayout}; он же доступен как {@code content}.
 */
public final class FrameRootBinding {
    private final FrameLayout root;
    /**
     * Always the same object as root, since bind passes the one FrameLayout for both.
     */
    public final FrameLayout content;

    private FrameRootBinding(FrameLayout root, FrameLayout content) {
        this.root = root;
        this.content = content;
    }

    public View getRoot() {
        return root;
    }

    public FrameLayout getRootLayout() {
        return root;
    }

    public static FrameRootBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static FrameRootBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558556, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any class other than FrameLayout throws ClassCastException here.
        FrameLayout self = (FrameLayout) rootView;
        return new FrameRootBinding(self, self);
    }
}
