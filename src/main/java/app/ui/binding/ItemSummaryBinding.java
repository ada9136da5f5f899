/*
 * Gives typed access to a LinearLayout row showing a name, a price, an icon and a status. The
 * inflate overloads create the row and hand its root to bind. bind resolves the children in a
 * fixed order and throws NullPointerException naming the first id not found. The detailLayout
 * field is the root itself. The root cast falls between the third and fourth lookups, which
 * affects which error a malformed layout produces.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ItemSummaryBinding {
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView statusView;

    private ItemSummaryBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.nameView = textView;
        this.priceView = textView2;
        this.iconView = imageView;
        this.detailLayout = linearLayout2;
        this.statusView = textView3;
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
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(2131558690, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSummaryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Order is name, price, icon, then status. If the name view is missing, the
        // NullPointerException fires before the root type is ever checked.
        missingId: {
            id = 2131362002;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = 2131362100;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = 2131362294;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // Cast after the first three lookups. A non-LinearLayout root whose first three
            // children exist throws ClassCastException here, before the status view is checked.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = 2131363103;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // The cast root is passed as both the root and the detail layout.
            return new ItemSummaryBinding(linearLayout, nameView, priceView, iconView, linearLayout,
                    statusView);
        }
        // id holds the lookup that failed, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
