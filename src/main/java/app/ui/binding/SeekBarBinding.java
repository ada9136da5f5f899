/*
 * Inflates a FrameLayout-rooted layout with two TextViews and a SeekBar, and binds them. bind
 * finds the three children in ascending id order, throws on the first one missing, and stores the
 * root both as rootView and as container. Callers reach the SeekBar and labels through public
 * final fields and can add getRoot to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class SeekBarBinding {

    /**
     * Not found by id; bind assigns the root FrameLayout, so it is the same object as
     * getRootView().
     */
    public final FrameLayout container;

    public final TextView minLabel;

    private final FrameLayout rootView;


    public final SeekBar seekBar;

    public final TextView valueText;

    /**
     * Five parameters cover four distinct views, because bind passes the root for rootView and
     * container.
     */
    private SeekBarBinding(
            FrameLayout rootView,
            TextView minLabel,
            SeekBar seekBar,
            TextView valueText,
            FrameLayout container
    ) {
        this.rootView = rootView;
        this.minLabel = minLabel;
        this.seekBar = seekBar;
        this.valueText = valueText;
        this.container = container;
    }

    public static SeekBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SeekBarBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates unattached so the returned view is the layout root; a true attachToParent with
        // a null parent throws at addView.
        final View root = inflater.inflate(2131558466, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SeekBarBinding bind(View root) {
        int id;
        // The same id value is looked up for titleText in TitleFrameBinding.bind.
        id = 2131362873;
        final TextView minLabel = (TextView) ViewBindings.findChildViewById(root, id);
        if (minLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362874;
        // Cast to the framework SeekBar; another view type under this id throws
        // ClassCastException.
        final SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(root, id);
        if (seekBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362876;
        final TextView valueText = (TextView) ViewBindings.findChildViewById(root, id);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Both root arguments are the same cast, so rootView and container can never differ.
        return new SeekBarBinding(
                (FrameLayout) root,
                minLabel,
                seekBar,
                valueText,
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
