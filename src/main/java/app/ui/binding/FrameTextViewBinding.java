/*
 * Binds a FrameLayout root holding a single TextView, kept in the field textView. The inflate
 * overloads load the layout, optionally add it to a parent, and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FrameTextViewBinding {
    private final FrameLayout rootView;
    public final TextView textView;

    private FrameTextViewBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.textView = textView;
    }

    /**
     * The TextView is found under a different id than in FrameTextBinding, so the two bindings are
     * not interchangeable. A missing id throws a NullPointerException carrying its resource name.
     */
    public static FrameTextViewBinding bind(View view) {
        TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362380);
        if (textView != null) {
            return new FrameTextViewBinding((FrameLayout)view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362380)));
    }

    public static FrameTextViewBinding inflate(LayoutInflater layoutInflater) {
        return FrameTextViewBinding.inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation. attachToParent true requires a
     * non-null viewGroup.
     */
    public static FrameTextViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558552, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FrameTextViewBinding.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
