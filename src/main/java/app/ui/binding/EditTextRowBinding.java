/*
 * Gives typed access to a LinearLayout row holding a single required EditText. inflate builds the
 * row and bind finds the field by id, failing with a NullPointerException that names the id if it
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class EditTextRowBinding {
    private final LinearLayout rootView;

    @NonNull
    public final EditText inputField;

    private EditTextRowBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText) {
        this.rootView = linearLayout;
        this.inputField = editText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static EditTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(2131558769, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextRowBinding bind(@NonNull View rootView) {
        // Only one child is required, so a plain if replaces the labelled-block pattern.
        int id = 2131362778;
        EditText inputField = ViewBindings.findChildViewById(rootView, id);
        if (inputField == null) {
            // getResourceName converts the numeric id into its resource name so the message
            // identifies the absent view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new EditTextRowBinding((LinearLayout) rootView, inputField);
    }
}
