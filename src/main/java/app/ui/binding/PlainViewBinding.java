/*
 * Holds the inflated root View of a layout that has no bound children and no required root class,
 * so any View passes bind as long as it is not null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View Binding макета без привязанных дочерних view: биндинг
 * сводится к хранению корневого {@link View} и его разворачиванию.
 */
public final class PlainViewBinding {
    /**
     * Typed as View, so unlike the other bindings here this one has no getRootLayout returning a
     * concrete type.
     */
    private final View root;

    private PlainViewBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static PlainViewBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static PlainViewBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558804, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlainViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PlainViewBinding(rootView);
    }
}
