/*
 * Gives typed access to the views of the drawer_screen layout, whose root is a DrawerLayout.
 * inflate builds the tree and passes it to bind. bind finds four children by id, takes the drawer
 * from the root view itself, and either returns a complete object or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirotra.customer.core.common.views.InsetsFrameLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Parses the {@link DrawerLayout} {@code drawer_screen.xml} by id and exposes views as non-null fields.
 *
 * @see R.layout#drawer_screen
 */
public final class DrawerScreenBinding {

    /**
     * Same object as the drawer field, because bind casts rootView for both.
     */
    @NonNull
    private final DrawerLayout root;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final InsetsFrameLayout insetsFrame;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private DrawerScreenBinding(@NonNull DrawerLayout root, @NonNull FrameLayout contentFrame,
                                @NonNull ComposeView composeView, @NonNull DrawerLayout drawer,
                                @NonNull LinearLayout footerLayout, @NonNull InsetsFrameLayout insetsFrame) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.composeView = composeView;
        this.drawer = drawer;
        this.footerLayout = footerLayout;
        this.insetsFrame = insetsFrame;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public DrawerLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated DrawerLayout, not parent;
        // attaching, when asked, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.drawer_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerScreenBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order compose_view, contentFrame, insetsFrame, footerLayout, and the
        // first one that returns null decides which id is reported.
        missingId:
        {
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_view);
            if (composeView != null) {
                // The drawer is not looked up by id; it is the root view cast to DrawerLayout, so
                // a root of another type throws ClassCastException once compose_view has been
                // found.
                DrawerLayout drawer = (DrawerLayout) rootView;

                FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.contentFrame);
                if (contentFrame != null) {
                    // InsetsFrameLayout is a project view class; the cast needs the view with this
                    // id to be of that type.
                    InsetsFrameLayout insetsFrame =
                            (InsetsFrameLayout) ViewBindings.findChildViewById(rootView, R.id.insetsFrame);
                    if (insetsFrame != null) {
                        LinearLayout footerLayout =
                                (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.footerLayout);
                        if (footerLayout != null) {
                            return new DrawerScreenBinding((DrawerLayout) rootView, contentFrame, composeView, drawer,
                                    footerLayout, insetsFrame);
                        }
                        id = R.id.footerLayout;
                        break missingId;
                    }
                    id = R.id.insetsFrame;
                    break missingId;
                }
                id = R.id.contentFrame;
                break missingId;
            }
            id = R.id.compose_view;
        }
        // Example: with compose_view and contentFrame present but insetsFrame absent, id is
        // R.id.insetsFrame and the message ends with id/insetsFrame.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
