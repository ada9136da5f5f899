/*
 * Binds a FrameLayout root with one child kept as an untyped View in contentView. Inflate loads
 * and optionally attaches the layout, then bind resolves the child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

public final class FrameViewBinding {
    public final View contentView;
    private final FrameLayout rootView;

    private FrameViewBinding(FrameLayout frameLayout, View view) {
        this.rootView = frameLayout;
        this.contentView = view;
    }

    /**
     * The child is not cast, so any widget under the id is accepted. If it is absent, a
     * NullPointerException carries the id's resource name.
     */
    public static FrameViewBinding bind(View view) {
        View contentView = ViewBindings.findChildViewById(view, 2131361999);
        if (contentView != null) {
            return new FrameViewBinding((FrameLayout)view, contentView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361999)));
    }

    public static FrameViewBinding inflate(LayoutInflater layoutInflater) {
        return FrameViewBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Attaching is done manually after inflation, and only when requested. A true flag with a null
     * viewGroup throws a NullPointerException.
     */
    public static FrameViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558472, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FrameViewBinding.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
