/*
 * Binds a layout whose LinearLayout root holds one EditText. bind looks up the EditText by ID and
 * throws a NullPointerException naming that resource if it is absent. The inflate methods inflate
 * the layout resource and pass the root to bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class EditTextBinding2 {
    private final LinearLayout rootLayout;
    public final EditText editText;

    private EditTextBinding2(LinearLayout rootLayout, EditText editText) {
        this.rootLayout = rootLayout;
        this.editText = editText;
    }

    /**
     * With a single lookup, a break can only leave id at 2131362640, so the exception always names
     * the EditText's resource.
     */
    public static EditTextBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = 2131362640;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new EditTextBinding2((LinearLayout) rootView, editText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EditTextBinding2 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static EditTextBinding2 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the new root is returned for bind; adding it to parent happens
        // only on request.
        View root = inflater.inflate(2131558654, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRootView() {
        return getRoot();
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
