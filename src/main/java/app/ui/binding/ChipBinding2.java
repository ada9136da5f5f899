/*
 * Wraps a layout whose root view is itself a Chip; there are no child lookups, so bind only checks
 * the root for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;

public final class ChipBinding2 {
    private final Chip rootView;

    private ChipBinding2(@NonNull Chip chip) {
        this.rootView = chip;
    }

    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static ChipBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise.
        View root = inflater.inflate(2131558592, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipBinding2 bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException with the message
        // "rootView" instead of a failure further on.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated or supplied root is not a Chip.
        return new ChipBinding2((Chip) rootView);
    }
}
