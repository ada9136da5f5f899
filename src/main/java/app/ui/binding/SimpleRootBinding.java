/*
 * Wraps a layout that needs no child lookups, holding only its root view. inflate inflates the
 * layout and passes the result to bind, which rejects a null view and wraps the rest.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class SimpleRootBinding {

    private final View view;

    private SimpleRootBinding(@NonNull View view) {
        this.view = view;
    }

    @NonNull
    public static SimpleRootBinding bind(@NonNull View view) {
        // Guards against a null argument despite the @NonNull annotation. The exception message
        // names rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new SimpleRootBinding(view);
    }

    @NonNull
    public static SimpleRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleRootBinding inflate(@NonNull LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        int layoutId = 2131558449;
        // parent only supplies layout params here. Attaching happens below, and only when
        // attachToParent is true.
        View v = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public View getRoot() {
        return view;
    }
}
