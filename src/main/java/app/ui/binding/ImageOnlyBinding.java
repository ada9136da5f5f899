/*
 * Wraps the image_only layout, whose whole tree is a single ImageView, in a binding object. bind
 * does no child lookups: it casts the root and uses it as both root and image. The binding fails
 * only for a null root or one that is not an ImageView.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Parses the {@link ImageView} {@code image_only.xml} by id and exposes views as non-null fields.
 *
 * @see R.layout#image_only
 */
public final class ImageOnlyBinding {

    @NonNull
    private final ImageView root;

    /**
     * Same object as root.
     */
    @NonNull
    public final ImageView image;

    private ImageOnlyBinding(@NonNull ImageView root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ImageView getRootLayout() {
        return root;
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false so the ImageView itself is returned; attaching needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.image_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View rootView) {
        // Checked explicitly so that a null argument fails with a NullPointerException whose
        // message is rootView, before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ImageView image = (ImageView) rootView;

        // The same view fills both parameters.
        return new ImageOnlyBinding((ImageView) rootView, image);
    }
}
