/*
 * Binds a NestedScrollView holding a title TextView and an AppCompatButton. inflate builds it from
 * one layout, and bind checks the title, casts the root, then checks the button, throwing a
 * NullPointerException that names the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding {
    private final NestedScrollView rootView;

    public final AppCompatButton actionButton;
    /**
     * Same object as rootView, since bind passes the cast root for both.
     */
    public final NestedScrollView scrollView;
    public final TextView titleText;

    private ScrollContentBinding(NestedScrollView root, TextView title, NestedScrollView scroll, AppCompatButton action) {
        this.rootView = root;
        this.titleText = title;
        this.scrollView = scroll;
        this.actionButton = action;
    }

    public static ScrollContentBinding bind(View view) {
        // The title uses the same ID as the title in ButtonRowBinding2, while the button's ID
        // differs from that class's button.
        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362165);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362165));
        }
        // Casting here, after the title check, means a root of another type that does have a title
        // fails with a ClassCastException before the button is looked up.
        NestedScrollView scroll = (NestedScrollView) view;
        AppCompatButton action = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363145);
        if (action != null) {
            return new ScrollContentBinding(scroll, title, scroll, action);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363145));
    }

    public static ScrollContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach false returns the scroll view itself. addView attaches it when asked, which needs
        // a non-null parent.
        View itemView = inflater.inflate(2131558515, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    public View getRoot() {
        return getRootView();
    }

    public NestedScrollView getRootView() {
        return this.rootView;
    }
}
