/*
 * Binds the text_row layout, a LinearLayout holding a title, a subtitle and a badge image, to
 * typed fields. The root also serves as rowLayout. bind looks up only the three children by id,
 * and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

/**
 * Parses the {@link LinearLayout} {@code text_row.xml} by id and exposes views as non-null fields.
 *
 * @see R.layout#text_row
 */
public final class TextRowBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView subtitleText;

    /**
     * Same object as root; bind takes it from the root view, not from an id.
     */
    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind once every lookup succeeds.
     */
    private TextRowBinding(@NonNull LinearLayout root, @NonNull ImageView badge,
                           @NonNull TextView subtitleText, @NonNull LinearLayout rowLayout,
                           @NonNull TextView titleText) {
        this.root = root;
        this.badge = badge;
        this.subtitleText = subtitleText;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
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
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // attachToRoot is false so the LinearLayout root is returned; attaching afterwards needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRowBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is titleText, subtitleText, badge; a null result sets id and leaves this
        // block.
        missingId:
        {
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
            if (titleText != null) {
                // The cast runs only after titleText is found, so a missing titleText is reported
                // even when the root is not a LinearLayout.
                LinearLayout rowLayout = (LinearLayout) rootView;

                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitleText);
                if (subtitleText != null) {
                    ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.badge);
                    if (badge != null) {
                        // rowLayout and the cast root are the same object passed in two positions.
                        return new TextRowBinding((LinearLayout) rootView, badge, subtitleText, rowLayout, titleText);
                    }
                    id = R.id.badge;
                    break missingId;
                }
                id = R.id.subtitleText;
                break missingId;
            }
            id = R.id.titleText;
        }
        // Example: with titleText and subtitleText present but no badge, id is R.id.badge and the
        // message ends with id/badge.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
