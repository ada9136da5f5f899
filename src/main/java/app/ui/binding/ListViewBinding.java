/*
 * Binds a layout whose LinearLayout root holds one ListView. bind looks the ListView up by ID and
 * throws a NullPointerException naming that resource if it is absent. The inflate methods inflate
 * the layout resource, optionally attach it to a parent, and call bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

public final class ListViewBinding {
    private final LinearLayout rootLayout;
    public final ListView listView;

    private ListViewBinding(LinearLayout rootLayout, ListView listView) {
        this.rootLayout = rootLayout;
        this.listView = listView;
    }

    /**
     * There is only one lookup, so any break leaves id at 2131362622 and the exception names the
     * ListView's resource.
     */
    public static ListViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362622;
            ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new ListViewBinding((LinearLayout) rootView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListViewBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ListViewBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the new root is returned for bind; the parent only supplies
        // layout params.
        View root = inflater.inflate(2131558653, parent, false);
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
