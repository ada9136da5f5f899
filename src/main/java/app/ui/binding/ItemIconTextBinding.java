/*
 * Binds the item_icon_text layout, a RelativeLayout holding an icon and two TextViews, to typed
 * fields. inflate builds the tree and calls bind. bind resolves the icon, the title and the
 * subtitle in that order, and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Parses the {@link RelativeLayout} {@code item_icon_text.xml} by id and exposes views as non-null fields.
 *
 * @see R.layout#item_icon_text
 */
public final class ItemIconTextBinding {

    @NonNull
    private final RelativeLayout root;

    /**
     * The cast in bind needs the view with id icon to be an AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * Private, so only bind creates instances, after all three lookups succeed.
     */
    private ItemIconTextBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView icon, @NonNull TextView title,
                                @NonNull TextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so the RelativeLayout root is returned; attaching afterwards needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIconTextBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup sets id and leaves this block, skipping the lookups after it.
        missingId:
        {
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon != null) {
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    // The subtitle is looked up with the platform id android.R.id.title, not an id
                    // from the app's own R class, and the failure branch below reports that same
                    // platform id.
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, android.R.id.title);
                    if (subtitle != null) {
                        return new ItemIconTextBinding((RelativeLayout) rootView, icon, title, subtitle);
                    }
                    id = android.R.id.title;
                    break missingId;
                }
                id = R.id.title;
                break missingId;
            }
            id = R.id.icon;
        }
        // For the platform id the resource name takes the form android:id/title; for the others it
        // carries the app package, as in one ending with id/icon.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
