/*
 * Inflates a layout whose root is a CardView and binds its one required FakeDraggedViewPager
 * child. bind throws NullPointerException naming the resource if that child is absent, and
 * otherwise casts the root and builds the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.core.common.views.FakeDraggedViewPager;

public final class PagerCardBinding {

    public final FakeDraggedViewPager pager;

    private final CardView rootView;


    private PagerCardBinding(
            CardView rootView,
            FakeDraggedViewPager pager
    ) {
        this.rootView = rootView;
        this.pager = pager;
    }

    /**
     * Inflates with no parent and does not attach the card.
     */
    public static PagerCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PagerCardBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // false makes inflate return the card root, which bind casts to CardView.
        final View root = inflater.inflate(2131558796, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PagerCardBinding bind(View root) {
        int id;
        id = 2131362808;
        // The cast requires the view with this id to be a FakeDraggedViewPager or a subclass; a
        // plain pager would throw ClassCastException.
        final FakeDraggedViewPager pager = (FakeDraggedViewPager) ViewBindings.findChildViewById(root, id);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The root cast comes after the pager check, so a missing pager is reported before a wrong
        // root type.
        return new PagerCardBinding((CardView) root, pager);
    }

    public CardView getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
