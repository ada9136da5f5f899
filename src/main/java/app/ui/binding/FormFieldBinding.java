/*
 * Binds a LinearLayout form field made of a label, an EditText, a FrameLayout wrapper and a
 * SwitchCompat. Both inflate overloads end in bind, which resolves the four children by ID in that
 * order and throws a NullPointerException naming the first missing one. The root is cast to
 * LinearLayout only once all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;

public final class FormFieldBinding {
    private final LinearLayout rootView;

    public final EditText inputField;
    public final TextView labelText;
    /**
     * Holds the wrapper found by its own ID. The switch is looked up from the root by its own ID,
     * not through this container, so the two lookups are independent.
     */
    public final FrameLayout toggleContainer;
    public final SwitchCompat toggleSwitch;

    private FormFieldBinding(LinearLayout root, TextView label, EditText input, FrameLayout toggleBox, SwitchCompat toggle) {
        this.rootView = root;
        this.labelText = label;
        this.inputField = input;
        this.toggleContainer = toggleBox;
        this.toggleSwitch = toggle;
    }

    public static FormFieldBinding bind(View view) {
        TextView label = (TextView) ViewBindings.findChildViewById(view, 2131362082);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362082));
        }
        EditText input = (EditText) ViewBindings.findChildViewById(view, 2131362783);
        if (input == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362783));
        }
        FrameLayout toggleBox = (FrameLayout) ViewBindings.findChildViewById(view, 2131362941);
        if (toggleBox == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362941));
        }
        // A view with this ID that is not a SwitchCompat fails here with a ClassCastException
        // instead of the NullPointerException used for absent views.
        SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362942);
        if (toggle != null) {
            return new FormFieldBinding((LinearLayout) view, label, input, toggleBox, toggle);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362942));
    }

    public static FormFieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Attaching is kept out of the inflate call so the new field, not the parent, is returned and
     * bound. With attachToRoot true the parent must be non-null.
     */
    public static FormFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View itemView = inflater.inflate(2131558770, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
