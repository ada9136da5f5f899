/*
 * Binds a FrameLayout root to the MapView it contains, found by R.id.mapView. inflate and
 * inflateAttached both end in bind, which is the only caller of the private constructor.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

/**
 * View Binding макета: обёртка вокруг {@link MapView} (Yandex MapKit).
 */
public final class MapBinding {
    private final FrameLayout root;
    /**
     * Non-null once construction succeeds, since bind throws before constructing when the view is
     * absent.
     */
    public final MapView mapView;

    private MapBinding(FrameLayout root, MapView mapView) {
        this.root = root;
        this.mapView = mapView;
    }

    public View getRoot() {
        return root;
    }

    public FrameLayout getRootLayout() {
        return root;
    }

    public static MapBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static MapBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558673, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapBinding bind(View rootView) {
        // The MapView must be a descendant of the root, not the root itself, because
        // findChildViewById skips the view it is given.
        MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, R.id.mapView);
        if (mapView == null) {
            int id = R.id.mapView;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast happens after the lookup, so an absent map view is reported before a wrong
        // root class.
        return new MapBinding((FrameLayout) rootView, mapView);
    }
}
