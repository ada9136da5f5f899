/*
 * Binds a LinearLayout root that holds one ProgressBar. Inflate loads and optionally attaches the
 * layout, and bind resolves the bar, exposing it as progressBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

public final class ProgressLinearBinding {
    private final LinearLayout rootView;
    public final ProgressBar progressBar;

    private ProgressLinearBinding(LinearLayout linearLayout, ProgressBar progressBar) {
        this.rootView = linearLayout;
        this.progressBar = progressBar;
    }

    /**
     * If no view has the id, a NullPointerException carries its resource name. The root is cast to
     * LinearLayout only after the bar is found.
     */
    public static ProgressLinearBinding bind(View view) {
        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, 2131362894);
        if (progressBar != null) {
            return new ProgressLinearBinding((LinearLayout)view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362894)));
    }

    public static ProgressLinearBinding inflate(LayoutInflater layoutInflater) {
        return ProgressLinearBinding.inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true calls addView on viewGroup, so viewGroup must not be null in that case.
     */
    public static ProgressLinearBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558471, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ProgressLinearBinding.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
