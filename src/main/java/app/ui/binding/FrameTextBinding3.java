/*
 * Gives typed access to a FrameLayout layout with one required message TextView. bind casts the
 * root first, then finds the text view by id. The contentLayout field and the root are the same
 * FrameLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding3 {
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TextView messageView;

    private FrameTextBinding3(@NonNull FrameLayout frameLayout,
            @NonNull FrameLayout frameLayout2, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.contentLayout = frameLayout2;
        this.messageView = textView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static FrameTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameTextBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(2131558822, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextBinding3 bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root of the wrong type fails with
        // ClassCastException before any missing child could be reported.
        FrameLayout frameLayout = (FrameLayout) rootView;

        int id = 2131363120;
        TextView messageView = ViewBindings.findChildViewById(rootView, id);
        if (messageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting rootView again yields the same object as frameLayout, so rootView and
        // contentLayout end up identical.
        return new FrameTextBinding3((FrameLayout) rootView, frameLayout, messageView);
    }
}
