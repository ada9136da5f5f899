/*
 * Shows one store on a Yandex MapKit map with its delivery zones, and pops up a header view when
 * the store marker is tapped. onCreate initializes MapKit and parses the store from the arguments.
 * onStart and onStop pass the lifecycle on to both the MapView and MapKitFactory. onViewCreated
 * adds the marker first, because that step clears all map objects, then draws the zone polygons,
 * then moves the camera to the store address. The store marker carries a StoreMarkerData object,
 * which the shared tap listener uses to tell store marker taps apart and to build the header view.
 */
package com.mirotra.customer.core.store.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonSyntaxException;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.map.RootMapObjectCollection;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.MapKitInitializer;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.misc.ViewUtils;
import com.mirotra.customer.core.common.models.StoreMarkerData;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.store.network.dtos.DeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.util.ArrayList;
import java.util.List;

public class StoreOnYandexMapFragment extends BaseFragment {

    private static final String TAG = "StoreOnYandexMapFragment";

    /**
     * Set in onViewCreated, which runs before onStart, so onStart and onStop can use it.
     */
    private MapView mapView;
    
    private StoreFullDto store;

    public static Fragment newInstance(String store) {
        Bundle bundle = new Bundle();
        bundle.putInt("layoutIdArg", R.layout.fragment_yandex_map);
        bundle.putString("store", store);

        Fragment fragment = new StoreOnYandexMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapKit is initialized here, before the map view is inflated and before
        // MapKitFactory.getInstance() is used in onStart.
        MapKitInitializer.initialize(requireContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            String json = bundle.getString("store");
            try {
                // On malformed JSON, the raw text and the exception are logged and the user is
                // sent to the main screen.
                store = JsonUtils.getGson().fromJson(json, StoreFullDto.class);
            } catch (JsonSyntaxException e) {
                Logger.logMessage(json);
                Logger.logException(e);
                ActivityNavigator.openMainClearTop(getContext());
            }
        }

        if (store != null) {
            requireActivity().setTitle(store.name);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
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
        mapView = view.findViewById(R.id.mapview);
        // addStoreMarker clears the root collection, so it has to run before drawDeliveryZones; in
        // the other order the clear would erase the polygons.
        addStoreMarker(store);
        drawDeliveryZones(store);
        // Centers on the store address at zoom 14.
        moveCameraTo(new Point(store.address.latitude, store.address.longitude));
    }

    private void drawDeliveryZones(StoreFullDto store) {
        MapObjectCollection mapObjects = mapView.getMap().getMapObjects();
        List<DeliveryZoneDto> deliveryZones = store.getDeliveryZones();
        if (deliveryZones != null && !deliveryZones.isEmpty()) {
            ArrayList<PolygonMapObject> mapObjectArrayList = new ArrayList<>();
            // z counts the polygons added so far, so get(z) is always the polygon just added. For
            // example, the third polygon across all zones is at index 2.
            int z = 0;
            for (DeliveryZoneDto zone : deliveryZones) {
                List<List<LatLng>> list = zone.getOrBuildPolygons();
                if (list != null && !list.isEmpty()) {
                    for (List<LatLng> points : list) {
                        ArrayList<Point> pointArrayList = new ArrayList<>();
                        for (LatLng point : points) {
                            pointArrayList.add(new Point(point.latitude, point.longitude));
                        }
                        // Each polygon has an outer ring made from the zone points and an empty
                        // list of inner rings.
                        mapObjectArrayList.add(mapObjects.addPolygon(
                                new Polygon(new LinearRing(pointArrayList), new ArrayList<>())));
                        // Stroke and fill use the same zone color.
                        mapObjectArrayList.get(z).setStrokeColor(zone.getColor());
                        mapObjectArrayList.get(z).setFillColor(zone.getColor());
                        z++;
                    }
                }
            }
        }
    }


    /**
     * Reacts only to objects whose user data is StoreMarkerData. It adds a header placemark at the
     * store address, not at the tap point, and tapping the header hides it. Returning true
     * consumes every tap it receives, and each marker tap adds another header placemark.
     */
    private final MapObjectTapListener tapListener = new MapObjectTapListener() {
        @Override
        public boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point) {
            Object userData = mapObject.getUserData();
            if (userData instanceof StoreMarkerData) {
                StoreMarkerData storeData = (StoreMarkerData) userData;
                mapView.getMap().getMapObjects().addPlacemark(
                        new Point(store.address.latitude, store.address.longitude),
                        new ViewProvider(ViewUtils.createHeaderView(getContext(), storeData))
                ).addTapListener((mapObject1, point1) -> {
                    mapObject1.setVisible(false);
                    return false;
                });
            }
            return true;
        }
    };

    /**
     * Removes every map object, then adds the store placemark with user data holding its
     * coordinates, icon, name, id, description and formatted address, which the tap listener
     * reads. It does nothing before the map view exists or without a store.
     */
    private void addStoreMarker(StoreFullDto store) {
        if (store == null || mapView == null) {
            return;
        }
        RootMapObjectCollection rootCollection = mapView.getMap().getMapObjects();
        rootCollection.clear();

        rootCollection
                .addPlacemark(
                    new Point(store.address.latitude, store.address.longitude), ImageProvider.fromResource(requireActivity(), R.drawable.place_holder_store))
                .setUserData(new StoreMarkerData(store.address.latitude, store.address.longitude, ImageProvider.fromResource(requireActivity(), R.drawable.place_holder_store),
                        store.name, store.id, store.description, CustomerFormatHelper.formatAddress(store.address)
                ));

        // The listener is registered on the root collection, so it receives taps on the placemarks
        // added to it.
        rootCollection.addTapListener(tapListener);
    }

    private void moveCameraTo(Point point) {
        // Camera at zoom 14 with zero azimuth and zero tilt, moved by a smooth animation lasting
        // one second, with no completion callback.
        mapView.getMap().move(
                new CameraPosition(point, 14.0f, 0.0f, 0.0f),
                new Animation(Animation.Type.SMOOTH, 1),
                null);
    }
}
