/*
 * Binds a FrameLayout-rooted layout with one required TextView descendant, the only other view it
 * exposes. inflate creates the tree and calls bind, and bind can also be called on its own with an
 * existing tree. In both cases it returns a binding only when the TextView was found, and
 * otherwise throws a NullPointerException that names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/** View binding for a FrameLayout holding a TextView. */
public final class MessageFrameBinding {
    private final FrameLayout rootLayout;

    public final TextView messageText;

    private MessageFrameBinding(
            FrameLayout rootLayout,
            TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    public View getRoot() {
        return rootLayout;
    }

    public static MessageFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageFrameBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching so that the returned view is the layout root; it is added to
        // parent only on request.
        View root = inflater.inflate(2131558586, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static MessageFrameBinding bind(View rootView) {
        // Searches the root's descendants only, so a TextView with this id at the root itself
        // would not be found.
        TextView messageText = ViewBindings.findChildViewById(rootView, 2131362545);

        if (messageText == null) {
            throwMissingView(2131362545, rootView);
        }

        return new MessageFrameBinding(
            (FrameLayout) rootView,
            messageText
        );
    }

    private static void throwMissingView(
            int id,
            View rootView
    ) {
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(
                        id
                )
        );
    }
}
