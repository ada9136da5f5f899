/*
 * Binds a FrameLayout-rooted item with a title, an icon, a content row, a divider and a footer
 * text. bind resolves the five children in order and fails on the first one that is absent. Both
 * inflate paths end in bind, so callers always receive a complete binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FrameItemBinding {
    public final TextView titleText;

    public final ImageView iconImage;

    public final LinearLayout contentLayout;

    public final View divider;

    public final TextView footerText;

    private final FrameLayout rootLayout;

    private FrameItemBinding(FrameLayout rootLayout, TextView titleText, ImageView iconImage, LinearLayout contentLayout, View divider, TextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.footerText = footerText;
    }

    public static FrameItemBinding bind(View rootView) {
        int id;
        // Each branch reassigns id before its lookup. On failure, the value left in id identifies
        // the view that was not found; for example, a missing divider leaves the divider's id.
        id = 2131362100;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = 2131362294;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = 2131362930;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = 2131362937;
                    // The divider is kept as a plain View, so any view type with this id satisfies
                    // the lookup.
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = 2131363103;
                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                        if (footerText != null) {
                            // The cast to FrameLayout is done only on the success path, after all
                            // five children are found.
                            return new FrameItemBinding((FrameLayout) rootView, titleText, iconImage, contentLayout, divider, footerText);
                        }
                    }
                }
            }
        }
        // Converts the leftover id into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FrameItemBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static FrameItemBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout;
        layout = 2131558702;
        // Inflation never attaches directly. The flag decides below whether the root is added to
        // parent.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }
}
