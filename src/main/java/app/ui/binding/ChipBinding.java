/*
 * Wraps a layout whose root view is a Chip. The inflate overloads load the layout resource,
 * optionally attach it to a parent, and pass the result to bind, which casts the root and keeps it
 * as the only held view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

public final class ChipBinding {
    private final Chip rootView;

    private ChipBinding(Chip rootView) {
        this.rootView = rootView;
    }

    /**
     * A null view is rejected with a NullPointerException naming rootView. A non-null view that is
     * not a Chip fails the cast with a ClassCastException.
     */
    public static ChipBinding bind(View view) {
        if (view != null) {
            return new ChipBinding((Chip)view);
        }
        throw new NullPointerException("rootView");
    }

    public static ChipBinding inflate(LayoutInflater layoutInflater) {
        return ChipBinding.inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed to LayoutInflater with attach set to false, so the parent can supply
     * layout params without adding the view. The view is added here only on request, which means a
     * true flag with a null viewGroup throws a NullPointerException.
     */
    public static ChipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558470, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ChipBinding.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public Chip getRootView() {
        return this.rootView;
    }
}
