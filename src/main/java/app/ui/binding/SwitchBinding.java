/*
 * Binds a LinearLayout root holding a FrameLayout, a SwitchCompat, a title TextView, an inner
 * LinearLayout, a subtitle TextView and a button. Both inflate overloads end in bind. Bind
 * resolves the six children in a fixed order and builds the binding only when all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;

public final class SwitchBinding {
    private final LinearLayout rootView;
    public final AppCompatButton button;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final SwitchCompat switchCompat;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The parameter order follows bind's lookup order, not the field declaration order. A new
     * child must go in matching positions here and at the one call in bind.
     */
    private SwitchBinding(LinearLayout rootLayout, FrameLayout frameLayout, SwitchCompat switchCompat, TextView titleView, LinearLayout linearLayout, TextView subtitleView, AppCompatButton appCompatButton) {
        this.rootView = rootLayout;
        this.frameLayout = frameLayout;
        this.switchCompat = switchCompat;
        this.titleView = titleView;
        this.linearLayout = linearLayout;
        this.subtitleView = subtitleView;
        this.button = appCompatButton;
    }

    /**
     * Ids are checked in this order: frameLayout, switchCompat, titleView, linearLayout,
     * subtitleView, button. If, say, the title and the ids before it are found but the inner
     * LinearLayout is not, that LinearLayout id's resource name goes into the NullPointerException
     * and the subtitle and button are not searched.
     */
    public static SwitchBinding bind(View view) {
        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, 2131362626);
        if (frameLayout != null) {
            // The cast to SwitchCompat comes before the null check, so a different switch class
            // under this id fails with a ClassCastException.
            SwitchCompat switchCompat = (SwitchCompat)ViewBindings.findChildViewById(view, 2131362627);
            if (switchCompat != null) {
                TextView titleView = (TextView)ViewBindings.findChildViewById(view, 2131362635);
                if (titleView != null) {
                    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131362636);
                    if (linearLayout != null) {
                        TextView subtitleView = (TextView)ViewBindings.findChildViewById(view, 2131362658);
                        if (subtitleView != null) {
                            AppCompatButton appCompatButton = (AppCompatButton)ViewBindings.findChildViewById(view, 2131362660);
                            if (appCompatButton != null) {
                                // The root is cast to LinearLayout only after every child is
                                // found.
                                return new SwitchBinding((LinearLayout)view, frameLayout, switchCompat, titleView, linearLayout, subtitleView, appCompatButton);
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362660)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362658)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362636)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362635)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362627)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362626)));
    }

    public static SwitchBinding inflate(LayoutInflater layoutInflater) {
        return SwitchBinding.inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies layout params only. attachToParent true requires a non-null viewGroup
     * for addView.
     */
    public static SwitchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558473, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return SwitchBinding.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
