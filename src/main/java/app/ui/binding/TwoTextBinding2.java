/*
 * Binds the two_text layout, a FrameLayout holding two TextViews, to typed fields. inflate builds
 * the tree and calls bind. bind finds primaryText and then secondaryText by id, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

/**
 * Parses the {@link FrameLayout} {@code two_text.xml} by id and exposes views as non-null fields.
 *
 * @see R.layout#two_text
 */
public final class TwoTextBinding2 {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Private; only bind creates instances, after both views are found.
     */
    private TwoTextBinding2(@NonNull FrameLayout root, @NonNull TextView primaryText,
                            @NonNull TextView secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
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
    public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot is false so the FrameLayout root is returned rather than parent; attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding2 bind(@NonNull View rootView) {
        int id;
        // A failed lookup sets id and breaks out of this block, so secondaryText is searched only
        // after primaryText has been found.
        missingId:
        {
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.primaryText);
            if (primaryText != null) {
                TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondaryText);
                if (secondaryText != null) {
                    // The root is cast to FrameLayout only here, once both lookups have succeeded.
                    return new TwoTextBinding2((FrameLayout) rootView, primaryText, secondaryText);
                }
                id = R.id.secondaryText;
                break missingId;
            }
            id = R.id.primaryText;
        }
        // Example: a missing primaryText leaves id as R.id.primaryText, and the message ends with
        // id/primaryText.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
