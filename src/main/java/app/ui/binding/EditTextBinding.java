/*
 * Inflates a FrameLayout-rooted layout and collects three required descendants: a RelativeLayout,
 * an AppCompatButton and an EditText. Both inflate overloads route through bind, which checks the
 * views in a fixed order and throws on the first one that is missing. As a result, a constructed
 * binding never holds a null view. The root is cast to FrameLayout only after all three lookups
 * succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

public final class EditTextBinding {

    public final EditText inputField;

    public final RelativeLayout inputLayout;

    private final FrameLayout rootView;


    public final AppCompatButton submitButton;

    /**
     * Private, so bind is the only place where instances are created and checked.
     */
    private EditTextBinding(
            FrameLayout rootView,
            RelativeLayout inputLayout,
            AppCompatButton submitButton,
            EditText inputField
    ) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
        this.inputField = inputField;
    }

    public static EditTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it. With
     * false, the caller adds getRoot() to a container later.
     */
    public static EditTextBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false returns the layout's own root, which bind needs.
        // With true it would return the parent.
        final View root = inflater.inflate(2131558666, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditTextBinding bind(View root) {
        int id;
        // The same id value is looked up for emptyLayout in ListPanelBinding.bind.
        id = 2131362045;
        final RelativeLayout inputLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
        // Lookups run in the order written, so when several views are absent only the first one,
        // here the RelativeLayout, is reported.
        if (inputLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362639;
        final AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362647;
        final EditText inputField = (EditText) ViewBindings.findChildViewById(root, id);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The root cast happens only here, after every lookup has succeeded. A non-FrameLayout
        // root with all children present therefore fails with ClassCastException instead of
        // NullPointerException.
        return new EditTextBinding(
                (FrameLayout) root,
                inputLayout,
                submitButton,
                inputField
        );
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
