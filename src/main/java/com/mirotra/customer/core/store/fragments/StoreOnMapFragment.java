package com.mirotra.customer.core.store.fragments;

import M4.b_2;
import M4.c_2;
import M4.g_2;
import M4.k_2;

import O4.h_2;
import O4.i_2;
import O4.m_2;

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

/**
 * Shows a single store on a map, drawing its delivery zones and a marker whose info window gives
 * the store name and formatted address.
 */
public class StoreOnMapFragment extends BaseFragment implements g_2 {

    private static final String TAG = "StoreOnMapFragment";

    private StoreFullDto store;

    /**
     * Maps each marker on the map to the store it stands for, so the info window adapter can look
     * up the text to show; rebuilt on every draw.
     */
    private Map<h_2, StoreFullDto> markers;

    @Nullable
    private k_2 mapFragment;

    /**
     * The store arrives as a JSON string and is parsed in onViewCreated; "layoutIdArg" is read by
     * the base fragment to pick the layout.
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

        markers = new HashMap<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            String json = bundle.getString("store");
            // A malformed store JSON is logged and the user is sent back to the main screen; store
            // stays null, so no title is set and the map callback draws nothing.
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

        mapFragment = new k_2();
        // Wrap the map into a child fragment
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.mapContainer, mapFragment, null)
                .commit();
        // Registers this fragment for the map-ready callback, which arrives in f1.
        mapFragment.C2(this);
    }

    @Override
    public void f1(@NonNull c_2 controller) {
        // The view may already be gone, or the store failed to parse, by the time the map is
        // ready.
        if (getView() == null || store == null) {
            return;
        }
        controller.h().k(true);
        // With no zones the camera can be placed at once; with zones, drawing waits for the load
        // callback below.
        if (store.deliveryZones == null || store.deliveryZones.isEmpty()) {
            showStoreOnMap(controller);
        }
        // Draw again once the map has finished loading
        controller.F(() -> {
            if (isAdded()) {
                showStoreOnMap(controller);
            }
        });
    }

    /**
     * Can run twice, on ready and on load, so stale markers are removed in addStoreMarker; zone
     * polygons are added again each time.
     */
    private void showStoreOnMap(c_2 controller) {
        if (store == null) {
            return;
        }
        LatLngBounds.Builder builder = null;
        List<DeliveryZoneDto> deliveryZones = store.getDeliveryZones();
        if (deliveryZones != null && !deliveryZones.isEmpty()) {
            // The builder exists only when there are zones; a null builder later tells
            // focusOnStore to centre on the store at a fixed zoom instead.
            builder = LatLngBounds.builder();
            for (int i = 0; i < deliveryZones.size(); i++) {
                DeliveryZoneDto zone = deliveryZones.get(i);
                List<List<LatLng>> list = zone.getOrBuildPolygons();
                if (list != null && !list.isEmpty()) {
                    for (List<LatLng> points : list) {
                        for (LatLng point : points) {
                            builder.include(point);
                        }
                        final m_2 zoneOptions = new m_2();
                        zoneOptions.h(points);
                        zoneOptions.X0(zone.getColor());
                        zoneOptions.i1(zone.getColor());
                        controller.b(zoneOptions);
                    }
                }
            }
        }
        addStoreMarker(controller, store);

        controller.m(new c_2.b_2() {
            @Override
            public View a(@NonNull h_2 marker) {
                return null;
            }

            @Override
            public View b(@NonNull h_2 marker) {
                View infoWindow = getActivity().getLayoutInflater().inflate(R.layout.item_store_marker, null);
                TextView title = infoWindow.findViewById(R.id.item_store_marker_name);
                TextView address = infoWindow.findViewById(R.id.item_store_marker_address);
                StoreFullDto storeFullDto = markers.get(marker);
                if (storeFullDto != null) {
                    title.setText(storeFullDto.name);
                    address.setText(CustomerFormatHelper.formatAddress(storeFullDto.address));
                    return infoWindow;
                }
                // Returning null for a marker not in the map falls back to the default info
                // window.
                return null;
            }
        });

        focusOnStore(controller, store, builder);
    }

    /**
     * Fits the camera to the zones plus the store with 70 px padding, or centres on the store at
     * zoom 13 when there are no zones; does nothing if the store has no coordinates.
     */
    private void focusOnStore(c_2 map, StoreFullDto store, LatLngBounds.Builder mapBoundsBuilder) {
        LatLng latLng = null;
        if (store != null && store.address != null) {
            latLng = store.address.toLatLng();
        }
        if (latLng != null) {
            if (mapBoundsBuilder != null) {
                mapBoundsBuilder.include(latLng);
                map.c(b_2.b(mapBoundsBuilder.build(), 70));
            } else {
                map.i(b_2.a(new CameraPosition.Builder().target(latLng).zoom(13.0f).build()));
            }
        }
    }

    /**
     * Removes every earlier marker before adding the new one, so the map always holds at most one
     * store marker.
     */
    private void addStoreMarker(c_2 map, StoreFullDto store) {
        for (h_2 m : markers.keySet()) {
            m.d();
        }

        markers.clear();

        LatLng latLng = null;
        if (store.address != null) {
            latLng = store.address.toLatLng();
        }
        if (latLng != null) {
            int markerResourceId;
            // A store with no type gets the generic placeholder icon.
            if (store.type == null) {
                markerResourceId = R.drawable.place_holder_store;
            } else {
                markerResourceId = store.type.getMarkerResource();
            }
            final h_2 marker = map.a(new i_2().q1(latLng)
                    .t1(store.name)
                    .l1(O4.c_2.b(markerResourceId)));
            markers.put(marker, store);
        }
    }
}
