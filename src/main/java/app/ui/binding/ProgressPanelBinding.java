/*
 * Binds a FrameLayout root to four required children: a panel, a progress bar, a title text and an
 * action button. inflate and inflateAttached inflate the layout and pass its root to bind. bind
 * looks the children up in the order panel, progress bar, title, button, and throws on the first
 * one it cannot find; only then is the object built.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding макета с панелью, прогресс-баром, текстовым полем и кнопкой.
 */
public final class ProgressPanelBinding {
    private final FrameLayout root;
    public final LinearLayout panel;
    /**
     * Located by R.id.progress_bar among all descendants, so it may sit inside panel or beside it;
     * the lookup does not check nesting.
     */
    public final ProgressBar progressBar;
    public final TextView titleText;
    /**
     * Typed as AppCompatButton, so the view under R.id.progress_dialog_action_button must be that
     * class or a subclass; otherwise bind throws ClassCastException.
     */
    public final AppCompatButton actionButton;

    private ProgressPanelBinding(FrameLayout root, LinearLayout panel, ProgressBar progressBar,
                                TextView titleText, AppCompatButton actionButton) {
        this.root = root;
        this.panel = panel;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    public View getRoot() {
        return root;
    }

    public FrameLayout getRootLayout() {
        return root;
    }

    public static ProgressPanelBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ProgressPanelBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToRoot stays false so that inflate returns
        // this layout's root for bind.
        View root = inflater.inflate(2131558554, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if R.id.progress_dialog_title is absent, the exception names that id and the
     * button is never looked up. The message is built with getResourceName on the failing id.
     */
    public static ProgressPanelBinding bind(View rootView) {
        int id;
        LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.progress_panel);
        if (panel == null) {
            id = R.id.progress_panel;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) {
            id = R.id.progress_bar;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_dialog_title);
        if (titleText == null) {
            id = R.id.progress_dialog_title;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.progress_dialog_action_button);
        if (actionButton == null) {
            id = R.id.progress_dialog_action_button;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast comes last, so a root that is not a FrameLayout is reported only after all
        // four children were found.
        return new ProgressPanelBinding((FrameLayout) rootView, panel, progressBar, titleText, actionButton);
    }
}
