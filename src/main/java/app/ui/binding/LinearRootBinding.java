/*
 * Wraps a layout whose root is a LinearLayout and binds no children, so bind only null-checks and
 * casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * View Binding макета, корень которого — {@link LinearLayout} без привязанных дочерних view.
 */
public final class LinearRootBinding {
    private final LinearLayout root;

    private LinearRootBinding(LinearLayout root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public LinearLayout getRootLayout() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's own layout_ attributes get no container to build
     * params from.
     */
    public static LinearRootBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static LinearRootBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558805, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of another class throws ClassCastException. A null root has already been rejected
        // with a NullPointerException whose message is just "rootView".
        return new LinearRootBinding((LinearLayout) rootView);
    }
}
