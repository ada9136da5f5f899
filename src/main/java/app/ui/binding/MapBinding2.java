/*
 * Wraps a FrameLayout that hosts a MapKit MapView, the only child bind must find. The root serves
 * as both rootLayout and container, and inflate always ends in bind, so the map view is present in
 * every instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBindings;

public final class MapBinding2 {
    public final FrameLayout container;
    public final MapView mapView;
    private final FrameLayout rootLayout;

    private MapBinding2(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MapView mapView) {
        this.rootLayout = frameLayout;
        this.container = frameLayout2;
        this.mapView = mapView;
    }

    public static MapBinding2 bind(@NonNull View view) {
        MapBinding2 newInstance;
        // The root is cast before the map lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before the missing-map check runs.
        FrameLayout frameLayout = (FrameLayout) view;
        MapView mapView = (MapView) ViewBindings.findChildViewById(view, 2131362417);
        if (mapView != null) {
            // The same FrameLayout is passed twice, so container and getRoot return the same
            // object.
            newInstance = new MapBinding2(frameLayout, frameLayout, mapView);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362417)));
        }
        return newInstance;
    }

    @NonNull
    public static MapBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MapBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558458, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
