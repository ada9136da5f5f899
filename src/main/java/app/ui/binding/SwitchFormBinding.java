/*
 * Binds a RelativeLayout root to six required children: a FrameLayout, a SwitchCompat, a label, a
 * LinearLayout panel, a status text and an action button. inflate and inflateAttached inflate the
 * layout and pass its root to bind. bind checks the children in that order and throws on the first
 * one it cannot find, so the private constructor only ever receives non-null views. Several fields
 * are bound from ids whose names differ from the field names, so map them by id rather than by
 * name when changing the layout.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding макета с переключателем, текстовыми полями и кнопкой действия.
 */
public final class SwitchFormBinding {
    private final RelativeLayout root;
    /**
     * Bound from R.id.snipper_container, not from an id named content.
     */
    public final FrameLayout content;
    /**
     * Bound from R.id.switch_view; the view must be a SwitchCompat or a subclass, or bind throws
     * ClassCastException.
     */
    public final SwitchCompat switchControl;
    /**
     * Bound from R.id.location_access_label.
     */
    public final TextView labelText;
    /**
     * Bound from R.id.permission_panel. statusText and actionButton use
     * R.id.permission_status_text and R.id.permission_action_button and are found whether or not
     * they sit inside this panel.
     */
    public final LinearLayout panel;
    public final TextView statusText;
    public final AppCompatButton actionButton;

    private SwitchFormBinding(RelativeLayout root, FrameLayout content, SwitchCompat switchControl,
                              TextView labelText, LinearLayout panel, TextView statusText,
                              AppCompatButton actionButton) {
        this.root = root;
        this.content = content;
        this.switchControl = switchControl;
        this.labelText = labelText;
        this.panel = panel;
        this.statusText = statusText;
        this.actionButton = actionButton;
    }

    public View getRoot() {
        return root;
    }

    public RelativeLayout getRootLayout() {
        return root;
    }

    public static SwitchFormBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static SwitchFormBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the returned view. When attachToParent is
        // true, the root is added to parent explicitly, which needs parent to be non-null.
        View root = inflater.inflate(2131558674, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if switch_view and permission_panel are both absent, the exception names only
     * switch_view, because the content container passes and the switch is checked next.
     */
    public static SwitchFormBinding bind(View rootView) {
        int id;
        FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.snipper_container);
        if (content == null) {
            id = R.id.snipper_container;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        SwitchCompat switchControl = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switch_view);
        if (switchControl == null) {
            id = R.id.switch_view;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.location_access_label);
        if (labelText == null) {
            id = R.id.location_access_label;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.permission_panel);
        if (panel == null) {
            id = R.id.permission_panel;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.permission_status_text);
        if (statusText == null) {
            id = R.id.permission_status_text;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.permission_action_button);
        if (actionButton == null) {
            id = R.id.permission_action_button;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast is the last check; a root that is not a RelativeLayout throws
        // ClassCastException after all six children were found.
        return new SwitchFormBinding((RelativeLayout) rootView, content, switchControl, labelText, panel, statusText, actionButton);
    }
}
