/*
 * Shows a Google Map that either outlines delivery zones as coloured polygons or places store
 * pins, and lets the user switch between the two. onViewCreated sets up the toolbar and radio
 * buttons from the tenant state and settings, then adds a SupportMapFragment and waits for
 * onMapReady. onMapReady stores the map and calls setupMap, which starts the tenant, zone and
 * store loads. Results arrive in callbacks that write zones, stores and currency into fields
 * shared with switchMode, onMapClick and the marker listeners. Every draw clears the whole map
 * first, so the last draw decides whether polygons or markers remain.
 */
package com.mirotra.customer.core.deliveryzone.fragments;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolygonOptions;

import analytics.Analytics;

import location.ImageLoader;

import app.ui.binding.ContentLayoutBinding;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import delivery.zone.geo.LocationHelper;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.ui.IconGenerator;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.Navigator;
import com.mirotra.customer.core.common.misc.ViewUtils;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.deliveryzone.models.DeliveryZone;
import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.network.dtos.AddressDto;
import com.mirotra.customer.core.store.network.dtos.CompactDeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;
import com.mirotra.customer.core.store.network.dtos.TenantDeliveryZonesRequestDto;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Map screen that shows either tenant delivery zones as polygons or stores as markers, depending
 * on mode and on app settings. It is the map-ready callback and the map-click listener.
 */
public final class DeliveryZoneGoogleMapFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMapClickListener {
    /**
     * Log tag used by Log, Logger and getLogTag.
     */
    public static final String TAG = "DeliveryZoneGoogleMapFragment";
    /**
     * The only FragmentFactory instance, since its constructor is private; both creation paths
     * build their argument bundles through it.
     */
    public static final FragmentFactory FACTORY = new FragmentFactory();
    public static final int $stable;

    static {
        $stable = 8;
    }

    /**
     * Set from the showMenuArg argument in onViewCreated; when true, the activity's second toolbar
     * is hidden.
     */
    private boolean showMenu;
    /**
     * Bound in onViewCreated. Reading it before then goes through
     * throwUninitializedPropertyAccessException.
     */
    private ContentLayoutBinding binding;

    /**
     * Null until onMapReady. setupMap checks for null, while most draw and camera helpers throw an
     * uninitialized-property exception if they reach the map before then.
     */
    private GoogleMap googleMap;
    /**
     * Invisible anchor marker from the last zone tap; onMapClick replaces it on each hit.
     */
    private Marker selectedMarker;
    /**
     * Zoom used by animateCamera when centring on a location. It stays 12 unless setZoomLevel
     * changes it, and only later moves use the new value.
     */
    private float zoomLevel = 12f;

    /**
     * Both lists start empty rather than null, so fitCameraToStores and switchMode can run before
     * any load finishes.
     */
    private List<? extends CompactDeliveryZoneDto> zones = CollectionsKt.emptyList();
    /**
     * Replaced by the tenant's currency when zones are requested, and passed to the zone detail
     * view built in the info window.
     */
    private AvailableCurrency currency = AvailableCurrency.USD;
    private List<? extends StoreLessDto> stores = CollectionsKt.emptyList();
    /**
     * Starts in zone mode. configureStoreToolbar and the radio buttons change it through
     * switchMode.
     */
    private MapMode mode = MapMode.DELIVERY_ZONE;
    /**
     * Links each store marker on the map to its store. The info window and the info-window click
     * look up stores here. The keys must be removed from the map before the entries are cleared.
     */
    private final Map<Marker, StoreLessDto> markerStores = new LinkedHashMap();

    // Static accessors used by callbacks declared outside this class.
    public static final void redrawZones(DeliveryZoneGoogleMapFragment fragment, List list) {
        // drawZones clears the map first, so this also removes any store markers.
        fragment.drawZones(list);
    }

    public static final AvailableCurrency getCurrency(DeliveryZoneGoogleMapFragment fragment) {
        return fragment.currency;
    }

    public static final MapMode getMode(DeliveryZoneGoogleMapFragment fragment) {
        return fragment.mode;
    }

    public static final List getZones(DeliveryZoneGoogleMapFragment fragment) {
        return fragment.zones;
    }

    public static final Map getMarkerStores(DeliveryZoneGoogleMapFragment fragment) {
        return fragment.markerStores;
    }

    public static final List getStores(DeliveryZoneGoogleMapFragment fragment) {
        return fragment.stores;
    }

    public static final void centerOnLocation(DeliveryZoneGoogleMapFragment fragment, Location location) {
        // The move is deferred to the map-loaded callback inside animateToLocation, and a null
        // location is ignored.
        fragment.animateToLocation(location);
    }

    public static final void moveCameraToStores(DeliveryZoneGoogleMapFragment fragment) {
        // Only registers a deferred camera move; it logs and returns when stores is empty.
        fragment.fitCameraToStores();
    }

    public static final void setCurrency(DeliveryZoneGoogleMapFragment fragment, AvailableCurrency currency) {
        fragment.currency = currency;
    }

    public static final void setZones(DeliveryZoneGoogleMapFragment fragment, List list) {
        // The list is stored as given, with no copy or type check, so zones later read the
        // caller's list.
        fragment.zones = list;
    }

    public static final void setStores(DeliveryZoneGoogleMapFragment fragment, List list) {
        fragment.stores = list;
    }

    public static final void setZoomLevel(DeliveryZoneGoogleMapFragment fragment, float zoomLevel) {
        fragment.zoomLevel = zoomLevel;
    }

    public static final void showStoreMarkers(DeliveryZoneGoogleMapFragment fragment, List list, boolean showAddresses) {
        // addStoreMarkers clears the map before placing pins, so zone polygons disappear.
        fragment.addStoreMarkers(list, showAddresses);
    }

    @Override
    protected String getLogTag() {
        // Gives BaseFragment the same tag that the logging in this class uses.
        return TAG;
    }

    /**
     * DELIVERY_ZONE draws polygons and enables tap lookup in onMapClick; STORE draws store pins
     * and ignores plain map taps.
     */
    public enum MapMode {
        DELIVERY_ZONE,
        STORE
    }

    public final boolean isShowMenu() {
        return showMenu;
    }

    public final void setShowMenu(boolean showMenu) {
        // onViewCreated overwrites this field from the arguments, so a value set before the view
        // is created does not survive.
        this.showMenu = showMenu;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because the toolbar and header code below reads it.
        this.binding = ContentLayoutBinding.bind(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.binding, "bind(...)");

        // This is read once here for the toolbar. switchMode and loadStores read it again at the
        // time they run.
        boolean isDeliveryMode = AppSettingsHelper.isShowDeliveryZones();

        Bundle bundle = getArguments();
        // A missing argument bundle or a missing key both give false.
        boolean showMenu = false;
        if (bundle != null) {
            showMenu = bundle.getBoolean("showMenuArg", false);
        }
        this.showMenu = showMenu;

        BaseNavDrawerActivity baseNavDrawerActivity = null;
        FragmentActivity activity = getActivity();
        // Only a BaseNavDrawerActivity host gets the footer toolbar attached; any other host
        // leaves baseNavDrawerActivity null.
        if (activity instanceof BaseNavDrawerActivity) {
            baseNavDrawerActivity = (BaseNavDrawerActivity) activity;
        }
        if (baseNavDrawerActivity != null) {
            ContentLayoutBinding contentLayoutBinding = this.binding;
            if (contentLayoutBinding == null) {
                // throwUninitializedPropertyAccessException always throws, so execution never goes
                // on with a null binding.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                contentLayoutBinding = null;
            }
            baseNavDrawerActivity.attachToolbar(contentLayoutBinding.footerInclude.toolbar);
        }

        // With showMenu set, the activity toolbar is hidden. This assumes the host is a
        // BaseNavDrawerActivity; any other host fails the non-null check on toolbar.
        if (this.showMenu) {
            View toolbar = baseNavDrawerActivity != null ? baseNavDrawerActivity.getToolbar2() : null;
            kotlin.jvm.internal.Intrinsics.checkNotNull(toolbar);
            toolbar.setVisibility(Toolbar.GONE);
        }

        // Wrap-content params handed to the toolbar helpers, which set their gravity to END.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        ContentLayoutBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Without a tenant, only the store view is offered, whatever the delivery-zone setting
        // says.
        if (Application.getAppComponent().tenantRepository().hasTenant()) {
            if (isDeliveryMode) {
                // Zone mode keeps mode at its DELIVERY_ZONE default, since only the store branch
                // calls switchMode.
                configureDeliveryZoneToolbar(params);
            } else {
                configureStoreToolbar(params);
            }
        } else {
            configureStoreToolbar(params);
        }

        // The screen view is reported before the map exists, so it is recorded whether or not the
        // map later loads.
        Analytics.trackScreen("mirotra.customer.deliveryzone");
        // The map fragment is added here and this fragment registers for the ready callback. All
        // map work waits for onMapReady, since googleMap stays unset until then.
        SupportMapFragment mapFragment = new SupportMapFragment();
        // replace puts the map into mapFragmentFrameLayout. commit schedules the transaction, and
        // getMapAsync below registers the callback on the new fragment.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.mapFragmentFrameLayout, mapFragment, null)
                .commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(googleMap, "googleMap");
        // The field must be set before setupMap, which returns early while googleMap is null.
        this.googleMap = googleMap;
        setupMap();
    }

    /**
     * Receives the loaded tenant, sets currency and starts the zone request, whose result goes to
     * ZonesResponseCallback.
     */
    private final class TenantZonesCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        TenantZonesCallback() {
            super(1);
        }

        public final void handleTenant(TenantFullDto tenant) {
            // Zones are requested only for a tenant with a selected region. Otherwise nothing
            // loads and zones stays empty.
            if (tenant != null && tenant.getSelectedRegionId() != null) {
                // Currency is set before the request, so it holds the tenant's value even if the
                // zone load fails.
                currency = tenant.currency;
                // The current date is sent with the request, so the zones returned depend on when
                // the screen opens.
                rx.Single zonesObs = Application.getAppComponent().getDeliveryZoneRepository().loadTenantDeliveryZones(new TenantDeliveryZonesRequestDto(tenant.tenantId, new Date(), tenant.getSelectedRegionId()));
                kotlin.jvm.functions.Function1 zonesCallback = new ZonesResponseCallback(DeliveryZoneGoogleMapFragment.this);
                // This subscription is not passed to addSubscription, unlike the tenant one.
                zonesObs.subscribe(o -> invokeCallback(zonesCallback, o));
            }
        }

        @Override
        public Object invoke(Object o) {
            // The emitted value must be a TenantFullDto or null; any other type fails the cast.
            handleTenant((TenantFullDto) o);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Started by setupMap only when a tenant exists; the resulting zone request starts only after
     * the tenant arrives.
     */
    private final void loadTenantZones() {
        rx.Single tenantObs = Application.getAppComponent().tenantRepository().loadTenant(true);
        kotlin.jvm.functions.Function1 tenantCallback = new TenantZonesCallback();
        // The tenant subscription is registered with the fragment through addSubscription.
        addSubscription(tenantObs.subscribe(o -> invokeCallback(tenantCallback, o)));
    }

    /**
     * Adapts a Kotlin Function1 to the Rx callback; a null callback throws before invoke.
     */
    private static final void invokeCallback(kotlin.jvm.functions.Function1 callback, Object arg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(arg);
    }

    /**
     * Loads stores, maps each emission through ApplyRegionIdLambda and then
     * LoadDeliveryZonesLambda, and hands the final list to StoresCallback.
     */
    private final void loadStores() {
        rx.Observable storesCompletable = Application.getAppComponent().storeRepository().loadStores();
        kotlin.jvm.functions.Function1 mapper = ApplyRegionIdLambda.INSTANCE;

        // Two steps run before delivery: each item is mapped with ApplyRegionIdLambda, then
        // flat-mapped with LoadDeliveryZonesLambda.
        storesCompletable = storesCompletable.map(o -> mapToStoreEntity(mapper, o));
        kotlin.jvm.functions.Function1 zonesMapper = LoadDeliveryZonesLambda.INSTANCE;
        // Each item becomes the Observable that LoadDeliveryZonesLambda returns, and the emissions
        // of those Observables are merged into one stream.
        storesCompletable = storesCompletable.flatMap(o -> flatMapStores(zonesMapper, o));

        // A local class, so it can write the outer stores field and read mode.
        class StoresCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            StoresCallback() {
                super(1);
            }

            public final void handleStores(List<StoreLessDto> stores) {
                // The list is stored even in zone mode, so choosing STORE later draws it through
                // switchMode.
                DeliveryZoneGoogleMapFragment.this.stores = stores;
                // In STORE mode the new markers replace whatever the map shows, zone polygons
                // included.
                if (mode == MapMode.STORE) {
                    addStoreMarkers(DeliveryZoneGoogleMapFragment.this.stores, true);
                }
                // The camera is fitted to the stores whenever delivery zones are not the active
                // view, that is with no tenant or with zones turned off. In zone mode,
                // ZonesResponseCallback centres the camera on the zones instead.
                if (!AppSettingsHelper.isShowDeliveryZones() && Application.getAppComponent().tenantRepository().hasTenant()) {
                    // For example, with a tenant and zones shown neither branch runs; with a
                    // tenant and zones off the first branch runs; with no tenant the second does.
                    fitCameraToStores();
                } else if (!Application.getAppComponent().tenantRepository().hasTenant()) {
                    fitCameraToStores();
                }
            }

            @Override
            public Object invoke(Object o) {
                // The emission must be a List, or the cast throws before stores is replaced.
                handleStores((List) o);
                return kotlin.Unit.INSTANCE;
            }
        }

        // The store subscription is not passed to addSubscription.
        kotlin.jvm.functions.Function1 storesCallback = new StoresCallback();
        // Errors are only logged, and the map keeps whatever it showed before.
        storesCompletable.subscribe(o -> invokeStoresCallback(storesCallback, o), error -> logStoreError((Throwable) error));
    }

    /**
     * The mapper result is cast to StoreFilterBase; another type fails with ClassCastException.
     */
    private static final StoreFilterBase mapToStoreEntity(kotlin.jvm.functions.Function1 mapper, Object arg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (StoreFilterBase) mapper.invoke(arg);
    }

    private static final rx.Observable flatMapStores(kotlin.jvm.functions.Function1 mapper, Object arg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        // The mapper must return an rx.Observable for flatMap to subscribe to.
        return (rx.Observable) mapper.invoke(arg);
    }

    private static final void invokeStoresCallback(kotlin.jvm.functions.Function1 callback, Object arg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // Forwards each loaded list to StoresCallback.invoke.
        callback.invoke(arg);
    }

    private static final void logStoreError(Throwable error) {
        // Only the message is logged, not the stack trace.
        Log.e(TAG, "Error downloading stores: " + error.getMessage());
    }

    /**
     * Draws every zone polygon after a full clear; called from switchMode and, through
     * redrawZones, from outside this class.
     */
    private final void drawZones(List<? extends CompactDeliveryZoneDto> zones) {
        // Clearing the map removes every overlay: zone polygons and store markers alike. This is
        // why each redraw starts from scratch.
        if (googleMap != null) {
            GoogleMap map = googleMap;
            if (map == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
                map = null;
            }
            map.clear();
        }

        // The map is cleared first, so an empty or null list leaves the map blank.
        if (zones == null || zones.isEmpty()) {
            return;
        }

        // For example, a zone whose decodePolygons gives two rings adds two polygons of the same
        // colour.
        for (CompactDeliveryZoneDto zone : zones) {
            List<List<LatLng>> polygonList = zone.decodePolygons();
            // A zone with no decoded polygons is skipped. A zone can also own several polygons,
            // each drawn separately.
            if (polygonList == null) {
                continue;
            }
            for (List<LatLng> polygonPoints : polygonList) {
                PolygonOptions polygon = new PolygonOptions();
                // A null ring inside the list throws here instead of being skipped.
                kotlin.jvm.internal.Intrinsics.checkNotNull(polygonPoints);
                Iterable<LatLng> collectionSeedCapacity = polygonPoints;
                // Capacity comes from the ring size when it is a Collection, and otherwise
                // defaults to 10.
                Collection polygonPolicies = new ArrayList(CollectionsKt.collectionSizeOrDefault(collectionSeedCapacity, 10));
                // Each point is copied into a new LatLng before it is handed to the polygon
                // options.
                for (LatLng point2 : collectionSeedCapacity) {
                    LatLng latlng = new LatLng(point2.latitude, point2.longitude);
                    polygonPolicies.add(latlng);
                }

                // Points are added in ring order, and the polygon closes from the last point back
                // to the first.
                polygon.addAll((Iterable<LatLng>) polygonPolicies);
                // The same zone colour is passed to both colour setters.
                polygon.fillColor(zone.color);
                polygon.strokeColor(zone.color);

                GoogleMap map = googleMap;
                if (map == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
                    map = null;
                }

                // Each polygon is added separately; the returned Polygon is not kept, so only a
                // full clear removes it.
                map.addPolygon(polygon);
                GoogleMap map2 = googleMap;
                if (map2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
                    map2 = null;
                }
                // The click listener is registered again for each polygon. Registering it once
                // would have the same effect.
                map2.setOnMapClickListener(this);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latLng, "latLng");
        if (mode != MapMode.DELIVERY_ZONE) {
            return;
        }

        // A null result means no zone info, and then no new marker is added.
        DeliveryZone deliveryZone = LocationHelper.findDeliveryZoneInfo(latLng, zones);

        // Any info window still open from an earlier tap is removed before a new one is placed, so
        // only one zone marker exists at a time.
        Marker prevMarker = selectedMarker;
        if (prevMarker != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(prevMarker);
            // A previous marker whose info window has already closed stays on the map.
            if (prevMarker.isInfoWindowShown()) {
                Marker marker = selectedMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNull(marker);
                marker.remove();
            }
        }

        if (deliveryZone != null) {
            // Invisible 1x1 marker that only anchors the zone info window at the tapped point.
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            // The bitmap is cleared to fully transparent, so only the info window can be seen.
            bitmap.eraseColor(0);
            GoogleMap map = googleMap;
            if (map == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
                map = null;
            }
            // Placed exactly at the tapped point, so the info window opens there.
            selectedMarker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(latLng));
            GoogleMap map2 = googleMap;
            GoogleMap map3 = map2 != null ? map2 : null;
            if (map3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
                map3 = null;
            }
            // The adapter is set for the whole map after the marker is added and before
            // showInfoWindow, so the new window uses it. It also replaces any store-mode adapter.
            map3.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker2) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker2, "marker");
                    DeliveryZoneGoogleMapFragment.this.animateToLocation(
                            ImageLoader.createLocation(latLng.latitude, latLng.longitude)
                    );
                    // The view is built from the matched zone and the current currency, read when
                    // the window is built.
                    return ViewUtils.createDetailView(
                            DeliveryZoneGoogleMapFragment.this.getContext(),
                            deliveryZone,
                            DeliveryZoneGoogleMapFragment.this.currency,
                            false
                    );
                }

                @Override
                public View getInfoContents(Marker marker2) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker2, "marker");
                    // Only consulted when getInfoWindow returns null; a null here then leaves the
                    // default window contents.
                    return null;
                }
            });

            Marker marker = selectedMarker;
            kotlin.jvm.internal.Intrinsics.checkNotNull(marker);
            // Needed because the marker is added in code rather than tapped, so its window would
            // not open on its own.
            marker.showInfoWindow();

            GoogleMap map4 = googleMap;
            GoogleMap map5 = map4 != null ? map4 : null;
            if (map5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
                map5 = null;
            }
            // Tapping the zone info window removes its marker.
            map5.setOnInfoWindowClickListener(h -> removeMarker(h));
        }
    }

    private static final void removeMarker(Marker marker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker, "marker");
        // Removes the tapped marker together with its open info window.
        marker.remove();
    }

    /**
     * Centres the camera on a location with the current zoomLevel, deferred until the map has
     * loaded.
     */
    private final void animateToLocation(Location location) {
        // A null location is ignored, so a failed centre calculation leaves the camera where it
        // is.
        if (location == null) {
            return;
        }

        // Converted to LatLng now, so the deferred callback captures fixed coordinates.
        LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
        GoogleMap map = googleMap;
        if (map == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
            map = null;
        }
        // The camera moves only after the map has loaded. Before that, the bounds and size are not
        // known.
        map.setOnMapLoadedCallback(() -> animateCamera(latlng, this));
    }

    /**
     * Runs inside the map-loaded callback; it reads fragment.zoomLevel at that moment rather than
     * when the move was requested.
     */
    private static final void animateCamera(LatLng position, DeliveryZoneGoogleMapFragment fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "$position");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Camera errors are logged and not rethrown, so a failed move does not end the callback.
        try {
            // For example, with the default zoomLevel this targets the point at zoom 12.
            CameraPosition cp = new CameraPosition.Builder().target(position).zoom(fragment.zoomLevel).build();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cp, "build(...)");
            GoogleMap map = fragment.googleMap;
            if (map == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
                map = null;
            }
            // Animates from the current camera instead of jumping.
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Fits the camera around every store with coordinates, deferred until the map has loaded.
     */
    private final void fitCameraToStores() {
        // LatLngBounds.Builder.build throws when no point was added, so an empty list returns
        // early.
        if (stores.isEmpty()) {
            Log.e(TAG, "Store list is empty, cannot move camera.");
            return;
        }

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // Stores without an address or coordinates are left out of the bounds.
        for (StoreLessDto store : stores) {
            AddressDto address = store.address;
            LatLng address2 = address != null ? address.toLatLng() : null;
            if (address2 != null) {
                boundsBuilder.include(address2);
            }
        }

        // This still throws if no store in the list has coordinates, since the check above covers
        // only an empty list.
        LatLngBounds bounds = boundsBuilder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bounds, "build(...)");
        GoogleMap map = googleMap;
        GoogleMap map2 = map != null ? map : null;
        if (map2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
            map2 = null;
        }
        // 100 is the padding in pixels kept between the store bounds and the map edge.
        map2.setOnMapLoadedCallback(() -> animateToBounds(this, bounds, 100));
    }

    /**
     * moveCamera jumps without animation, unlike animateCamera used for single locations.
     */
    private static final void animateToBounds(DeliveryZoneGoogleMapFragment fragment, LatLngBounds bounds, int padding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bounds, "$bounds");
        GoogleMap map = fragment.googleMap;
        if (map == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
            map = null;
        }
        // The padding is kept between the bounds and each edge of the map view.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }

    /**
     * Gives a fragment without showMenuArg, so showMenu reads false.
     */
    public static final DeliveryZoneGoogleMapFragment newInstance() {
        return FACTORY.create();
    }

    /**
     * Same as newInstance, but also stores showMenuArg for onViewCreated to read.
     */
    public static final DeliveryZoneGoogleMapFragment newInstanceWithMenu(boolean showMenu) {
        return FACTORY.createWithMenu(showMenu);
    }

    public static final class FragmentFactory {
        /**
         * Private, so FACTORY is the only instance.
         */
        private FragmentFactory() {
        }

        public final DeliveryZoneGoogleMapFragment create() {
            Bundle data = new Bundle();
            // Both factories pass the same layout id argument; only createWithMenu adds
            // showMenuArg.
            data.putInt("layoutIdArg", R.layout.content_layout);
            // A new fragment each call; the arguments are set before it is returned.
            DeliveryZoneGoogleMapFragment fragment = new DeliveryZoneGoogleMapFragment();
            fragment.setArguments(data);
            return fragment;
        }

        public final DeliveryZoneGoogleMapFragment createWithMenu(boolean showMenu) {
            Bundle data = new Bundle();
            data.putInt("layoutIdArg", R.layout.content_layout);
            // Read in onViewCreated with false as the default.
            data.putBoolean("showMenuArg", showMenu);
            DeliveryZoneGoogleMapFragment fragment = new DeliveryZoneGoogleMapFragment();
            fragment.setArguments(data);
            return fragment;
        }

        /** The map with its default layout, under the name the nav drawer provider uses. */
        public final DeliveryZoneGoogleMapFragment newInstance() {
            return create();
        }
    }

    /**
     * Runs from onMapReady. It turns on the map controls and starts the loads, so zones and stores
     * are fetched only once a map exists.
     */
    private final void setupMap() {
        GoogleMap map = googleMap;
        // With no map ready, setup is skipped, and onMapReady will call it again once the map is ready.
        if (map == null) {
            Logger.d(TAG, "skip setupMap: map is null");
            return;
        }

        GoogleMap map2 = null;
        if (map == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
            map = null;
        }

        // All gestures and controls are switched on every time the map becomes ready.
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setMapToolbarEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(true);

        StringBuilder uiSettingsStatus = new StringBuilder();
        uiSettingsStatus.append("Map UI settings: zoomGestures=")
                .append(googleMap.getUiSettings().isZoomGesturesEnabled())
                .append(", scrollGestures=")
                .append(googleMap.getUiSettings().isScrollGesturesEnabled())
                .append(", isLiteMode=")
                .append(googleMap);
        // Logged at debug level only.
        Log.d(TAG, uiSettingsStatus.toString());

        // Stores load in both branches; tenant zones load only when a tenant exists.
        if (Application.getAppComponent().tenantRepository().hasTenant()) {
            // Both loads run at once. Their callbacks may arrive in either order, and the shared
            // fields hold the latest result of each.
            loadTenantZones();
            loadStores();
        } else {
            loadStores();
        }
    }

    /**
     * Shows both mode buttons, with the zone button checked, and titles the toolbar for delivery
     * zones.
     */
    private final void configureDeliveryZoneToolbar(Toolbar.LayoutParams toolbarLayoutParams) {
        ContentLayoutBinding contentLayoutBinding = this.binding;
        if (contentLayoutBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            contentLayoutBinding = null;
        }
        // The title is set on the footer toolbar, the one attached to the activity in
        // onViewCreated.
        contentLayoutBinding.footerInclude.toolbar.setTitle(getString(R.string.delivery_zones_titile));

        // Gravity is set only on the passed params object.
        toolbarLayoutParams.gravity = Gravity.END;

        // The listener is attached before the text and checked state below. setChecked(true) does
        // not fire a click listener, so it does not call switchMode.
        contentLayoutBinding.headerInclude.radioOne.setOnClickListener(v -> onDeliveryZoneClicked(this, v));
        // 8 is View.GONE and 0 is View.VISIBLE.
        contentLayoutBinding.headerInclude.radioThree.setVisibility(8);
        // radioTwo is reused as the store button, with its own label and listener.
        RadioButton storeMode = contentLayoutBinding.headerInclude.radioTwo;
        storeMode.setText(R.string.stores_titile);
        storeMode.setVisibility(0);
        // Switches to STORE mode on click; switchMode redraws only when a tenant exists and zones
        // are enabled.
        storeMode.setOnClickListener(v -> onStoreClicked(this, v));
        RadioButton deliveryMode = contentLayoutBinding.headerInclude.radioOne;
        deliveryMode.setText(R.string.delivery_zones_titile);
        deliveryMode.setVisibility(0);
        // Checked to match the DELIVERY_ZONE default of mode.
        deliveryMode.setChecked(true);
    }

    private static final void onDeliveryZoneClicked(DeliveryZoneGoogleMapFragment fragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Wired to radioOne, which is the delivery-zone button.
        fragment.switchMode(MapMode.DELIVERY_ZONE);
    }

    private static final void onStoreClicked(DeliveryZoneGoogleMapFragment fragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Wired to radioTwo, which is the store button.
        fragment.switchMode(MapMode.STORE);
    }

    /**
     * Store-only setup for screens without zones. It titles the toolbar for stores.
     */
    private final void configureStoreToolbar(Toolbar.LayoutParams toolbarLayoutParams) {
        ContentLayoutBinding contentLayoutBinding = this.binding;
        if (contentLayoutBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            contentLayoutBinding = null;
        }
        contentLayoutBinding.footerInclude.toolbar.setTitle(getString(R.string.stores_titile));

        // Gravity is set only on the passed params object, as in the zone toolbar.
        toolbarLayoutParams.gravity = Gravity.END;

        // The store-only toolbar hides the body container and the zone button, then forces STORE
        // mode.
        contentLayoutBinding.bodyContainer.setVisibility(8);
        contentLayoutBinding.headerInclude.radioOne.setVisibility(8);
        contentLayoutBinding.headerInclude.radioThree.setVisibility(8);
        // switchMode returns early unless a tenant exists and zones are shown, so in the no-tenant
        // case only mode is set.
        switchMode(MapMode.STORE);
    }

    /**
     * Clears the map, places one pin per store that has coordinates, records each pin in
     * markerStores, then installs the store info window and click listeners.
     */
    private final void addStoreMarkers(List<? extends StoreLessDto> stores, boolean showAddresses) {
        if (googleMap != null) {
            GoogleMap map = googleMap;
            if (map == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
                map = null;
            }
            map.clear();
        }

        // The map is already cleared at this point, so an empty or null list leaves it blank and
        // keeps the previous listeners.
        if (stores == null || stores.isEmpty()) {
            return;
        }

        // One marker view is reused for every store, and addressText is changed inside the loop.
        IconGenerator markerOptions = new IconGenerator(getContext());
        // The inflated marker view has no parent, so it is used only as content for markerOptions.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View markerView = inflater.inflate(R.layout.marker_top_custom_info_window, null);
        TextView addressText = (TextView) markerView.findViewById(R.id.addressTxtView);
        addressText.setVisibility(showAddresses ? 0 : 8);
        markerOptions.setContentView(markerView);
        // The transparent background removes the default frame around the custom marker view.
        markerOptions.setBackground(new ColorDrawable(getResources().getColor(R.color.transparent, null)));

        // Markers are removed one by one, and the map is also cleared, so no stale key remains in
        // markerStores.
        for (Marker marker : markerStores.keySet()) {
            // Each recorded marker is removed before the map is cleared of its entries.
            marker.remove();
        }
        markerStores.clear();

        // Stores without coordinates get no marker.
        for (StoreLessDto store : stores) {
            AddressDto address = store.address;
            LatLng latlng = address != null ? address.toLatLng() : null;
            if (latlng == null) {
                continue;
            }

            if (showAddresses) {
                // This text only affects markerOptions, which is not passed to the markers created
                // below.
                addressText.setText(store.name);
            }

            // Every marker uses the ic_pin_orange_small drawable and takes the store name as its
            // title.
            MarkerOptions o = new MarkerOptions().position(latlng).title(store.name).icon(CustomerFormatHelper.toBitmapDescriptor(getActivity(), R.drawable.ic_pin_orange_small));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(o, "icon(...)");
            GoogleMap map2 = googleMap;
            if (map2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
                map2 = null;
            }
            Marker marker2 = map2.addMarker(o);
            // A null marker is not recorded, so its store has no info-window link.
            if (marker2 != null) {
                // Later lookups in the info window and click handlers use this exact Marker as the
                // key.
                markerStores.put(marker2, store);
            }
        }

        GoogleMap map3 = googleMap;
        if (map3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
            map3 = null;
        }
        // Store mode uses the contents callback, while zone mode uses the window callback. This
        // adapter replaces the zone adapter.
        map3.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker3) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker3, "marker");
                // Null here makes the map call getInfoContents inside its default frame.
                return null;
            }

            @Override
            public View getInfoContents(Marker marker3) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker3, "marker");
                LayoutInflater layoutInflater = LayoutInflater.from(DeliveryZoneGoogleMapFragment.this.getContext());
                View infoWindow = layoutInflater.inflate(R.layout.map_item_popup, null);
                TextView titleText = (TextView) infoWindow.findViewById(R.id.title);
                TextView addressText2 = (TextView) infoWindow.findViewById(R.id.address);

                StoreLessDto storeLessDto = DeliveryZoneGoogleMapFragment.this.markerStores.get(marker3);
                // A marker missing from markerStores still gets the popup, showing the layout's
                // own title and address text.
                if (storeLessDto != null) {
                    titleText.setText(storeLessDto.name);
                    addressText2.setText(CustomerFormatHelper.formatAddress(storeLessDto.address));
                    return infoWindow;
                }
                return infoWindow;
            }
        });

        GoogleMap map4 = googleMap;
        if (map4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
            map4 = null;
        }
        // Replaces any earlier marker-click listener on the map.
        map4.setOnMarkerClickListener(h -> onStoreMarkerClick(this, h));

        GoogleMap map5 = googleMap;
        GoogleMap map6 = map5 != null ? map5 : null;
        if (map6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
            map6 = null;
        }
        // Replaces the zone-mode listener that removed the tapped marker.
        map6.setOnInfoWindowClickListener(h -> onStoreInfoWindowClick(this, h));
    }

    /**
     * Zooms on the tapped pin. The DialogDismissListener receives the marker when the animation
     * ends or is cancelled.
     */
    private static final boolean onStoreMarkerClick(DeliveryZoneGoogleMapFragment fragment, Marker marker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker, "marker");
        GoogleMap map = fragment.googleMap;
        if (map == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
            map = null;
        }
        // Zooms to 15 over 1000 ms. Returning true stops the default marker-click behaviour.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15.0f), 1000, new DialogDismissListener(marker));
        // Returning true means the default behaviour does not run, so the info window is not
        // opened by the map itself.
        return true;
    }

    private static final void onStoreInfoWindowClick(DeliveryZoneGoogleMapFragment fragment, Marker marker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker, "marker");
        // A marker with no entry does nothing when its window is tapped.
        StoreLessDto selectedStore = fragment.markerStores.get(marker);
        if (selectedStore != null) {
            // Opens the store's menu by its id, using requireActivity, which throws if the
            // fragment is detached.
            Navigator.openStoreMenu(fragment.requireActivity(), selectedStore.id);
        }
    }

    private final void switchMode(MapMode newMode) {
        // Set before the checks, so onMapClick and StoresCallback see the new mode even when no
        // redraw happens.
        mode = newMode;
        // The mode is always stored, but redrawing happens only when a tenant exists and delivery
        // zones are enabled. Otherwise the store markers from loadStores stay in place.
        if (!Application.getAppComponent().tenantRepository().hasTenant() || !AppSettingsHelper.isShowDeliveryZones()) {
            return;
        }
        // For example, with a tenant and zones shown, STORE draws all loaded stores with address
        // text enabled, and DELIVERY_ZONE redraws the stored zones and removes the markers.
        switch (newMode) {
            case DELIVERY_ZONE:
                drawZones(zones);
                return;
            case STORE:
                addStoreMarkers(stores, true);
                return;
            default:
                // Unreachable for the two enum values; it only ends the switch.
                return;
        }
    }
}
