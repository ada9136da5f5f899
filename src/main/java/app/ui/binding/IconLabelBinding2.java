/*
 * Binds the icon_label layout, a LinearLayout holding an AppCompatImageView and a TextView, to
 * typed fields. inflate builds the tree and calls bind. bind finds the icon and then the text by
 * id, and throws a NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Parses the {@link LinearLayout} {@code icon_label.xml} by id and exposes views as non-null fields.
 *
 * @see R.layout#icon_label
 */
public final class IconLabelBinding2 {

    @NonNull
    private final LinearLayout root;

    /**
     * Looked up under id iconLabelIcon; the cast needs an AppCompatImageView, not just any
     * ImageView.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView label;

    /**
     * Private, so instances exist only after bind has found both children.
     */
    private IconLabelBinding2(@NonNull LinearLayout root, @NonNull AppCompatImageView icon,
                              @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static IconLabelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconLabelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is false so this returns the LinearLayout root; attaching is done by
        // addView afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.icon_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconLabelBinding2 bind(@NonNull View rootView) {
        int id;
        // A null lookup sets id and breaks out of this block; iconLabelText is searched only after
        // iconLabelIcon has been found.
        missingId:
        {
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iconLabelIcon);
            if (icon != null) {
                TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.iconLabelText);
                if (label != null) {
                    // The root is cast to LinearLayout only here, after both lookups succeed.
                    return new IconLabelBinding2((LinearLayout) rootView, icon, label);
                }
                id = R.id.iconLabelText;
                break missingId;
            }
            id = R.id.iconLabelIcon;
        }
        // Example: when the icon is missing, id is R.id.iconLabelIcon and the text lookup never
        // runs.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
