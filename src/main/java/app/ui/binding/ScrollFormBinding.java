/*
 * Binds a LinearLayout-rooted layout with two required descendants: an inner LinearLayout and a
 * ScrollView. inflate builds the tree and passes its root to bind. bind finds the header first,
 * then the scroll view, and throws a NullPointerException naming whichever is missing first,
 * before any binding is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

/** View binding for a LinearLayout with an inner layout and a ScrollView. */
public final class ScrollFormBinding {
    private final LinearLayout rootLayout;

    public final LinearLayout headerLayout;

    public final ScrollView scrollView;

    private ScrollFormBinding(
            LinearLayout rootLayout,
            LinearLayout headerLayout,
            ScrollView scrollView
    ) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public View getRoot() {
        return rootLayout;
    }

    public static ScrollFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollFormBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is left to the branch below so that the value returned here stays the layout
        // root; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(2131558755, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ScrollFormBinding bind(View rootView) {
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, 2131362038);

        if (headerLayout == null) {
            throwMissingView(2131362038, rootView);
        }

        // FormScreenBinding also binds this scroll view id; lookups are scoped to this rootView,
        // so matching ids in other layouts do not interfere.
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131362045);

        if (scrollView == null) {
            throwMissingView(2131362045, rootView);
        }

        return new ScrollFormBinding(
            (LinearLayout) rootView,
            headerLayout,
            scrollView
        );
    }

    private static void throwMissingView(
            int id,
            View rootView
    ) {
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(
                        id
                )
        );
    }
}
