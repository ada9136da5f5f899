/*
 * Binds a layout whose LinearLayout root holds one RecyclerView. bind looks up the RecyclerView by
 * ID and throws a NullPointerException naming that resource when it is absent. The inflate methods
 * inflate the layout resource, optionally attach it to a parent, and delegate to bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerRowBinding {
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    private RecyclerRowBinding(LinearLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * There is a single lookup, so any break leaves id at 2131362199 and the exception names the
     * RecyclerView's resource.
     */
    public static RecyclerRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362199;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new RecyclerRowBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RecyclerRowBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static RecyclerRowBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the new root; parent, if given, only
        // shapes its layout params.
        View root = inflater.inflate(2131558455, parent, false);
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
