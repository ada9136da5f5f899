/*
 * Gives typed access to a LinearLayout row holding a SquareImageView and a caption TextView.
 * inflate creates the row and delegates to bind. bind resolves the image first and then the
 * caption, and throws NullPointerException naming the first id that is not found. Each returned
 * binding therefore holds non-null references to both children and to the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.core.common.views.SquareImageView;

public final class ImageRowBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView captionView;

    /**
     * Typed as SquareImageView, so the view found under its id must be of that class.
     */
    @NonNull
    public final SquareImageView photoView;

    private ImageRowBinding(@NonNull LinearLayout linearLayout,
            @NonNull SquareImageView squareImageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.photoView = squareImageView;
        this.captionView = textView;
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
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(2131558768, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageRowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Each null lookup jumps past the return to the error path; for example, a found image but
        // a missing caption leaves id at the caption's value.
        missingId: {
            id = 2131362772;
            SquareImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = 2131362774;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            // The cast happens only after both children are found; a non-LinearLayout root throws
            // ClassCastException.
            return new ImageRowBinding((LinearLayout) rootView, photoView, captionView);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
