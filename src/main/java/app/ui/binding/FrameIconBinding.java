/*
 * Binds the frame_icon layout, a FrameLayout holding an ImageView and a TextView, to typed fields.
 * The root serves as both root and container. bind therefore looks up only the icon and the label
 * by id, and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

/**
 * Parses the {@link FrameLayout} {@code frame_icon.xml} by id and exposes views as non-null fields.
 *
 * @see R.layout#frame_icon
 */
public final class FrameIconBinding {

    @NonNull
    private final FrameLayout root;

    /**
     * Same object as root; no id lookup backs it.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * Private; only bind creates instances, passing the same view for root and container.
     */
    private FrameIconBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
                             @NonNull ImageView icon, @NonNull TextView label) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static FrameIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false so the returned view is the FrameLayout root; with attachToParent
        // true it is added to parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.frame_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameIconBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException even when both ids exist.
        FrameLayout container = (FrameLayout) rootView;
        int id;
        missingId:
        {
            // The ids frameIcon and frameLabel differ from the field names icon and label; the
            // icon is looked up first.
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.frameIcon);
            if (icon != null) {
                TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.frameLabel);
                if (label != null) {
                    // container fills both the root and the container parameters.
                    return new FrameIconBinding(container, container, icon, label);
                }
                id = R.id.frameLabel;
                break missingId;
            }
            id = R.id.frameIcon;
        }
        // Example: an absent frameLabel leaves id as R.id.frameLabel, and the message ends with
        // id/frameLabel.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
