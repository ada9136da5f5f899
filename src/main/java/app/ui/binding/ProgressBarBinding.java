/*
 * Binds a layout whose top element is itself a ProgressBar. bind null-checks and casts the root,
 * then stores it under both root and progressBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * View Binding макета, корнем которого служит сам {@link ProgressBar} без обёртки.
 */
public final class ProgressBarBinding {
    private final ProgressBar root;
    /**
     * Same object as root. findChildViewById never matches the view it searches from, so the root
     * is cast directly instead of being looked up by id.
     */
    public final ProgressBar progressBar;

    private ProgressBarBinding(ProgressBar root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    public View getRoot() {
        return root;
    }

    public ProgressBar getRootLayout() {
        return root;
    }

    public static ProgressBarBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ProgressBarBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558555, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressBarBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // One cast for each argument; a root of any other class throws ClassCastException.
        return new ProgressBarBinding((ProgressBar) rootView, (ProgressBar) rootView);
    }
}
