/*
 * Shows stores on a Yandex MapKit map as the alternative to the Google map fragment. onCreate
 * initialises MapKit and records the user's location. onViewCreated binds the MapView, centres the
 * camera and draws the stores. Each store becomes a placemark carrying MarkerInfo user data, and
 * one shared MarkerTapListener on the object collection handles taps. The search-area button asks
 * the presenter to load the map's focus region, and moveCamera replaces and redraws the stores.
 */
package com.mirotra.customer.core.browse.fragments;

import app.modifier.MapCamera;
import app.drateto.StoreMapView;

import com.google.android.gms.maps.model.VisibleRegion;

import errors.ErrorMessages;

import browse.CoreActivity;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.RootMapObjectCollection;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.runtime.image.ImageProvider;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;
import com.mirotra.customer.core.common.MapKitInitializer;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AnimationHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.models.MarkerInfo;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import java.util.ArrayList;
import java.util.List;

public class StoreListOnYandexMapFragment extends BaseFragment implements StoreMapView {

    public static final String TAG = "StoreListOnYandexMapFragment";
    /**
     * Package-private so MarkerTapListener can add placemarks to it.
     */
    MapView mapView;
    private List<StoreLessDto> stores = new ArrayList<>();
    private Button searchAreaButton;
    private PosLocation userLocation;
    /**
     * A single listener instance, created once with this fragment, handles taps for every draw.
     */
    private final MapObjectTapListener tapListener = new MarkerTapListener(this);

    public static Fragment newInstance() {
        Bundle arguments = new Bundle();
        arguments.putInt("layoutIdArg", R.layout.fragment_store_list_on_yandex_map);

        Fragment fragment = new StoreListOnYandexMapFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapKit is initialised here because onCreate runs before the view holding the MapView is
        // created.
        MapKitInitializer.initialize(requireContext());
        // The location is read once per fragment creation and is not refreshed when the view is
        // recreated.
        userLocation = Application.getComponent().getLocationService().getCurrentLocation();
    }

    @Override
    protected void onViewReady(View rootView) {
        super.onViewReady(rootView);
        searchAreaButton = findView2(R.id.button_search_area);
        setClickListenerById(R.id.button_search_area, v -> searchInVisibleRegion());
    }

    @Override
    public void onStart() {
        super.onStart();
        // mapView is assigned in onViewCreated, which runs before onStart.
        mapView.onStart();
        MapKitFactory.getInstance().onStart();
    }

    @Override
    public void onStop() {
        // Вызов onStop нужно передавать инстансам MapView и MapKit.
        super.onStop();
        mapView.onStop();
        MapKitFactory.getInstance().onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = view.findViewById(R.id.mapview);

        // Without a known location the camera stays where MapKit places it by default.
        if (userLocation != null && userLocation.getLocation() != null) {
            moveCameraTo(userLocation.getLocation());
        }
        AnimationHelper.show(searchAreaButton, null);
        // Draws whatever stores have accumulated, which may be none on the first view.
        showStoresOnMap(stores);
    }

    private void searchInVisibleRegion() {
        com.yandex.mapkit.map.VisibleRegion region = getMapVisibleRegion();
        if (region != null) {
            getPresenter().loadStoresInRegion(region);
        }
    }

    public com.yandex.mapkit.map.VisibleRegion getMapVisibleRegion(){
        // Returns the focus region of the map window, or null before the MapView has been bound.
        return this.mapView !=null ? this.mapView.getMapWindow().getFocusRegion() : null;
    };

    private void showStoresOnMap(List<StoreLessDto> storeList) {
        final RootMapObjectCollection mapObjects = mapView.getMap().getMapObjects();
        // Clearing also removes the extra placemarks that MarkerTapListener added on earlier taps.
        mapObjects.clear();
        mapView.getMap().getMapObjects().clear();

        for (StoreLessDto store : storeList) {
            LatLng latLng = store.address != null ? store.address.toLatLng() : null;
            if (latLng != null) {
                // The MarkerInfo stored as user data is what MarkerTapListener reads to move the
                // camera and open the store.
                mapObjects.addPlacemark(
                                new com.yandex.mapkit.geometry.Point(latLng.latitude, latLng.longitude),
                                ImageProvider.fromResource(requireActivity(), R.drawable.marker))
                        .setUserData(
                                new MarkerInfo(
                                        latLng.latitude,
                                        latLng.longitude,
                                        ImageProvider.fromResource(requireActivity(), R.drawable.marker),
                                        store.name,
                                        store.id,
                                        store.description,
                                        CustomerFormatHelper.formatAddress(store.address)
                                )
                        );
            }
        }
        mapObjects.addTapListener(tapListener);
    }

    private StoreListPresenter getPresenter() {
        return ((CoreActivity) requireActivity()).getStoreListPresenter();
    }

    /**
     * Zooms to level 12 with no rotation or tilt, using a smooth one-second animation.
     */
    final void moveCameraTo(Location location) {
        mapView.getMap().move(
                new CameraPosition(new com.yandex.mapkit.geometry.Point(location.getLatitude(), location.getLongitude()), 12.0f,
                        0.0f,
                        0.0f),
                new Animation(Animation.Type.SMOOTH, 1.0F),
                null);
    }

    @Override
    public void showLoading() {
        // This layout has no spinner, so loading only hides the search-area button.
        AnimationHelper.hide(searchAreaButton, null);
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void showError(Throwable error) {
        if (!isHidden()) {
            ToastHelper.showToast(getContext(), ErrorMessages.parse(error, requireContext()).getMessage());
        }
    }

    @Override
    public void showStores(List<StoreLessDto> stores) {
        // Appended stores are not drawn here, only on the next moveCamera or view creation.
        if (stores != null) {
            this.stores.addAll(stores);
        }
    }

    @Override
    public VisibleRegion getVisibleRegion() {
        // This fragment works with Yandex regions instead, so the Google-type region is always
        // null.
        return null;
    }

    @Override
    public void onStoreSelected(StoreLessDto store) {

    }

    @Override
    public void moveCamera(MapCamera camera) {
        // Replaces the accumulated list with the camera's stores and redraws at once.
        stores = camera.stores;
        showStoresOnMap(stores);
    }
}
