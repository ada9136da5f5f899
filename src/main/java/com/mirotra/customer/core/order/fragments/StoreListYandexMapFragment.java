/*
 * Shows a list of stores as pins on a Yandex MapKit map inside a parent StoreListSelectionFragment
 * and reports taps on pins back to it. onCreate initialises MapKit, decodes the JSON store list
 * from the arguments and reads the last known user location. onViewCreated finds the map view,
 * centres the camera on that location and draws the pins. onStart and onStop forward the lifecycle
 * to both the map view and MapKit. moveToSelectedLocation lets the parent recentre the map.
 */
package com.mirotra.customer.core.order.fragments;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.RootMapObjectCollection;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.MapKitInitializer;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.misc.ViewUtils;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.models.StoreMarker;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.store.network.dtos.AddressDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import location.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Store Selection Screen, Yandex map
 */
public class StoreListYandexMapFragment extends BaseFragment {
    public static final String TAG = "StoreListOnYandexMapFragment";
    private static final String SELECTION_TAG = "StoreOnMapSelectionFragment";

    private MapView mapView;
    private PosLocation userLocation;

    /**
     * Replaced by the decoded list in onCreate when arguments exist.
     */
    private List<StoreLessDto> stores = new ArrayList<>();

    /**
     * Handles taps on placemarks in the root collection. For a StoreMarker, every store whose name
     * equals the marker's name is passed to the parent as selected. A header-view placemark is
     * then added at the pin's position, and tapping it hides it again. Returning true marks the
     * tap as handled.
     */
    private final MapObjectTapListener tapListener = new MapObjectTapListener() {
        @Override
        public boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point) {

            Object userData = mapObject.getUserData();

            if (userData instanceof StoreMarker) {

                StoreMarker storeMarker = (StoreMarker) userData;

                // set store to selection
                for (StoreLessDto store : stores) {
                    // Matching is by name, so stores that share a name are each reported.
                    if (store.name.equals(storeMarker.getName())) {
                        getSelectionFragment().onStoreSelected(store);
                    }
                }

                // show tooltip
                RootMapObjectCollection objectCollection = mapView.getMap().getMapObjects();
                objectCollection.addPlacemark(new Point(storeMarker.getLatitude(), storeMarker.getLongitude()),
                    new ViewProvider(ViewUtils.createHeaderView(getContext(), storeMarker)))
                    .addTapListener((mapObject1, point1) -> {
                        mapObject1.setVisible(false);
                        return false;
                    });
            }

            return true;
        }
    };

    /**
     * show store markers on the map
     * @param stores stores to show
     */
    private void showStores(List<StoreLessDto> stores) {
        RootMapObjectCollection mapObjects = mapView.getMap().getMapObjects();
        mapObjects.clear();
        mapView.getMap().getMapObjects().clear();
        for (StoreLessDto store : stores) {

            AddressDto addressDto = store.address;
            LatLng storeLocation = addressDto != null ? addressDto.toLatLng() : null;
            if (storeLocation == null) {
                continue;
            }
            mapObjects.addPlacemark(new Point(storeLocation.latitude, storeLocation.longitude), ImageProvider.fromResource(requireActivity(), R.drawable.ic_pin_store_available))
                    .setUserData(new StoreMarker(storeLocation.latitude,
                        storeLocation.longitude,
                        ImageProvider.fromResource(requireActivity(), R.drawable.ic_pin_store_available),
                        store.name, store.id, store.description,
                        CustomerFormatHelper.formatAddress(store.address)));
        }

        // Registered once on the collection rather than on each pin.
        mapObjects.addTapListener(tapListener);
    }

    /**
     * Casts the parent, so this fragment must be nested in a StoreListSelectionFragment.
     */
    private StoreListSelectionFragment getSelectionFragment() {
        return (StoreListSelectionFragment) getParentFragment();
    }

    /**
     * moves map camera to the given location
     * @param location location to move camera to
     */
    private void moveCameraTo(Location location) {
        CameraPosition cameraPosition = new CameraPosition(
                new Point(location.getLatitude(), location.getLongitude()), 12.0f, 0.0f, 0.0f);
        Animation animation = new Animation(Animation.Type.SMOOTH, 1.0f);
        mapView.getMap().move(cameraPosition, animation, null);
    }

    /**
     * Logs under SELECTION_TAG rather than TAG.
     */
    @Override
    protected String getLogTag() {
        return SELECTION_TAG;
    }

    public static Fragment newInstance(String storeListJson) {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_stores_selection_yandex);
        args.putString("store_list_dto", storeListJson);
        StoreListYandexMapFragment fragment = new StoreListYandexMapFragment();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * move map to the given user location
     * @param address user address model
     */
    public void moveToSelectedLocation(AddressModel address) {
        // Does nothing before the map view exists or when the address has no coordinates.
        if (mapView != null) {
            if (address != null && address.getLatLng() != null) {
                LatLng location = address.getLatLng();
                Location userLocation = ImageLoader.createLocation(location.latitude, location.longitude);
                this.moveCameraTo(userLocation);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapKitInitializer.initialize(requireContext());
        Bundle args = getArguments();
        if (args != null) {
            String value = args.getString("store_list_dto");
            stores = JsonUtils.getGson().fromJson(value, new TypeToken<List<StoreLessDto>>(){}.getType());
        }
        userLocation = Application.getAppComponent().getLocationManager().getLastLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When the first requested permission is granted, asks the app's location manager for a
        // location.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Application.getAppComponent().getLocationManager().requestLocation(getActivity(), false, true);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both the map view and the MapKit instance are started here and stopped in onStop, and
        // mapView must already be assigned by onViewCreated.
        mapView.onStart();
        MapKitFactory.getInstance().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
        MapKitFactory.getInstance().onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mapView  = view.findViewById(R.id.mapView);

        // Without a last known location the camera keeps its default position.
        if (userLocation != null && userLocation.getLocation() != null) {
            moveCameraTo(userLocation.getLocation());
        }

        showStores(stores);
    }
}
