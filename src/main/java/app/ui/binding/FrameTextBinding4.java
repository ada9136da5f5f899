/*
 * Binds a layout whose root is a FrameLayout holding one text view. The root doubles as
 * contentFrame, so only the text view needs a lookup. A missing text view ends in a
 * NullPointerException naming its id, and a root of another type fails with ClassCastException
 * before any lookup runs.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FrameTextBinding4 {
    @NonNull
    private final FrameLayout rootView;

    /** The root view itself. */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView messageText;

    private FrameTextBinding4(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
                              @NonNull TextView messageText) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.messageText = messageText;
    }

    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTextBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameTextBinding4 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558634, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextBinding4 bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        missingId: {
            // This cast runs before the lookup, so a root that is not a FrameLayout throws
            // ClassCastException even when the text view exists.
            FrameLayout contentFrame = (FrameLayout) rootView;

            id = 2131363124;
            // A view found with this id but not a TextView fails the cast with ClassCastException,
            // not with the missing-view error.
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // contentFrame and the first argument are the same object, so rootView and
            // contentFrame always match.
            return new FrameTextBinding4((FrameLayout) rootView, contentFrame, messageText);
        }
        // Only the break above reaches this line, so id always holds the text view's id here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
