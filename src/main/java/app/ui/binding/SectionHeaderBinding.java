/*
 * Binds a section header whose LinearLayout root holds a title text and a divider view. bind looks
 * up the title, then the divider, and throws a NullPointerException naming the first id it cannot
 * find. The divider is kept as a plain View, so any view class with that id is accepted.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SectionHeaderBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerView;

    private SectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                                 @NonNull View dividerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; attachment, when
        // requested, is the explicit addView below.
        View root = inflater.inflate(2131558526, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Each break skips the return and reaches the throw, with id holding the lookup that
        // failed.
        missingId: {
            id = 2131362247;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362248;
            // There is no cast here, so this lookup fails only when the id is absent, never
            // because of the view's class.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The root is cast last and throws ClassCastException if it is not a LinearLayout.
            return new SectionHeaderBinding((LinearLayout) rootView, titleText, dividerView);
        }
        // Example: if the title is found but the divider is not, id was last set to the divider's
        // id, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
