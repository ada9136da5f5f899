/*
 * Shows nearby stores on a Google map embedded as a child SupportMapFragment. The map arrives
 * asynchronously and the camera is centred on the user. Once the tiles load, the presenter is
 * asked to locate the user and load stores for the visible region. The presenter answers through
 * the StoreMapView callbacks. Each redraw removes every marker and rebuilds markerStores, which
 * links markers to stores for info windows and clicks. A camera idle listener switches icons
 * between plain and name-labelled when zoom crosses 15 and brings back the search-area button.
 */
package com.mirotra.customer.core.browse.fragments;

import app.modifier.MapCamera;
import app.drateto.StoreMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.VisibleRegion;

import errors.ErrorMessages;

import browse.CoreActivity;

import com.google.maps.android.ui.IconGenerator;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.LatLng;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AnimationHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreListOnMapFragment extends BaseFragment implements OnMapReadyCallback, StoreMapView {

    public static final String TAG = "StoreListOnMapFragment";
    public static final int DEFAULT_ZOOM = 15;

    /**
     * showStores appends to this list, while moveCamera replaces it with the camera's list.
     */
    private List<StoreLessDto> stores = new ArrayList<>();

    private GoogleMap map;
    /**
     * Set only in the map-loaded callback, and every redraw checks it so markers are never added
     * to a map that has not loaded.
     */
    private boolean mapReady;
    /**
     * True when the camera zoom is above DEFAULT_ZOOM, which decides whether marker icons show the
     * store name.
     */
    private boolean zoomedIn;
    private SwipeRefreshLayout swipeRefresh;
    private Button searchAreaButton;
    private SupportMapFragment listFragment;
    /**
     * Rebuilt on each showStoresOnMap call, and its keys are the markers currently on the map.
     */
    private Map<Marker, StoreLessDto> markerStores;

    public static StoreListOnMapFragment newInstance() {
        Bundle arguments = new Bundle();
        arguments.putInt("layoutIdArg", R.layout.fragment_store_list_on_map);

        StoreListOnMapFragment fragment = new StoreListOnMapFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View rootView) {
        searchAreaButton = findView2(R.id.button_search_area);
        swipeRefresh = findView2(R.id.swipe_refresh);
        // The swipe gesture is disabled, so this layout serves only as a loading spinner driven
        // through setRefreshing.
        swipeRefresh.setEnabled(false);
        setClickListenerById(R.id.button_search_area, v -> searchInVisibleRegion());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While hidden, the my-location button is turned off, and showing the fragment again
        // reruns the region search.
        if (map != null && mapReady) {
            setMyLocationEnabled(map, !hidden);
            if (!hidden) {
                searchInVisibleRegion();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view means a new child map fragment, so the old map must not count as loaded.
        mapReady = false;
        markerStores = new HashMap<>();
        addListFragment();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // getMapAsync can call back after the view is gone, and then the map is ignored.
        if (getView() == null) {
            return; // View destroyed
        }
        StoreListOnMapFragment.this.map = map;
        setMyLocationEnabled(map, true);
        this.map.getUiSettings().setZoomControlsEnabled(true);
        // This runs before the tiles load, and without a known user location the camera keeps its
        // default position.
        moveCameraToUserLocation();
        this.map.setOnMapLoadedCallback(() -> {
            StoreListOnMapFragment.this.mapReady = true;
            if (StoreListOnMapFragment.this.map != null) {
                loadStoresInVisibleRegion();
                showStoresOnMap(StoreListOnMapFragment.this.map, StoreListOnMapFragment.this.stores, zoomedIn);
                StoreListOnMapFragment.this.map.setOnCameraIdleListener(() -> {
                    // For example, zoom 15.0 gives false and 15.5 gives true, so names appear only
                    // past the threshold.
                    boolean newZoomedIn = StoreListOnMapFragment.this.map.getCameraPosition().zoom > DEFAULT_ZOOM;
                    // Icons are re-rendered only when the threshold is crossed, not on every
                    // camera stop.
                    if (zoomedIn != newZoomedIn) {
                        zoomedIn = newZoomedIn;
                        updateMarkerIcons(zoomedIn);
                    }
                    AnimationHelper.show(searchAreaButton, null);
                });
            }
        });
    }

    @Override
    public void showStores(List<StoreLessDto> stores) {
        // Appends without replacing or de-duplicating, and the redraw happens only after the map
        // has loaded.
        this.stores.addAll(stores);
        if (map != null && mapReady) {
            showStoresOnMap(map, this.stores, zoomedIn);
        }
    }

    /**
     * With neither location permission granted nothing changes. Otherwise the my-location layer is
     * switched on regardless of isEnabled, and only the my-location button follows the flag.
     */
    private void setMyLocationEnabled(final GoogleMap map, Boolean isEnabled) {
        if (map != null && (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(isEnabled);
        }
    }

    private void addListFragment() {
        listFragment = new SupportMapFragment();
        // getMapAsync later calls onMapReady on this fragment with the child fragment's map.
        getChildFragmentManager().beginTransaction().replace(R.id.list_fragment, listFragment, null).commit();
        listFragment.getMapAsync(this);

    }

    private void searchInVisibleRegion() {
        VisibleRegion visibleRegion = getVisibleRegion();
        if (visibleRegion != null) {
            // Uses loadStoresNear, whereas the first load after the map loads uses
            // requestLocationAndLoad.
            getPresenter().loadStoresNear(visibleRegion);
        }
    }

    /**
     * One IconGenerator and one inflated marker view are shared by every store. The label text is
     * set before each makeIcon, so each bitmap captures the current store's name.
     */
    private void showStoresOnMap(GoogleMap map, List<StoreLessDto> storeList, boolean showAddress) {
        IconGenerator iconFactory = new IconGenerator(getContext());
        View markerView = LayoutInflater.from(getContext())
                .inflate(R.layout.marker_triangle_top, (ViewGroup) getView(), false);

        final TextView numTxt = markerView.findViewById(R.id.text);
        numTxt.setVisibility(showAddress ? View.VISIBLE : View.GONE);

        iconFactory.setContentView(markerView);
        iconFactory.setBackground(new ColorDrawable(getResources().getColor(R.color.ts_transparent)));

        // Old markers are removed from the map before the map is cleared, otherwise stale markers
        // would stay visible without entries in markerStores.
        for (Marker marker : markerStores.keySet()) {
            marker.remove();
        }
        markerStores.clear();
        for (StoreLessDto store : storeList) {
            // Stores without an address, or whose address yields no coordinates, get no marker.
            LatLng latLng = store.address != null ? store.address.toLatLng() : null;
            if (latLng != null) {
                if (showAddress) {
                    numTxt.setText(store.name);
                }
                Marker marker = map.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title(store.name)
                        .icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())));
                markerStores.put(marker, store);
            }
        }

        // Returning null from getInfoWindow keeps the default frame and fills it from
        // getInfoContents. When both return null for an unknown marker, the map falls back to its
        // default title window.
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                View popupView = requireActivity().getLayoutInflater().inflate(R.layout.marker_info_window, null);
                TextView titleText = popupView.findViewById(R.id.text_store_name);
                TextView addressText = popupView.findViewById(R.id.text_store_address);

                StoreLessDto store = markerStores.get(marker);
                if (store != null) {
                    titleText.setText(store.name);
                    addressText.setText(CustomerFormatHelper.formatAddress(store.address));
                    return popupView;
                }
                return null;
            }
        });
        // Clicking an info window opens the store menu for the store mapped to that marker.
        map.setOnInfoWindowClickListener(marker -> {
            StoreLessDto store = markerStores.get(marker);
            if (store != null) {
                ActivityNavigator.openStoreMenu(requireActivity(), store.id);
            }
        });
    }

    /**
     * Re-renders the bitmaps of the existing markers in place without re-adding them, so
     * markerStores stays valid.
     */
    private void updateMarkerIcons(boolean showAddress) {
        IconGenerator iconFactory = new IconGenerator(getContext());
        View markerView = LayoutInflater.from(getContext())
                .inflate(R.layout.marker_triangle_top, (ViewGroup) getView(), false);

        final TextView numTxt = markerView.findViewById(R.id.text);
        numTxt.setVisibility(showAddress ? View.VISIBLE : View.GONE);

        iconFactory.setContentView(markerView);
        iconFactory.setBackground(new ColorDrawable(getResources().getColor(R.color.ts_transparent)));

        for (Marker marker : markerStores.keySet()) {
            StoreLessDto store = markerStores.get(marker);
            if (showAddress) {
                // When showAddress is false the label is hidden, so its text does not matter.
                numTxt.setText(store != null ? store.name : null);
            }
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()));
        }
    }

    private void moveCameraToUserLocation() {
        PosLocation userLocation = Application.getComponent().getLocationService().getCurrentLocation();
        if (userLocation != null) {
            LatLng latLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
            // Zoom 15 is not above DEFAULT_ZOOM, so labels start hidden until the user zooms
            // further in.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
        }
    }

    @Override
    public void showLoading() {
        // The spinner started here is stopped only in moveCamera and showError, because
        // hideLoading does not touch it.
        AnimationHelper.hide(searchAreaButton, null);
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (map != null && mapReady) {
            // Redraws with whatever showStores has accumulated so far.
            showStoresOnMap(map, stores, zoomedIn);
        }
    }

    @Override
    public void showError(Throwable error) {
        swipeRefresh.setRefreshing(false);
        // The spinner is always stopped, but the toast appears only while the fragment is visible.
        if (!isHidden()) {
            ToastHelper.showToast(getContext(), ErrorMessages.parse(error, requireContext()).getMessage());
        }
    }

    private StoreListPresenter getPresenter() {
        // The presenter is shared through the host activity, which must be a CoreActivity.
        return ((CoreActivity) requireActivity()).getStoreListPresenter();
    }

    @Override
    public void onStoreSelected(StoreLessDto store) {
    }

    @Override
    public void moveCamera(MapCamera camera) {
        // Replaces rather than appends, discarding stores added through showStores.
        stores = camera.stores;
        swipeRefresh.setRefreshing(false);
        if (map != null && mapReady) {
            showStoresOnMap(map, stores, zoomedIn);
        }
    }

    private void loadStoresInVisibleRegion() {
        VisibleRegion visibleRegion = getVisibleRegion();
        if (visibleRegion != null) {
            // The first load after the map loads also asks the presenter to resolve the user's
            // location.
            getPresenter().requestLocationAndLoad(visibleRegion);
        }
    }

    @Override
    public VisibleRegion getVisibleRegion() {
        // Null until onMapReady has stored the map, and callers then skip loading.
        return map != null ? map.getProjection().getVisibleRegion() : null;
    }

}
