/*
 * Inflates a layout whose root is a FrameLayout holding one required AppCompatButton, and wraps
 * the root and that button in a holder with final references. Both inflate overloads end in bind,
 * which finds the button, throws if it is absent, and otherwise calls the private constructor.
 * Because of that, every instance refers to views of a single inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

public final class ButtonFrameBinding {

    public final AppCompatButton actionButton;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both arguments.
     */
    public final FrameLayout frame;

    private final FrameLayout rootView;


    private ButtonFrameBinding(
            FrameLayout rootView,
            FrameLayout frame,
            AppCompatButton actionButton
    ) {
        this.rootView = rootView;
        this.frame = frame;
        this.actionButton = actionButton;
    }

    /**
     * Passes a null parent and false, so the root gets no parent layout params and is never
     * attached to anything.
     */
    public static ButtonFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonFrameBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is given only so the root gets matching layout params. Attaching is done by
        // hand below, so root stays the inflated layout and not the parent. If attachToParent is
        // true while parent is null, addView throws.
        final View root = inflater.inflate(2131558717, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonFrameBinding bind(View root) {
        // This cast is unchecked and runs before the lookup, so a root of another type fails with
        // ClassCastException even when the button exists.
        final FrameLayout frame = (FrameLayout) root;
        int id;
        id = 2131362650;
        final AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
        if (actionButton == null) {
            // The message comes from getResourceName, so a failure names the missing view's
            // resource and not just its number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new ButtonFrameBinding(
                frame,
                frame,
                actionButton
        );
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
