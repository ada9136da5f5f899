/*
 * Binds a row layout whose root is a FrameLayout, exposing a title, icon, subtitle, container,
 * divider and value view. bind looks these up one after another and returns a binding only when
 * all six exist; otherwise it throws NullPointerException with the resource name of the first
 * missing id. The inflate overloads inflate the row and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding {

    private final FrameLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayout container;
    /**
     * Declared as a plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView value;

    private ItemRowBinding(
            FrameLayout rootView,
            TextView title,
            ImageView icon,
            TextView subtitle,
            LinearLayout container,
            View divider,
            TextView value
    ) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.container = container;
        this.divider = divider;
        this.value = value;
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View view) {
        View root = view;
        // Reassigned before each lookup so that the exception at the end names the child that was
        // actually missing, for example the container's id when title, icon and subtitle were
        // found.
        int id = 2131362100;

        TextView title = ViewBindings.findChildViewById(root, id);
        if (title != null) {
            id = 2131362294;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                id = 2131362657;
                TextView subtitle = ViewBindings.findChildViewById(root, id);
                if (subtitle != null) {
                    id = 2131362930;
                    LinearLayout container = ViewBindings.findChildViewById(root, id);
                    if (container != null) {
                        id = 2131362937;
                        // The target type here is View, so this lookup can fail only by returning
                        // null, never by a ClassCastException.
                        View divider = ViewBindings.findChildViewById(root, id);
                        if (divider != null) {
                            id = 2131363103;
                            TextView value = ViewBindings.findChildViewById(root, id);
                            if (value != null) {
                                // The root is cast to FrameLayout only here, after all six
                                // children were found.
                                return new ItemRowBinding(
                                        (FrameLayout) root,
                                        title,
                                        icon,
                                        subtitle,
                                        container,
                                        divider,
                                        value
                                );
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
                                         ViewGroup parent,
                                         boolean attachToParent) {
        // parent only supplies layout params. The next line attaches the row, and that requires a
        // non-null parent when attachToParent is true.
        View v = inflater.inflate(2131558700, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, typed as FrameLayout.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }
}
