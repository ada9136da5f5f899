/*
 * Gives typed access to the views of one inflated row: a RelativeLayout root, a title TextView and
 * an AppCompatButton. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up each required child by id and throws NullPointerException naming the first one it
 * cannot find. The buttonLayout field is the root itself, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding {
    private final RelativeLayout rootView;

    /**
     * Holds the same RelativeLayout instance as rootView, because bind passes the root for both
     * constructor arguments.
     */
    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final TextView titleView;

    private ButtonRowBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView,
            @NonNull RelativeLayout relativeLayout2, @NonNull AppCompatButton appCompatButton) {
        this.rootView = relativeLayout;
        this.titleView = textView;
        this.buttonLayout = relativeLayout2;
        this.confirmButton = appCompatButton;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false so a parent can supply layout params
        // without the view being added yet; the explicit addView below does the attach, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(2131558514, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Every failed lookup breaks out of this labelled block to the error path below, so
        // reaching the return means all required children were found.
        missingId: {
            id = 2131362165;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = 2131363145;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            return new ButtonRowBinding(relativeLayout, titleView, relativeLayout, confirmButton);
        }
        // id still holds the lookup that failed, and getResourceName turns it into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
