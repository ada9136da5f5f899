/*
 * Binds a FrameLayout root with one required TextView, exposed as the field text. Inflate
 * optionally attaches the root to a parent and then calls bind to resolve the child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding {
    private final FrameLayout rootView;
    public final TextView text;

    private FrameTextBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.text = textView;
    }

    /**
     * A missing TextView throws a NullPointerException whose message includes the id's resource
     * name. A root that is not a FrameLayout fails the cast only after the child was found.
     */
    public static FrameTextBinding bind(View view) {
        TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362379);
        if (textView != null) {
            return new FrameTextBinding((FrameLayout)view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362379)));
    }

    public static FrameTextBinding inflate(LayoutInflater layoutInflater) {
        return FrameTextBinding.inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null because addView is called on it.
     */
    public static FrameTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558551, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FrameTextBinding.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
