package com.mirotra.customer.core.deliveryzone.fragments;

import app.ui.binding.MapContentBinding;

import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.model.LatLng;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.MapKitInitializer;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.misc.ViewUtils;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.models.StoreMapItem;
import com.mirotra.customer.core.deliveryzone.models.DeliveryZone;
import com.mirotra.customer.core.deliveryzone.network.dto.DeliveryZoneStoreInfoDto;
import com.mirotra.customer.core.store.network.dtos.CompactDeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;
import com.mirotra.customer.core.store.network.dtos.TenantDeliveryZonesRequestDto;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class DeliveryZoneMapFragment extends BaseFragment implements MapObjectTapListener {
    public static final Companion Companion = new Companion();
    private static final String LAYOUT_ID_ARG = "layout_id";
    private static final String FROM_MAP_BUTTON_ARG = "is_from_map_button";
    public static final String TAG = "DeliveryZoneYandexMapFragment";
    
    // View binding
    MapContentBinding binding;
    
    // Yandex MapKit
    private MapObjectCollection mapObjects;
    private PlacemarkMapObject selectedBalloon;
    private MapObjectTapListener storeBalloonTapListener;
    // Ends the loads started in onCreate, before the view's subscriptions exist, when the fragment
    // is destroyed.
    private final PublishSubject<Object> destroyed = PublishSubject.create();
    
    // Map state
    float defaultZoom = 12.0f;
    /**
     * True while a camera animation started by moveCamera is running; CameraWatcher pauses its
     * comparisons while it is set.
     */
    boolean cameraMoving = false;
    private boolean fromMapButton = false;
    CameraPosition cameraPosition;
    /**
     * Time in milliseconds when the last balloon was shown; it is compared against the 1000 ms
     * grace period.
     */
    long balloonShownAt = 0L;
    
    // Data
    List<? extends CompactDeliveryZoneDto> deliveryZones = Collections.emptyList();
    AvailableCurrency currency = AvailableCurrency.USD;
    List<? extends StoreLessDto> stores = Collections.emptyList();
    private MapMode mode = MapMode.DELIVERY_ZONE;
    
    // Store view mode
    final List<Point> storePoints = new ArrayList<>();
    
    // Handler for delayed operations
    final Handler handler = new Handler(Looper.getMainLooper());
    
    // Store the InputListener as a member so it can be removed before re-registering
    private final InputListener inputListener = new InputListener() {
        @Override
        public void onMapTap(@NonNull Map map, @NonNull Point point) {
            // A tap on empty map area closes the current balloon.
            hideBalloon();
        }

        @Override
        public void onMapLongTap(@NonNull Map map, @NonNull Point point) {
            // Not handling long tap
        }
    };
    
    // Camera position watcher
    private final CameraWatcher cameraWatcher = new CameraWatcher();
    
    // Map mode enum
    public enum MapMode {
        DELIVERY_ZONE,
        STORE
    }
    
    // Inner class for watching camera position changes
    private final class CameraWatcher implements Runnable {
        @Override
        public void run() {
            // While a tap-driven animation runs, the position is not compared, so the move that
            // opens a balloon never counts as a user pan; the flag is cleared 600 ms after
            // moveCamera starts.
            if (cameraMoving) {
                // Camera is still animating, check again in 500ms
                handler.postDelayed(this, 500);
                return;
            }
            
            // Get current camera position
            Map map = binding.mapView.getMapWindow().getMap();
            CameraPosition newPosition = map.getCameraPosition();
            
            // If position changed, hide balloon
            if (cameraPosition != null) {
                // Exact float comparison, so any change in zoom or target, however small, counts
                // as movement.
                boolean positionChanged = 
                    newPosition.getZoom() != cameraPosition.getZoom() ||
                    newPosition.getTarget().getLatitude() != cameraPosition.getTarget().getLatitude() ||
                    newPosition.getTarget().getLongitude() != cameraPosition.getTarget().getLongitude();
                
                // A balloon shown less than 1000 ms ago survives a camera change, because opening
                // a balloon moves the camera itself through moveCameraToBalloon and would
                // otherwise hide itself at once.
                if (positionChanged && (System.currentTimeMillis() - balloonShownAt) > 1000) {
                    hideBalloon();
                }
            }
            
            // Update position for next comparison
            cameraPosition = newPosition;
            
            // Check again in 500ms
            handler.postDelayed(this, 500);
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Initialize Yandex MapKit
        MapKitInitializer.initialize(requireContext());
        
        // Check arguments
        if (getArguments() != null) {
            // A missing argument means the fragment was not opened from the map button.
            fromMapButton = getArguments().getBoolean(FROM_MAP_BUTTON_ARG, false);
        }
        
        // Load data based on map mode
        if (AppSettingsHelper.isShowDeliveryZones()) {
            loadDeliveryZones();
        } else {
            loadStorePoints();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.map_content, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Initialize view binding
        binding = MapContentBinding.bind(view);
        
        // Set up toolbar if needed
        Object activity = getActivity();
        BaseNavDrawerActivity navActivity = activity instanceof BaseNavDrawerActivity ? 
                (BaseNavDrawerActivity) activity : null;
        if (navActivity != null) {
            navActivity.attachToolbar(binding.footerInclude.toolbar);
        }
        
        // Hide toolbar if opened from map button
        if (fromMapButton && navActivity != null) {
            View toolbar = navActivity.getToolbar2();
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        }
        
        // Get MapObjectCollection from the mapView
        MapObjectCollection objectCollection = null;
        MapWindow mapWindow = binding.mapView.getMapWindow();
        if (mapWindow != null) {
            Map map = mapWindow.getMap();
            if (map != null) {
                MapObjectCollection rootObjects = map.getMapObjects();
                if (rootObjects != null) {
                    // A child collection is used so that clear() and remove() touch only this
                    // fragment's objects.
                    objectCollection = rootObjects.addCollection();
                }
            }
        }
        // Any missing link between the map window and its objects fails here, so later code can
        // use mapObjects without null checks.
        if (objectCollection == null) {
            throw new IllegalStateException("Map objects could not be initialized");
        }
        mapObjects = objectCollection;
        
        // Set up map view listeners
        addMapListeners();
        
        // Set up toolbar based on mode
        setupToolbar();
    }
    
    private void setupToolbar() {
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, 
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        
        // Set up toolbar buttons based on mode
        if (AppSettingsHelper.isShowDeliveryZones()) {
            configureTabToolbar(params);
        } else {
            configureStoreToolbar(params);
        }
    }
    
    private void configureTabToolbar(Toolbar.LayoutParams params) {
        MapContentBinding bind = binding;
        
        // Set toolbar title based on mode
        bind.footerInclude.toolbar.setTitle(getString(R.string.deliver));
        params.gravity = Gravity.END;
        
        // Configure delivery zone tab button
        final RadioButton deliveryZoneButton = bind.headerInclude.radioOne;    
        deliveryZoneButton.setText(R.string.deliver);
        deliveryZoneButton.setVisibility(View.VISIBLE);
        deliveryZoneButton.setChecked(true);
        // The static helpers take the fragment explicitly; both only switch the mode.
        deliveryZoneButton.setOnClickListener(v -> onDeliveryZoneTabClicked(DeliveryZoneMapFragment.this, v));
        
        // Configure store tab button
        bind.headerInclude.firstView.setVisibility(View.GONE);
        final RadioButton storeButton = bind.headerInclude.radioTwo;
        storeButton.setText(R.string.take_away);
        storeButton.setVisibility(View.VISIBLE);
        storeButton.setOnClickListener(v -> onStoreTabClicked(DeliveryZoneMapFragment.this, v));
    }
    
    private static void onDeliveryZoneTabClicked(DeliveryZoneMapFragment this$0, View v) {
        this$0.setMode(MapMode.DELIVERY_ZONE);
    }
    
    private static void onStoreTabClicked(DeliveryZoneMapFragment this$0, View v) {
        this$0.setMode(MapMode.STORE);
    }

    private void configureStoreToolbar(Toolbar.LayoutParams params) {
        MapContentBinding bind = binding;
        
        // Set toolbar title based on mode
        bind.footerInclude.toolbar.setTitle(getString(R.string.take_away));
        params.gravity = Gravity.END;
        
        // Hide the body container
        bind.bodyContainer.setVisibility(View.GONE);
        
        // Hide the delivery zone radio button and the spacer for store mode
        bind.headerInclude.radioOne.setVisibility(View.GONE);
        bind.headerInclude.firstView.setVisibility(View.GONE);
        // The store-only toolbar switches straight to STORE mode, which clears the map and loads
        // stores again.
        setMode(MapMode.STORE);
    }
    
    /**
     * Clearing first removes polygons, pins and any balloon. The stale selectedBalloon then fails
     * isValid in hideBalloon.
     */
    private void setMode(MapMode newMode) {
        // Clear existing map objects
        mapObjects.clear();
        
        // Update mode
        mode = newMode;
        
        // Reload appropriate data
        switch (newMode) {
            case DELIVERY_ZONE:
                // Zones already loaded are redrawn from memory; only an empty list triggers a
                // network load.
                if (!deliveryZones.isEmpty()) {
                    drawDeliveryZones(deliveryZones);
                } else {
                    loadDeliveryZones();
                }
                break;
                
            case STORE:
                reloadStores();
                break;
        }
    }
    
    /**
     * Precondition: storePoints must not be empty, or get() on the empty min/max throws
     * NoSuchElementException. The caller checks this.
     */
    void zoomToStorePoints() {
        // Find the boundaries of all store points
        Point minPoint = new Point(
            storePoints.stream().min((a, b) -> Double.compare(a.getLatitude(), b.getLatitude())).get().getLatitude(),
            storePoints.stream().min((a, b) -> Double.compare(a.getLongitude(), b.getLongitude())).get().getLongitude()
        );
        
        // Latitude and longitude extremes are taken separately, so the box corners need not be
        // actual store positions.
        Point maxPoint = new Point(
            storePoints.stream().max((a, b) -> Double.compare(a.getLatitude(), b.getLatitude())).get().getLatitude(),
            storePoints.stream().max((a, b) -> Double.compare(a.getLongitude(), b.getLongitude())).get().getLongitude()
        );
        
        // Calculate the center point
        Point center = new Point(
            (minPoint.getLatitude() + maxPoint.getLatitude()) / 2.0,
            (minPoint.getLongitude() + maxPoint.getLongitude()) / 2.0
        );
        
        // Calculate appropriate zoom level
        Map map = binding.mapView.getMapWindow().getMap();
        // The camera for the bounding box gives the zoom that just fits all points. 0.9 of it
        // zooms out slightly for a margin; for example, 14 becomes 12.6.
        CameraPosition boundingBoxCamera = map.cameraPosition(
                Geometry.fromBoundingBox(new BoundingBox(minPoint, maxPoint)));
        
        // Move to the calculated position with 90% of the calculated zoom
        map.move(new CameraPosition(
                center,
                boundingBoxCamera.getZoom() * 0.9f,
                boundingBoxCamera.getAzimuth(),
                boundingBoxCamera.getTilt()));
    }
    
    private void reloadStores() {
        // Load all stores and show them as placemarks
        addSubscription(Application.getAppComponent().getStoreRepository().loadStores()
            .map(result -> StoreModeEntityMapper.INSTANCE.invoke(result))
            .flatMap(entity -> (Observable) StoreModeListMapper.INSTANCE.invoke(entity))
            .subscribe(result -> {
                    // This replaces the list. Placemarks are only appended, which relies on
                    // setMode having cleared the collection first.
                    stores = (List<StoreLessDto>) result;
                    addStorePlacemarks();
                },
                error -> Log.e(TAG, "Error downloading stores: " + ((Throwable) error).getMessage())));
    }
    
    private void loadStorePoints() {
        // Load all stores
        Application.getAppComponent().getStoreRepository().loadStores()
            .map(result -> StoreEntityMapper.INSTANCE.invoke(result))
            .flatMap(entity -> (Observable) StoreListMapper.INSTANCE.invoke(entity))
            .takeUntil(destroyed)
            .subscribe(result -> {
                    List<StoreLessDto> storesList = (List<StoreLessDto>) result;
                    // An empty result leaves the previous stores, points and camera unchanged.
                    if (!storesList.isEmpty()) {
                        // Store the stores list
                        stores = storesList;
                        
                        // Extract store points
                        storePoints.clear();
                        
                        // Every store needs a non-null address with non-null coordinates, or
                        // doubleValue throws.
                        for (StoreLessDto store : storesList) {
                            Number storeLat = store.address.latitude;
                            double latitude = storeLat.doubleValue();
                            Number storeLng = store.address.longitude;
                            double longitude = storeLng.doubleValue();
                            storePoints.add(new Point(latitude, longitude));
                        }
                        
                        // Zoom to fit all store points
                        if (!storePoints.isEmpty()) {
                            zoomToStorePoints();
                        }
                        
                        // Add store placemarks
                        addStorePlacemarks();
                    }
                },
                error -> Log.e(TAG, "Error downloading stores: " + ((Throwable) error).getMessage()));
    }

    private void loadDeliveryZones() {
        addSubscription(Application.getAppComponent().getTenantRepository().loadTenant(true)
                .subscribe(result -> {
                    TenantFullDto tenant = (TenantFullDto) result;
                    // Without a tenant or selected region nothing is requested, and currency stays
                    // at its previous value (USD at first).
                    if (tenant != null && tenant.getSelectedRegionId() != null) {
                        currency = tenant.currency;
                        
                        ZonesResponseHandler zonesHandler = new ZonesResponseHandler(this);
                        Application.getAppComponent().getBrowseComponent().requestDeliveryZones(
                                new TenantDeliveryZonesRequestDto(
                                        tenant.tenantId, 
                                        new Date(), 
                                        tenant.getSelectedRegionId()))
                                .takeUntil(destroyed)
                                .subscribe(zones -> zonesHandler.invoke(zones),
                                        error -> Log.e(TAG, "Error downloading delivery zones: " + ((Throwable) error).getMessage()));
                    }
                },
                error -> Log.e(TAG, "Error downloading tenant: " + ((Throwable) error).getMessage())));
    }
    
    void drawDeliveryZones(List<? extends CompactDeliveryZoneDto> zones) {
        // Null or empty input draws nothing and leaves existing objects in place.
        if (zones == null || zones.isEmpty()) {
            return;
        }
        
        // Convert CompactDeliveryZoneDto to Polygon for Yandex Maps
        for (CompactDeliveryZoneDto zone : zones) {
            // One zone can decode into several polygons. Each is drawn separately with the same
            // colour and the same user data.
            List<List<LatLng>> polygonsPaths = zone.decodePolygons();
            
            if (polygonsPaths != null) {
                for (List<LatLng> polygon : polygonsPaths) {
                    List<Point> points = new ArrayList<>(polygon.size());
                    for (LatLng point : polygon) {
                        points.add(new Point(point.latitude, point.longitude));
                    }
                    
                    // Add polygon to map with the delivery zone color
                    PolygonMapObject polygonObj = mapObjects.addPolygon(
                        new Polygon(new LinearRing(points), new ArrayList<>()));
                        
                    if (polygonObj != null) {
                        // Use the delivery zone color
                        polygonObj.setStrokeColor(zone.color);
                        // Fill and stroke share one colour, so any translucency must come from the
                        // alpha in zone.color.
                        polygonObj.setFillColor(zone.color);
                        polygonObj.addTapListener(DeliveryZoneMapFragment.this);
                        
                        // Set user data used when the zone is tapped
                        List<DeliveryZoneStoreInfoDto> zoneStoreInfoDtos = zone.prices;
                        // Only the first price entry is used. With no prices the user data is
                        // null, and a tap on the zone shows no balloon.
                        DeliveryZoneStoreInfoDto dto = zoneStoreInfoDtos.isEmpty() ? null : zoneStoreInfoDtos.get(0);
                        polygonObj.setUserData(dto != null ? new DeliveryZone(
                                dto.storeName, 
                                dto.deliveryZoneId, 
                                dto.deliveryPrice,
                                dto.minimumSumForDelivery,
                                dto.minimumSumForFreeDelivery) : null);
                    }
                }
            }
        }
    }
    
    /**
     * This appends without clearing, so calling it twice without mapObjects.clear() leaves
     * duplicate pins.
     */
    void addStorePlacemarks() {
        // Create placemarks for each store
        for (StoreLessDto store : stores) {
            Number storeLat = store.address.latitude;
            double latitude = storeLat.doubleValue();
            
            Number storeLng = store.address.longitude;
            double longitude = storeLng.doubleValue();
            
            Point point = new Point(latitude, longitude);
            PlacemarkMapObject placemark = mapObjects.addPlacemark(point);
            
            if (placemark != null) {
                // Use store pin icon
                ImageProvider imageProvider = ImageProvider.fromResource(getContext(), R.drawable.ic_pin_big);
                IconStyle iconStyle = new IconStyle();
                // The anchor (0.5, 1.0) puts the bottom-centre of the icon, the pin tip, on the
                // store coordinate.
                iconStyle.setAnchor(new PointF(0.5f, 1.0f)); // Bottom anchor for pin
                placemark.setIcon(imageProvider, iconStyle);
                
                // Set user data for tap handling
                StoreMapItem storeInfo = toStoreInfo(store);
                placemark.setUserData(storeInfo);
                
                // Handle tap
                placemark.addTapListener(this);
                
                // Scale icon
                IconStyle iconStyle2 = new IconStyle();
                iconStyle2.setScale(1.0f);
                placemark.setIconStyle(iconStyle2);
            }
        }
    }
    
    @Override
    public boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point) {
        // Hide any existing balloon
        hideBalloon();
        
        Object userData = mapObject.getUserData();
        
        // For a store, the balloon point is 0.0005 degrees of latitude north of the pin. The
        // camera moves there at zoom 15 with a 0.5 s animation, and the balloon is added after 600
        // ms, once that animation is over.
        if (userData instanceof StoreMapItem) {
            // Store tapped - show store info balloon
            StoreMapItem storeInfo = (StoreMapItem) userData;
            
            // Calculate a point above the store location to show the balloon
            Point balloonPoint = offsetPoint(
                new Point(
                    storeInfo.getLatitude(), 
                    storeInfo.getLongitude()
                ), 
                0.0005
            );
            
            // Move camera to a better position before showing balloon
            moveCamera(balloonPoint, 15.0f);
            
            // Show balloon after camera animation
            handler.postDelayed(() -> 
                showStoreBalloonDelayed(
                    this,
                    userData,
                    balloonPoint
                ), 
                600
            );
        }
        else if (userData instanceof DeliveryZone) {
            // Fall back to the tap point when no zone centre can be computed
            Point center = point;
            
            // Try to get the centroid of the polygon for better center placement
            if (mapObject instanceof PolygonMapObject) {
                // The centre is the plain mean of the outer ring's vertices, not an area centroid.
                // Each null check falls back to the tap point.
                PolygonMapObject polygon = (PolygonMapObject) mapObject;
                if (polygon.getGeometry() != null) {
                    Polygon polygonGeometry = polygon.getGeometry();
                    if (polygonGeometry.getOuterRing() != null) {
                        List<Point> polygonPoints = polygonGeometry.getOuterRing().getPoints();
                        if (polygonPoints != null) {
                            // Calculate average of points for center
                            center = averagePoint(polygonPoints);
                        }
                    }
                }
            }
            
            // Offset point above the zone centre; the result is not used
            Point balloonPoint = offsetPoint(center, 0.0003);
            
            // Move camera to better position before showing balloon
            moveCamera(point, 12.0f);
            
            // Show balloon after camera animation
            handler.postDelayed(() ->
                showDeliveryZoneBalloonDelayed(
                    this,
                    userData,
                    point
                ), 
                600
            );
        }
        
        // Returning true marks every object tap as handled, including taps on objects with neither
        // kind of user data.
        return true; // Event handled
    }
    
    private Point averagePoint(List<? extends Point> points) {
        // Calculate the average of all points to find the centroid
        if (points.isEmpty()) {
            // An empty list yields (0, 0), not the tap point.
            return new Point(0.0, 0.0);
        }
        
        double sumLat = 0;
        double sumLng = 0;
        
        for (Point point : points) {
            sumLat += point.getLatitude();
            sumLng += point.getLongitude();
        }
        
        // Example: vertices (10, 20) and (12, 24) give (11, 22).
        return new Point(sumLat / points.size(), sumLng / points.size());
    }
    
    private Point offsetPoint(Point original, double deltaLat) {
        // Offset a point upward for balloon positioning
        return new Point(original.getLatitude() + deltaLat, original.getLongitude());
    }
    
    void moveCamera(Point point, float zoom) {
        if (point != null) {
            // Setting this flag pauses CameraWatcher's comparison. The reset is posted 600 ms
            // later, 100 ms after the 0.5 s animation ends.
            cameraMoving = true;
            
            // Get map and move camera
            Map map = binding.mapView.getMap();
            if (map != null) {
                map.move(
                    new CameraPosition(
                        point, 
                        zoom, 
                        0.0f, 
                        0.0f), 
                    new Animation(Animation.Type.SMOOTH, 0.5f),
                    null);
            }
            
            // Reset camera moving flag after animation completes
            handler.postDelayed(() -> resetCameraMoving(this), 600);
        }
    }
    
    // Moves the camera, using the default zoom when bit 2 of the mask is set
    static void access$1600(DeliveryZoneMapFragment fragment, Point point, float zoom, int mask) {
        // Example: with mask 2 the zoom becomes defaultZoom (12); with mask 0 the given zoom is
        // used.
        fragment.moveCamera(point, (mask & 2) != 0 ? fragment.defaultZoom : zoom);
    }
    
    private static void resetCameraMoving(DeliveryZoneMapFragment fragment) {
        fragment.cameraMoving = false;
    }
    
    private static void showDeliveryZoneBalloonDelayed(
            DeliveryZoneMapFragment fragment, 
            Object userData, 
            Point balloonPoint) {
        fragment.showDeliveryZoneBalloon((DeliveryZone) userData, balloonPoint);
    }
    
    private void showDeliveryZoneBalloon(DeliveryZone zone, Point point) {
        // Create view for the zone detail
        View detailView = ViewUtils.createDetailView(getContext(), zone, currency, true);
        // Without a view no balloon is added, and selectedBalloon and the timestamp stay
        // unchanged.
        if (detailView == null) return;
        
        // Measure view to get height
        Resources resources = getContext() != null ? getContext().getResources() : null;
        if (resources != null) {
            resources.getDisplayMetrics();
        }
        // Measuring with 0, 0 means UNSPECIFIED in both dimensions, so the height is the view's
        // natural height before it is placed on the map.
        detailView.measure(0, 0);
        int viewHeight = detailView.getMeasuredHeight();
        
        // Add view as a placemark
        PlacemarkMapObject placemark = mapObjects.addPlacemark(point, 
            new ViewProvider(detailView));
            
        if (placemark != null) {
            placemark.setUserData(zone);
            
            // Set anchor to place balloon properly relative to the tap point
            IconStyle style = new IconStyle();
            // Anchor the balloon at its centre
            style.setAnchor(new PointF(0.5f, 0.5f));
            
            // Set a higher zIndex to ensure balloon is above other markers
            style.setZIndex(1.0f);
            
            placemark.setIconStyle(style);
            
            // Handle click on balloon to hide it
            placemark.addTapListener((MapObjectTapListener) (mapObject, tapPoint) -> {
                // The balloon is only made invisible here, not removed from mapObjects. Clearing
                // selectedBalloon means hideBalloon will not remove it later; it goes only when
                // setMode clears the collection.
                mapObject.setVisible(false);
                selectedBalloon = null;
                return true;
            });
        }
        
        // This is assigned even when addPlacemark returned null; hideBalloon tolerates null.
        selectedBalloon = placemark;
        // The timestamp gives the balloon its 1000 ms grace period in CameraWatcher.
        balloonShownAt = System.currentTimeMillis();
        
        // Center map on the zone with an offset to account for balloon height
        moveCameraToBalloon(point, true, viewHeight);
    }
    
    private static void showStoreBalloonDelayed(DeliveryZoneMapFragment fragment, Object userData, Point balloonPoint) {
        fragment.showStoreBalloon((StoreMapItem) userData, balloonPoint);
    }
    
    private void showStoreBalloon(StoreMapItem storeInfo, Point point) {
        // Create view for the store info
        View storeView = ViewUtils.createHeaderView(getContext(), storeInfo);
        // Without a view no balloon is added, and selectedBalloon and the timestamp stay
        // unchanged.
        if (storeView == null) return;
        
        // Measure view to get height
        Resources resources = getContext() != null ? getContext().getResources() : null;
        if (resources != null) {
            resources.getDisplayMetrics();
        }
        storeView.measure(0, 0);
        int viewHeight = storeView.getMeasuredHeight();
        
        // Add view as a placemark with custom anchoring
        PlacemarkMapObject placemark = mapObjects.addPlacemark(point, 
            new ViewProvider(storeView));
            
        if (placemark != null) {
            placemark.setUserData(storeInfo);
            
            // Set anchor to place balloon properly relative to the tap point
            IconStyle style = new IconStyle();
            // Anchor the balloon at its bottom centre
            style.setAnchor(new PointF(0.5f, 1.0f));
            
            // Set a higher zIndex to ensure balloon is above other markers
            style.setZIndex(1.0f);
            
            placemark.setIconStyle(style);
            
            // Handle tap to navigate to store
            storeBalloonTapListener = (mapObject, tapPoint) -> {
                mapObject.setVisible(false);
                selectedBalloon = null;
                // requireActivity throws if the fragment is no longer attached when the balloon is
                // tapped.
                ActivityNavigator.openStoreMenu(requireActivity(), storeInfo.getStoreId());
                return true;
            };
            placemark.addTapListener(storeBalloonTapListener);
        }
        
        selectedBalloon = placemark;
        balloonShownAt = System.currentTimeMillis();
        
        // Center map on the store with an offset to account for balloon height
        moveCameraToBalloon(point, false, viewHeight);
    }
    
    void hideBalloon() {
        // Safely remove the placemark if it exists and is valid
        MapObject balloon = selectedBalloon;
        // isValid skips a balloon already destroyed, for example by mapObjects.clear() in setMode.
        if (balloon != null && balloon.isValid()) {
            mapObjects.remove(balloon);
            selectedBalloon = null;
        } else {
            // Log that we're hiding a non-existent balloon
            Log.d(TAG, "No valid balloon to hide");
        }
    }
    
    private StoreMapItem toStoreInfo(StoreLessDto store) {
        // Convert StoreLessDto to StoreMapItem
        Number storeLat = store.address.latitude;
        double latitude = storeLat.doubleValue();
        
        Number storeLng = store.address.longitude;
        double longitude = storeLng.doubleValue();
        
        ImageProvider imageProvider = ImageProvider.fromResource(getContext(), R.drawable.ic_pin_big);
        
        return new StoreMapItem(
            latitude,
            longitude,
            imageProvider,
            store.name,
            store.id,
            store.description,
            CustomerFormatHelper.formatAddress(store.address)
        );
    }

    @Override
    public void onDestroy() {
        destroyed.onNext(null);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both the view and the MapKit factory must get onStart, paired with the onStop calls
        // below.
        binding.mapView.onStart();
        MapKitFactory.getInstance().onStart();
        
        // Start watching for camera position changes
        handler.post(cameraWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
        // Removing the callbacks stops the watcher, which otherwise reposts itself every 500 ms
        // indefinitely.
        MapKitFactory.getInstance().onStop();
        
        // Stop watching for camera position changes
        handler.removeCallbacks(cameraWatcher);
    }
    
    /**
     * Removing before adding keeps exactly one registration if this runs again for a new view.
     */
    private void addMapListeners() {
        // Log that we're setting up map listeners
        Log.d(TAG, "Setting up map listeners");
        
        // Set up a listener for map tap events with consistent behavior
        Map map = binding.mapView.getMapWindow().getMap();
        
        // First remove any existing listeners to avoid duplicates
        map.removeInputListener(inputListener);
        
        // Add our listener
        map.addInputListener(inputListener);
        
        Log.d(TAG, "InputListener registered");
    }
    
    private void moveCameraToBalloon(Point point, boolean isZone, int balloonHeight) {
        // Get current window dimensions
        int screenWidth = binding.mapView.getWidth();
        int screenHeight = binding.mapView.getHeight();
        
        // If map view isn't laid out yet, use screen dimensions
        if (screenWidth <= 0 || screenHeight <= 0) {
            // Before layout the view reports 0, so the display size is used; without a context the
            // fallback is 1080x1920.
            Resources resources = getContext() != null ? getContext().getResources() : null;
            DisplayMetrics metrics = resources != null ? resources.getDisplayMetrics() : null;
            screenWidth = metrics != null ? metrics.widthPixels : 1080;
            screenHeight = metrics != null ? metrics.heightPixels : 1920;
        }
        
        moveCameraWithOffset(point, screenWidth, screenHeight, isZone, balloonHeight);
    }
    
    /**
     * Worked example: for a screenHeight of 1920, a balloonHeight of 300 px and a density of 3,
     * the target is y = 960 + (300 / 3) * 0.3 = 990. The camera recentres on the world point 30 px
     * below the screen centre at the current zoom, which moves the content, and the balloon, up.
     */
    private void moveCameraWithOffset(Point point, int screenWidth, int screenHeight, boolean isZone, int balloonHeight) {
        // Get map window
        MapWindow mapWindow = binding.mapView.getMapWindow();
        
        // Vertical screen position: screen centre shifted down by part of the balloon height
        float verticalOffset = (screenHeight * 0.5f) + ((balloonHeight / (getContext() != null ? 
            getContext().getResources().getDisplayMetrics().density : 1f)) * 0.3f);
        float horizontalOffset = 0; // Keep in center horizontally
        
        // Create a screen point for our offset position
        ScreenPoint screenPoint = new ScreenPoint(
            (screenWidth / 2.0f) + horizontalOffset, 
            verticalOffset
        );
        
        // Convert screen point to world point
        Point worldPoint = mapWindow.screenToWorld(screenPoint);
        
        // If conversion failed, fall back to original point
        if (worldPoint == null) {
            worldPoint = point;
        }
        
        // Get current zoom to maintain it
        float zoom = binding.mapView.getMapWindow().getMap().getCameraPosition().getZoom();
        
        // Move camera to the new world point
        Map map = binding.mapView.getMap();
        if (map != null) {
            map.move(
                new CameraPosition(
                    worldPoint, 
                    zoom, 
                    0.0f, 
                    0.0f), 
                new Animation(Animation.Type.SMOOTH, 0.3f),
                null);
        }
    }
    
    /**
     * Factory method to create a new instance of DeliveryZoneMapFragment
     * @param fromMapButton whether this fragment was opened from the map button
     * @return a new instance of DeliveryZoneMapFragment
     */
    public static DeliveryZoneMapFragment newInstanceFromMapButton(boolean fromMapButton) {
        return Companion.newInstanceFromMapButton(fromMapButton);
    }
    
    /**
     * Factory method to create a new instance of DeliveryZoneMapFragment
     * @return a new instance of DeliveryZoneMapFragment
     */
    public static DeliveryZoneMapFragment newInstance() {
        return Companion.newInstance();
    }
    
    public static final class Companion {
        private Companion() {}
        
        /**
         * No FROM_MAP_BUTTON_ARG is set, so the toolbar stays visible.
         */
        public final DeliveryZoneMapFragment newInstance() {
            DeliveryZoneMapFragment fragment = new DeliveryZoneMapFragment();
            Bundle args = new Bundle();
            args.putInt(LAYOUT_ID_ARG, R.layout.map_content);
            fragment.setArguments(args);
            return fragment;
        }
        
        public final DeliveryZoneMapFragment newInstanceFromMapButton(boolean fromMapButton) {
            DeliveryZoneMapFragment fragment = new DeliveryZoneMapFragment();
            Bundle args = new Bundle();
            args.putInt(LAYOUT_ID_ARG, R.layout.map_content);
            args.putBoolean(FROM_MAP_BUTTON_ARG, fromMapButton);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /** The zones the map shows, as the zones response handler sets and reads them. */
    void setDeliveryZones(List<CompactDeliveryZoneDto> zones) {
        deliveryZones = zones;
    }

    @SuppressWarnings("unchecked")
    List<CompactDeliveryZoneDto> getDeliveryZones() {
        return (List<CompactDeliveryZoneDto>) deliveryZones;
    }

    void drawDeliveryZonesFrom(List<? extends CompactDeliveryZoneDto> zones) {
        drawDeliveryZones(zones);
    }

    void setDefaultZoom(float zoom) {
        defaultZoom = zoom;
    }

    /** Moves the camera; bit 2 of the mask means the default zoom. */
    static void moveCameraTo$default(DeliveryZoneMapFragment fragment, Point point, float zoom, int mask) {
        access$1600(fragment, point, zoom, mask);
    }
}
