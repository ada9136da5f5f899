/*
 * Shows one store on a Google map, together with its delivery zones. newInstance puts the store
 * JSON and a layout id into the arguments. onViewCreated parses the store, sets the activity
 * title, embeds a new SupportMapFragment and asks it for the map. When the map is ready,
 * showStoreOnMap draws the zone polygons and collects their points into bounds, adds the store
 * marker and an info window adapter, and then moves the camera. The markers map is shared between
 * addStoreMarker, which refills it, and the info window adapter, which looks up the store for a
 * tapped marker.
 */
package com.mirotra.customer.core.store.fragments;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.PolygonOptions;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.JsonSyntaxException;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.store.network.dtos.DeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreOnMapFragment extends BaseFragment implements OnMapReadyCallback {

    private static final String TAG = "StoreOnMapFragment";

    private StoreFullDto store;

    /**
     * Maps each map marker to its store so the info window can show that store's name and address.
     * It is rebuilt by addStoreMarker.
     */
    private Map<Marker, StoreFullDto> markers;

    @Nullable
    private SupportMapFragment mapFragment;

    /**
     * The argument is a StoreFullDto serialized to JSON.
     */
    public static Fragment newInstance(String store) {
        Fragment fragment = new StoreOnMapFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("layoutIdArg", R.layout.fragment_store_on_map);
        bundle.putString("store", store);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh map on every view creation, so entries from a previous view are not carried
        // over.
        markers = new HashMap<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            String json = bundle.getString("store");
            // On malformed JSON, the raw text and the exception are logged and the user is sent to
            // the main screen. store stays null, so onMapReady draws nothing.
            try {
                store = JsonUtils.getGson().fromJson(json, StoreFullDto.class);
            } catch (JsonSyntaxException e) {
                Logger.logMessage(json);
                Logger.logException(e);
                ActivityNavigator.openMainClearTop(getContext());
            }
        }

        if (store != null) {
            getActivity().setTitle(store.name);
        }

        // Each view creation adds a new map fragment; replace swaps out any map fragment already
        // in the container.
        mapFragment = new SupportMapFragment();
        // Wrap the map into a child fragment
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.mapContainer, mapFragment, null)
                .commit();
        // Registers this fragment for the map-ready callback, which arrives in onMapReady.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap controller) {
        // Nothing is drawn if the view is gone or the store could not be parsed.
        if (getView() == null || store == null) {
            return;
        }
        controller.getUiSettings().setZoomControlsEnabled(true);
        // Without zones, the store is drawn at once with a fixed zoom. With zones, the camera fits
        // the zone bounds, and newLatLngBounds needs a map that has been laid out, so drawing
        // waits for the loaded callback. Without zones the store is drawn twice, and
        // addStoreMarker removes the earlier marker.
        if (store.deliveryZones == null || store.deliveryZones.isEmpty()) {
            showStoreOnMap(controller);
        }
        // Draw again once the map has finished loading
        controller.setOnMapLoadedCallback(() -> {
            // The load callback can arrive after the fragment was removed, when getActivity used
            // by the info window would be null.
            if (isAdded()) {
                showStoreOnMap(controller);
            }
        });
    }

    private void showStoreOnMap(GoogleMap controller) {
        if (store == null) {
            return;
        }
        // Stays null when there are no zones, which tells focusOnStore to use a fixed zoom instead
        // of bounds.
        LatLngBounds.Builder builder = null;
        List<DeliveryZoneDto> deliveryZones = store.getDeliveryZones();
        if (deliveryZones != null && !deliveryZones.isEmpty()) {
            builder = LatLngBounds.builder();
            for (int i = 0; i < deliveryZones.size(); i++) {
                DeliveryZoneDto zone = deliveryZones.get(i);
                // One zone may have several polygons. Every point of every polygon is added to the
                // bounds so the camera can frame them all.
                List<List<LatLng>> list = zone.getOrBuildPolygons();
                if (list != null && !list.isEmpty()) {
                    for (List<LatLng> points : list) {
                        for (LatLng point : points) {
                            builder.include(point);
                        }
                        final PolygonOptions zoneOptions = new PolygonOptions();
                        zoneOptions.addAll(points);
                        // Fill and stroke use the same zone color.
                        zoneOptions.fillColor(zone.getColor());
                        zoneOptions.strokeColor(zone.getColor());
                        controller.addPolygon(zoneOptions);
                    }
                }
            }
        }
        addStoreMarker(controller, store);

        // Returning null from getInfoWindow keeps the default frame and fills it from
        // getInfoContents. A marker not found in markers gets the default contents.
        controller.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(@NonNull Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(@NonNull Marker marker) {
                View infoWindow = getActivity().getLayoutInflater().inflate(R.layout.item_store_marker, null);
                TextView title = infoWindow.findViewById(R.id.item_store_marker_name);
                TextView address = infoWindow.findViewById(R.id.item_store_marker_address);
                StoreFullDto storeFullDto = markers.get(marker);
                if (storeFullDto != null) {
                    title.setText(storeFullDto.name);
                    address.setText(CustomerFormatHelper.formatAddress(storeFullDto.address));
                    return infoWindow;
                }
                return null;
            }
        });

        focusOnStore(controller, store, builder);
    }

    /**
     * With bounds, the store position is added and the camera animates to fit everything with 70
     * px padding. Without bounds, the camera jumps to the store at zoom 13. If the store has no
     * usable position, the camera is left where it is.
     */
    private void focusOnStore(GoogleMap map, StoreFullDto store, LatLngBounds.Builder mapBoundsBuilder) {
        LatLng latLng = null;
        if (store != null && store.address != null) {
            latLng = store.address.toLatLng();
        }
        if (latLng != null) {
            if (mapBoundsBuilder != null) {
                mapBoundsBuilder.include(latLng);
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(mapBoundsBuilder.build(), 70));
            } else {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(13.0f).build()));
            }
        }
    }

    private void addStoreMarker(GoogleMap map, StoreFullDto store) {
        // Old markers are removed from the map before the map entries are cleared; clearing the
        // map alone would leave them drawn.
        for (Marker m : markers.keySet()) {
            m.remove();
        }

        markers.clear();

        LatLng latLng = null;
        if (store.address != null) {
            latLng = store.address.toLatLng();
        }
        if (latLng != null) {
            int markerResourceId;
            // A store without a type uses the generic store icon.
            if (store.type == null) {
                markerResourceId = R.drawable.place_holder_store;
            } else {
                markerResourceId = store.type.getMarkerResource();
            }
            final Marker marker = map.addMarker(new MarkerOptions().position(latLng)
                    .title(store.name)
                    .icon(BitmapDescriptorFactory.fromResource(markerResourceId)));
            markers.put(marker, store);
        }
    }
}
