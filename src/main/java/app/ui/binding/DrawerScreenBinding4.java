/*
 * Binds a layout whose root is a DrawerLayout and keeps the two frame children found under it.
 * inflate builds the view tree and hands it to bind. bind looks the children up in a fixed order
 * inside a labelled block and returns from inside the block when both exist. It leaves through a
 * break only to report the one id that was missing, as a NullPointerException carrying that id's
 * resource name.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirotra.customer.core.common.views.InsetsFrameLayout;

public final class DrawerScreenBinding4 {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final InsetsFrameLayout insetsFrame;

    @NonNull
    public final FrameLayout contentFrame;

    private DrawerScreenBinding4(@NonNull DrawerLayout rootView,
                                 @NonNull InsetsFrameLayout insetsFrame,
                                 @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.insetsFrame = insetsFrame;
        this.contentFrame = contentFrame;
    }

    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerScreenBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerScreenBinding4 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558448, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerScreenBinding4 bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // The block's only normal exit is the return at its end; each break skips that return and
        // lands on the throw, with id still holding the lookup that failed. For example, if the
        // inset frame is found but the content frame is not, id was last set to the content
        // frame's id, and that name goes into the message.
        missingId: {
            id = 2131361936;
            InsetsFrameLayout insetsFrame = (InsetsFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (insetsFrame == null) {
                break missingId;
            }

            id = 2131362217;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a DrawerLayout shows up as
            // ClassCastException only after both children were found.
            return new DrawerScreenBinding4((DrawerLayout) rootView, insetsFrame, contentFrame);
        }
        // getResourceName turns the numeric id into its package:type/entry form, which makes the
        // error readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
