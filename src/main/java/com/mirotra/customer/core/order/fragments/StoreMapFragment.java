/*
 * Shows stores on a Google map centred on the address chosen in the parent
 * StoreListSelectionFragment, or else on the device's location, and fetches stores for the region
 * on screen. Setup runs through onViewCreated, addMapFragment and onMapReady; once tiles load,
 * mapReady is set and camera idle events start driving fetches. Each fetch is debounced 200 ms
 * under the shared lock key, sends the visible corners as an encoded polyline filter, skips
 * regions inside an area already searched, and adds markers only for unseen store ids. Tapping a
 * marker's info window passes its store to the parent.
 */
package com.mirotra.customer.core.order.fragments;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import app.order.StoreRepository;
import app.modifier.MapCamera;
import errors.ErrorMessages;
import location.PosLocationListener;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.ui.IconGenerator;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.misc.ViewUtils;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.utils.Debouncer;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.store.entity.IFilterClauseBuilder;
import com.mirotra.customer.core.store.entity.StoreField;
import com.mirotra.customer.core.store.network.dtos.PosFilter;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;
import com.mirotra.customer.core.store.network.dtos.StringValueFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StoreMapFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Taken from the application component when the fragment is constructed; it supplies the
     * location provider, store repository and filter factory.
     */
    private final AppComponent dependencies = Application.getAppComponent();

    private GoogleMap googleMap;
    /**
     * Single pin for the selected address, reused by moveOrAddMarker and removed by
     * clearSelectedMarker.
     */
    private Marker selectedMarker;
    private List<StoreLessDto> storeList = new ArrayList<>();
    /**
     * Maps each store marker to its store, for the info window contents, the info window click and
     * icon rebuilds in updateMarkerIcons.
     */
    private Map<Marker, StoreLessDto> storeByMarker;
    /**
     * Ids of stores that already have a marker, so overlapping fetches add no duplicates; reset
     * with the other collections in onViewCreated.
     */
    private HashSet<String> storeIds = new HashSet();
    /**
     * Whether markers currently show store names; flipped by the camera idle listener when zoom
     * crosses DEFAULT_ZOOM.
     */
    private boolean namesVisible;

    /**
     * False until the map-loaded callback fires; it gates showSelectedLocation, onHiddenChanged
     * and adding markers.
     */
    private boolean mapReady;

    private SwipeRefreshLayout refreshLayout;

    /**
     * Key shared by Debouncer.debounce and Debouncer.cancel, so a camera move can drop the pending
     * fetch.
     */
    private Object lock = new Object();
    /**
     * Corner lists of regions whose fetch returned fewer than 100 stores, oldest first, capped at
     * 200 entries.
     */
    private List<List<LatLng>> searchedAreas = new ArrayList();

    private static final String SELECTION_TAG = "StoreOnMapSelectionFragment";
    public static final String LIST_TAG = "StoreListOnMapFragment";
    /**
     * Zoom for every camera move here; names show only above it, so at exactly 15 they stay
     * hidden.
     */
    public static final int DEFAULT_ZOOM = 15;

    @Override
    protected String getLogTag() {
        return SELECTION_TAG;
    }

    @Override
    protected void onViewReady(View view) {
        // The refresh layout stays hidden and can't be pulled; only its refreshing flag is toggled
        // around fetches.
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipe_refresh);
        refreshLayout.setEnabled(false);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Requests fine and coarse location when fine isn't granted; updateLocationEnabled later
        // turns on the location layer if either is held.
        if (ContextCompat.checkSelfPermission(Application.getInstance().getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(
                    Application.getInstance().getCurrentActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    RequestCodes.LOCATION_PERMISSION);

        ViewUtils.setBottomMargin(v.findViewById(R.id.store_map), 0);
        // State is rebuilt with each view, since a new SupportMapFragment is added below and
        // markers from any earlier map no longer apply.
        mapReady = false;
        storeByMarker = new HashMap<>();
        storeIds = new HashSet();
        storeList = new ArrayList<>();
        searchedAreas = new ArrayList();
        addMapFragment();
    }

    public static StoreMapFragment newInstance() {

        Bundle args = new Bundle();
        // The layout is passed as the layoutIdArg argument rather than inflated here.
        args.putInt("layoutIdArg", R.layout.framelayout_store_map);
        StoreMapFragment fragment = new StoreMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again re-enables the location button and refreshes stores for the
        // current view; hiding only turns the button off and keeps the location layer.
        if (googleMap != null && mapReady) {
            updateLocationEnabled(googleMap, !hidden);

            if (!hidden) {
                updateVisibleStores();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // When the first requested permission is granted, location updates start and the location
        // layer is switched on.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dependencies.locationProvider().startLocationUpdates(getActivity(), false, true);
            updateLocationEnabled(googleMap, true);
        }
    }


    /**
     * Turns on the my-location layer when either location permission is held; fused only decides
     * whether the my-location button is shown. With no map or no permission nothing changes.
     */
    private void updateLocationEnabled(GoogleMap googleMap, Boolean fused) {
        if (googleMap != null) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(fused);
            }
        }
    }

    private void addMapFragment() {

        SupportMapFragment mapFragment = new SupportMapFragment();

        getChildFragmentManager().beginTransaction()
                .replace(R.id.store_map, mapFragment, null).commit();

        // Called after the commit. The map callback arrives later, and onMapReady checks that the view
        // still exists.
        mapFragment.getMapAsync(this);
    }

    private StoreListSelectionFragment getListHost() {
        // The parent must be a StoreListSelectionFragment, or this cast throws.
        return (StoreListSelectionFragment) getParentFragment();
    }

    /**
     * Moves the existing selection pin, or creates it on first use; googleMap must already be set.
     */
    private void moveOrAddMarker(LatLng position) {

        if (position == null) {
            return;
        }

        if (selectedMarker != null) {
            selectedMarker.setPosition(position);
        } else {
            MarkerOptions options = new MarkerOptions().position(position);

            selectedMarker = googleMap.addMarker(options);
        }
    }


    // Called once the map is ready.
    @Override
    public void onMapReady(final GoogleMap map) {

        // The map can arrive after the view is gone, and then nothing is wired up.
        if (getView() == null) {
            return;
        }

        googleMap = map;
        updateLocationEnabled(googleMap, true);

        googleMap.getUiSettings().setZoomControlsEnabled(true);

        // Read once here; the map-loaded callback uses these values, not any later selection.
        final AddressModel address = getListHost().getSelectedAddress();
        final LatLng centerMap = address != null ? address.getLatLng() : null;

        // Map loaded fires after the map has rendered, so the visible region is meaningful for the
        // first fetch.
        map.setOnMapLoadedCallback(() -> {

            mapReady = true;
            if (googleMap != null) {

                if (address != null && centerMap != null) {
                    moveOrAddMarker(centerMap);
                }

                updateVisibleStores();

                googleMap.setOnCameraIdleListener(() -> {

                    // Example: zoom 15.0 hides names and 15.5 shows them. Icons are rebuilt only
                    // when this flips, but stores are refreshed on every idle.
                    boolean namesVisibleNow = googleMap.getCameraPosition().zoom > DEFAULT_ZOOM;

                    if (namesVisible != namesVisibleNow) {
                        namesVisible = namesVisibleNow;
                        updateMarkerIcons(namesVisibleNow);
                    }
                    updateVisibleStores();

                });
                googleMap.setOnCameraMoveStartedListener(cameraChangeEvent -> {
                    // Any camera movement cancels a fetch still waiting in the debouncer; the next
                    // idle event schedules a new one.
                    Debouncer.cancel(lock);
                });
            }
        });

        // Returning null from getInfoWindow keeps the default window frame, and getInfoContents
        // supplies its body.
        googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }


            @Override
            public View getInfoContents(Marker marker) {
                View firstLine = getActivity().getLayoutInflater().inflate(R.layout.custom_address_title_view, null);
                TextView title = firstLine.findViewById(R.id.title);
                TextView subtitle = firstLine.findViewById(R.id.subtitle);

                StoreLessDto storeDto = storeByMarker.get(marker);

                if (storeDto != null) {
                    title.setText(storeDto.name);
                    subtitle.setText(CustomerFormatHelper.formatAddress(storeDto.address));
                } else {
                    // Markers with no store entry, such as the selection pin, fall back to the
                    // default contents.
                    return null;
                }

                return firstLine;
            }
        });

        googleMap.setOnInfoWindowClickListener(marker -> {

            // Posted to the main handler, so the parent handles the selection after the click
            // callback has returned.
            Application.mainHandler.post(() -> {
                getListHost().onStoreSelected(storeByMarker.get(marker));
            });
        });


        // With a selected address the camera jumps there. Otherwise it jumps to the last known
        // fix, then moves again when a fresh location arrives.
        if (centerMap != null) {
            moveCamera(centerMap, false);

        } else {
            moveToLastKnownLocation();

            PosLocationListener locationListener = location -> {

                // The camera moves only after getTenant(true) emits, once per emission.
                Application.getAppComponent().tenantRepository().getTenant(true).subscribe(cachedTenant -> {
                    moveToLocation(new PosLocation(location));
                });
            };


            bindSubscription(dependencies.locationProvider().requestLocation(getActivity(),
                    locationListener).subscribe());
        }
    }

    /**
     * Returns null until onMapReady has stored the map, and callers then skip loading.
     */
    public VisibleRegion getVisibleRegion() {

        if (googleMap != null) {
            return googleMap.getProjection().getVisibleRegion();
        }
        return null;
    }

    private void updateVisibleStores() {

        VisibleRegion visibleRegion = getVisibleRegion();
        if (visibleRegion != null) {
            loadStoresInRegion(visibleRegion);
        }
    }

    private void loadStoresInRegion(VisibleRegion visibleRegion) {

        // The spinner starts at once, while the fetch waits 200 ms under the lock key that the
        // camera-move listener cancels.
        refreshLayout.setRefreshing(true);
        Debouncer.debounce(() -> fetchStoresInRegion(visibleRegion), 200, lock);
    }

    private Subscription fetchStoresInRegion(VisibleRegion visibleRegion) {

        StoreRepository storeRepository = dependencies.storeRepository();

        // Filter building and the region check run on Debouncer.SCHEDULER, and results are
        // delivered on the main thread below.
        Observable<MapCamera> stores = dependencies.storeFilterFactory()
                .createFilter()
                .observeOn(Debouncer.SCHEDULER)
                .flatMap((IFilterClauseBuilder filter) -> {

                    // The four corners go in polygon order nearLeft, nearRight, farRight, farLeft, so the encoded polyline
                    // traces the quad's edge without crossing itself.
                    List<LatLng> corners = new ArrayList<>();
                    corners.add(visibleRegion.nearLeft);
                    corners.add(visibleRegion.nearRight);
                    corners.add(visibleRegion.farRight);
                    corners.add(visibleRegion.farLeft);

                    // Skip the request when the visible region lies inside an area already searched.
                    for (List<LatLng> area : searchedAreas) {

                        boolean inAreas = true;
                        // A region counts as searched only when all four corners lie in one
                        // earlier area, using geodesic containment; corners spread across two
                        // areas still cause a request.
                        for (LatLng point : corners) {
                            if (!PolyUtil.containsLocation(point, area, true)) {
                                inAreas = false;
                                break;
                            }
                        }
                        if (inAreas) {
                            // Emits null, which the subscriber treats as nothing to do.
                            return Observable.just(null);
                        }
                    }

                    String polygon = CustomerFormatHelper.toEncodedPolyline(corners);
                    StringValueFilter polylineFilter = new StringValueFilter(polygon,
                            StoreField.POLYLINE.selectorValue, PosFilter.FilterMethod.EXISTS,
                            PosFilter.FilterRelation.AND);
                    // The region is added as a POLYLINE filter joined by AND to whatever
                    // createFilter supplied.
                    filter.addFilter(polylineFilter);

                    // Requests page 0 with at most 100 stores and wraps the response with the
                    // built filter and the current account.
                    return storeRepository.findStores(filter, 0, 100, LIST_TAG)
                            .map(response -> new MapCamera(response, filter.build(), PosAccount.getCurrent()))
                            .doOnNext(response -> {

                                // Added on the logic handler, which keeps writes to searchedAreas
                                // on that thread. A region is recorded only after a successful
                                // response.
                                // A full page of 100 may be truncated, so that region is not
                                // recorded and its sub-regions are still searched.
                                if (response.stores.size() >= 100) {
                                    return;
                                }
                                Application.logicHandler.post(() -> {
                                    searchedAreas.add(corners);
                                    // Example: the 201st recorded area makes the size 201, so the
                                    // oldest area at index 0 is dropped.
                                    if (searchedAreas.size() > 200) {
                                        searchedAreas.remove(0);
                                    }
                                });
                            });
                });

        return bindSubscription(stores
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    if (response == null) {
                        // region already searched
                        return;
                    }
                    refreshLayout.setRefreshing(false);

                    // Markers are added only once the map has loaded; a response arriving before
                    // that adds nothing.
                    if (googleMap != null && mapReady) {
                        addStoreMarkers(response.stores);
                    }
                }, throwable -> ErrorMessages.handleError(throwable, getActivity())));
    }

    private void  moveToLastKnownLocation() {

        // Does nothing when the provider has no last location.
        PosLocation lastLocation = dependencies.locationProvider().getLastLocation();
        if (lastLocation != null) {
            LatLng lastLocationLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            moveCamera(lastLocationLatLng, false);
        }
    }

    private void moveToLocation(PosLocation location) {

        // Location callbacks can arrive after the view is destroyed, and then the camera is left
        // alone.
        if (getView() == null) {
            return;
        }
        LatLng newLocation = new LatLng(location.getLatitude(), location.getLongitude());
        moveCamera(newLocation, false);
    }

    /**
     * Always zooms to DEFAULT_ZOOM; animate picks a smooth pan over an instant jump. googleMap
     * must be set, and a null position leaves the camera still.
     */
    private void moveCamera(LatLng position, boolean animate) {

        if (position == null) {
            return;
        }

        if (animate) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, DEFAULT_ZOOM));
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, DEFAULT_ZOOM));
        }
    }

    /**
     * Ignored until the map has loaded. Otherwise the old pin is removed first, so a null address
     * just clears it; an address with coordinates gets a new pin and an animated move.
     */
    public void showSelectedLocation(AddressModel address) {

        if (mapReady) {

            clearSelectedMarker();
            if (address != null) {

                LatLng position = address.getLatLng();
                moveOrAddMarker(position);
                moveCamera(position, true);
            }
        }
    }

    private void clearSelectedMarker() {

        if (selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker = null;
        }
    }

    /**
     * Keeps only stores whose ids are new, recording them in storeIds and storeList, then builds
     * an icon for each new store from one shared marker view.
     */
    private void addStoreMarkers(List<StoreLessDto> stores) {

        List<StoreLessDto> newStores = new ArrayList();

        for (StoreLessDto store : stores) {
            if (!storeIds.contains(store.id)) {
                newStores.add(store);
                storeIds.add(store.id);
                storeList.add(store);
            }
        }

        // One view and one IconGenerator serve every new marker; the title is set before each
        // makeIcon call, which renders the view as it stands at that moment.
        View firstLine = LayoutInflater.from(getContext()).inflate(R.layout.custom_marker_view, (ViewGroup) getView(), false);
        TextView title = firstLine.findViewById(R.id.marker_title);
        title.setVisibility(namesVisible ? View.VISIBLE : View.GONE);

        IconGenerator factory = new IconGenerator(getContext());
        factory.setContentView(firstLine);
        factory.setBackground(new ColorDrawable(getResources().getColor(R.color.transparent)));

        for (StoreLessDto storeDto : newStores) {

            // Stores without an address or coordinates get no marker, but their ids stay in
            // storeIds, so later fetches skip them too.
            LatLng position = storeDto.address != null ? storeDto.address.toLatLng() : null;
            if (position != null) {

                if (namesVisible) {
                    title.setText(storeDto.name);
                }

                MarkerOptions options = new MarkerOptions();
                options.position(position)
                        .title(storeDto.name)
                        .icon(BitmapDescriptorFactory.fromBitmap(factory.makeIcon()));

                Marker marker = googleMap.addMarker(options);
                storeByMarker.put(marker, storeDto);
            }
        }
    }

    /**
     * Rebuilds every store marker's icon to show or hide names, reusing one view for all markers
     * as addStoreMarkers does; the selection pin isn't in storeByMarker and keeps its icon.
     */
    private void updateMarkerIcons(boolean namesVisible) {

        View firstLine = LayoutInflater.from(getContext()).inflate(R.layout.custom_marker_view, (ViewGroup) getView(), false);
        TextView title = firstLine.findViewById(R.id.marker_title);
        title.setVisibility(namesVisible ? View.VISIBLE : View.GONE);

        IconGenerator factory = new IconGenerator(getContext());
        factory.setContentView(firstLine);
        factory.setBackground(new ColorDrawable(getResources().getColor(R.color.transparent)));

        for (Marker marker : storeByMarker.keySet()) {

            StoreLessDto storeDto = storeByMarker.get(marker);
            if (namesVisible) {
                title.setText(storeDto.name);
            }
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(factory.makeIcon()));
        }
    }
}
