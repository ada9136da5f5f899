/*
 * Gives typed access to a FrameLayout layout containing an ImageView and a TextView label. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up both children in
 * order and throws NullPointerException naming the first one it cannot find. Otherwise it casts
 * the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ImageLabelBinding {
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    private ImageLabelBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.iconView = imageView;
        this.labelView = textView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(2131558823, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageLabelBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The image is looked up before the label. If both are missing, only the image's id is
        // named, because the block exits at the first null.
        missingId: {
            id = 2131362994;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131362995;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; a non-FrameLayout root throws
            // ClassCastException here.
            return new ImageLabelBinding((FrameLayout) rootView, iconView, labelView);
        }
        // id holds whichever lookup failed last, so its resource name identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
