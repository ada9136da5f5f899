/*
 * Inflates a FrameLayout-rooted layout with one required TextView and binds it. bind throws
 * NullPointerException naming the resource if the text is absent, then passes the root as both
 * rootView and container, so the two fields refer to the same frame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class TitleFrameBinding {

    /**
     * Set by bind to the root itself, not looked up by id.
     */
    public final FrameLayout container;

    private final FrameLayout rootView;


    public final TextView titleText;

    private TitleFrameBinding(
            FrameLayout rootView,
            TextView titleText,
            FrameLayout container
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.container = container;
    }

    public static TitleFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleFrameBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so bind receives the layout root. Attaching below needs a
        // non-null parent.
        final View root = inflater.inflate(2131558465, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleFrameBinding bind(View root) {
        int id;
        // This id value is also the first lookup in SeekBarBinding.bind, so both layouts use the
        // same id for their first text view.
        id = 2131362873;
        final TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The root is cast twice to one FrameLayout; a root of another type throws here, after the
        // text view check.
        return new TitleFrameBinding(
                (FrameLayout) root,
                titleText,
                (FrameLayout) root
        );
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
