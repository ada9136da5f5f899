/*
 * Handles taps on store placemarks of a Yandex map. When the tapped object carries a MarkerInfo,
 * it centres the owning fragment's camera on that point and adds a second placemark drawn from a
 * custom marker view. Tapping that second placemark hides it and opens the store menu if the info
 * has a store id.
 */
package com.mirotra.customer.core.browse.fragments;

import location.ImageLoader;

import androidx.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.runtime.ui_view.ViewProvider;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.misc.ViewUtils;
import com.mirotra.customer.core.common.models.MarkerInfo;

/**
 * Holds a reference to the fragment so it can move the camera and add placemarks to the fragment's
 * package-visible mapView.
 */
class MarkerTapListener implements MapObjectTapListener {

    final StoreListOnYandexMapFragment fragment;

    MarkerTapListener(StoreListOnYandexMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point) {
        // Only placemarks drawn by the fragment carry a MarkerInfo; any other user data skips
        // straight to the return.
        final Object userData = mapObject.getUserData();

        if (userData instanceof MarkerInfo) {
            MarkerInfo markerInfo = (MarkerInfo) userData;

            // Builds a Location from the marker's coordinates because moveCameraTo takes a
            // Location rather than a Point.
            fragment.moveCameraTo(ImageLoader.createLocation(markerInfo.getLatitude(), markerInfo.getLongitude()));

            fragment.mapView.getMap().getMapObjects()
                    .addPlacemark(
                            new Point(markerInfo.getLatitude(), markerInfo.getLongitude()),
                            new ViewProvider(ViewUtils.createMarkerView(fragment.getContext(), markerInfo))
                    )
                    .addTapListener((mapObject1, point1) -> {
                        mapObject1.setVisible(false);

                        // The store menu needs an id, so a placemark without one only hides
                        // itself.
                        if (markerInfo.getStoreId() != null) {
                            ActivityNavigator.openStoreMenu(fragment.requireActivity(), markerInfo.getStoreId());
                        }
                        // Returning false leaves the tap unconsumed, so the map may still pass it
                        // on to other listeners.
                        return false;
                    });
        }

        // Returns true for every tap, MarkerInfo or not, so the map treats the tap as handled.
        return true;
    }
}
