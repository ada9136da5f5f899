/*
 * Wraps a layout whose root is itself a TextView, exposing that one view as both rootView and
 * textView. Inflation delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private TextViewBinding(TextView rootTextView, TextView textView) {
        this.rootView = rootTextView;
        this.textView = textView;
    }

    /**
     * A null view throws a NullPointerException naming rootView. A non-TextView root fails the
     * cast with a ClassCastException.
     */
    public static TextViewBinding bind(View view) {
        if (view != null) {
            view = (TextView)view;
            // The same view fills both fields, so textView and getRootView return one object.
            return new TextViewBinding((TextView)view, (TextView)view);
        }
        throw new NullPointerException("rootView");
    }

    public static TextViewBinding inflate(LayoutInflater layoutInflater) {
        return TextViewBinding.inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, because the view is added to it directly.
     */
    public static TextViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558801, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return TextViewBinding.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public TextView getRootView() {
        return this.rootView;
    }
}
