/*
 * Gives typed access to a LinearLayout row with a title TextView, a subtitle TextView and an
 * ImageView. The inflate overloads create the row and pass its root to bind. bind casts the root
 * first and then resolves the three children in order, throwing NullPointerException for the first
 * absent one. The contentLayout field is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ImageTextRowBinding {
    private final LinearLayout rootView;

    /**
     * Same LinearLayout instance as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    private ImageTextRowBinding(@NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.contentLayout = linearLayout2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.iconView = imageView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(2131558691, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The cast sits inside the labelled block but before any lookup, so a wrong root type
            // throws ClassCastException before any missing child is reported.
            LinearLayout linearLayout = (LinearLayout) rootView;

            // Lookups run title, subtitle, icon; the message names whichever of these is the first
            // one missing.
            id = 2131362870;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362871;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131362878;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // rootView and linearLayout are the same object, so getRoot and contentLayout return
            // the same view.
            return new ImageTextRowBinding((LinearLayout) rootView, linearLayout, titleView,
                    subtitleView, iconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
