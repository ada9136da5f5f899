/*
 * Wraps a layout whose root is a bare FrameLayout and exposes no children. Inflate loads the
 * layout, optionally adds it to a parent, and bind stores the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FrameBinding {
    private final FrameLayout rootView;

    private FrameBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    /**
     * A null view throws a NullPointerException naming rootView. A non-FrameLayout root throws a
     * ClassCastException.
     */
    public static FrameBinding bind(View view) {
        if (view != null) {
            return new FrameBinding((FrameLayout)view);
        }
        throw new NullPointerException("rootView");
    }

    public static FrameBinding inflate(LayoutInflater layoutInflater) {
        return FrameBinding.inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, because addView is called on it directly.
     */
    public static FrameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558553, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FrameBinding.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
