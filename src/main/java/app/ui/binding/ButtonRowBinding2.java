/*
 * Wraps one inflated layout whose root is a RelativeLayout and exposes its title TextView and
 * AppCompatButton as fields. inflate builds the layout and passes it to bind, which finds each
 * child by ID and throws a NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding2 {
    private final RelativeLayout rootView;

    public final AppCompatButton actionButton;
    public final RelativeLayout containerLayout;
    public final TextView titleText;

    private ButtonRowBinding2(RelativeLayout root, TextView title, AppCompatButton button, RelativeLayout container) {
        this.rootView = root;
        this.titleText = title;
        this.actionButton = button;
        this.containerLayout = container;
    }

    public static ButtonRowBinding2 bind(View view) {
        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362165);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362165));
        }
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362167);
        if (button != null) {
            // The root is passed twice, so containerLayout and rootView are the same object. The
            // cast to RelativeLayout runs only after both lookups succeed.
            return new ButtonRowBinding2((RelativeLayout) view, title, button, (RelativeLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362167));
    }

    public static ButtonRowBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ButtonRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach is always false here so the inflater returns the new row rather than the parent.
        // Attaching is then done by hand, so attachToRoot true needs a non-null parent.
        View itemView = inflater.inflate(2131558516, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
