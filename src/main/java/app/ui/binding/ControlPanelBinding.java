/*
 * Maps the views of the control_panel layout onto typed, final fields so callers reach them
 * without repeated id lookups. A caller either inflates the layout, which builds the view tree and
 * hands it to bind, or calls bind on a tree that already exists. bind resolves thirteen child ids
 * one after another. It builds the object only when every one of them is found, and otherwise
 * throws a NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.mirotra.customer.core.common.views.ScalingButton;

import androidx.viewbinding.ViewBindings;

/**
 * Parses the {@link FrameLayout} {@code control_panel.xml} by id and exposes views as non-null fields.
 *
 * @see R.layout#control_panel
 */
public final class ControlPanelBinding {

    /**
     * Top-level view of the layout; bind fills it by casting the view it was given, so it is the
     * very object passed to bind or produced by inflate.
     */
    @NonNull
    private final FrameLayout root;

    /**
     * Each public field below holds the child view that bind found for one id, so none is null
     * once an instance exists.
     */
    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView footerText;

    /**
     * ScalingButton is a project view class; the cast in bind needs the view with id primaryButton
     * to be an instance of it, or a ClassCastException is thrown.
     */
    @NonNull
    public final ScalingButton primaryButton;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final ScalingButton secondaryButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The cast in bind needs the view with id tabLabel to be an AppCompatTextView, not just any
     * TextView.
     */
    @NonNull
    public final AppCompatTextView tabLabel;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null.
     */
    private ControlPanelBinding(@NonNull FrameLayout root, @NonNull LinearLayout actionsLayout,
                                @NonNull ImageButton closeButton, @NonNull FrameLayout frameLayout,
                                @NonNull ImageView imageView, @NonNull TextView footerText,
                                @NonNull ScalingButton primaryButton, @NonNull TextView primaryLabel,
                                @NonNull ImageView photo, @NonNull ScalingButton secondaryButton,
                                @NonNull TextView statusText, @NonNull TextView subtitleText,
                                @NonNull AppCompatTextView tabLabel, @NonNull TextView titleText) {
        this.root = root;
        this.actionsLayout = actionsLayout;
        this.closeButton = closeButton;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.footerText = footerText;
        this.primaryButton = primaryButton;
        this.primaryLabel = primaryLabel;
        this.photo = photo;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.tabLabel = tabLabel;
        this.titleText = titleText;
    }

    @NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, widened to View for code that needs only the
        // general type.
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the new root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the new layout root itself
        // rather than parent; passing parent still lets it build layout params for the root from
        // the XML attributes.
        View root = inflater.inflate(R.layout.control_panel, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null when attachToParent
        // is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The ids are checked against the freshly inflated tree, whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ControlPanelBinding bind(@NonNull View rootView) {
        // Receives the id of the first view that could not be found; every path that leaves the
        // labeled block without returning has set it.
        int id;
        // Each lookup is nested in the success branch of the one before it; when a lookup returns
        // null, the lines right after its if set id and break out, so no later lookups run. Only
        // the first missing id in this order is reported, even when several are absent.
        missingId:
        {
            // findChildViewById returns null, rather than throwing, when no view under rootView
            // has this id.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.panelTitle);
            if (titleText != null) {
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.panelSubtitle);
                if (subtitleText != null) {
                    LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.actions);
                    if (actionsLayout != null) {
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_view);
                        if (imageView != null) {
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameLayout);
                            if (frameLayout != null) {
                                ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.closeButton);
                                if (closeButton != null) {
                                    AppCompatTextView tabLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tabLabel);
                                    if (tabLabel != null) {
                                        ScalingButton primaryButton = (ScalingButton) ViewBindings.findChildViewById(rootView, R.id.primaryButton);
                                        if (primaryButton != null) {
                                            TextView primaryLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.primaryLabel);
                                            if (primaryLabel != null) {
                                                ScalingButton secondaryButton = (ScalingButton) ViewBindings.findChildViewById(rootView, R.id.secondaryButton);
                                                if (secondaryButton != null) {
                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusText);
                                                    if (statusText != null) {
                                                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.footerText);
                                                        if (footerText != null) {
                                                            ImageView photo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.photo);
                                                            if (photo != null) {
                                                                // Reached only when all thirteen lookups succeed;
                                                                // rootView is cast to FrameLayout here, so a root of
                                                                // another type throws ClassCastException instead of
                                                                // the missing-id error.
                                                                return new ControlPanelBinding((FrameLayout) rootView,
                                                                        actionsLayout, closeButton, frameLayout, imageView, footerText,
                                                                        primaryButton, primaryLabel, photo, secondaryButton, statusText,
                                                                        subtitleText, tabLabel, titleText);
                                                            }
                                                            // Example: when every id but photo resolves, id
                                                            // becomes R.id.photo and the message names the photo
                                                            // id.
                                                            id = R.id.photo;
                                                            break missingId;
                                                        }
                                                        id = R.id.footerText;
                                                        break missingId;
                                                    }
                                                    id = R.id.statusText;
                                                    break missingId;
                                                }
                                                id = R.id.secondaryButton;
                                                break missingId;
                                            }
                                            id = R.id.primaryLabel;
                                            break missingId;
                                        }
                                        id = R.id.primaryButton;
                                        break missingId;
                                    }
                                    id = R.id.tabLabel;
                                    break missingId;
                                }
                                id = R.id.closeButton;
                                break missingId;
                            }
                            id = R.id.frameLayout;
                            break missingId;
                        }
                        id = R.id.image_view;
                        break missingId;
                    }
                    id = R.id.actions;
                    break missingId;
                }
                id = R.id.panelSubtitle;
                break missingId;
            }
            // No break is needed for the outermost case, because this is the last statement in the
            // block.
            id = R.id.panelTitle;
        }
        // getResourceName gives the full name in package:type/entry form, for example one ending
        // in id/panelTitle when titleText is absent, so the message shows a readable name rather
        // than a raw integer.
        String resourceName = rootView.getResources().getResourceName(id);
        // bind never returns null: it either returns a complete binding or throws here.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
