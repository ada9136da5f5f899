/*
 * Drives a store list and map screen by reading the shared store filter from the filter repository
 * and adjusting it (tenant alias, favourites, name search, visible map area). It then queries the
 * store repository and hands the view a MapCamera holding the stores, the filter location and the
 * open-now flag. For multi-brand tenants, most load paths narrow the results through
 * filterByBrand. The field query caches the last filter seen so that openFilters, openFilterScreen
 * and showDetails can use it. The load methods subscribe without keeping the subscription, and
 * results and errors go straight to the view.
 */
package com.mirotra.customer.core.browse.injection.presenters;

import app.resources.BuildConfig;
import location.LocationCallback;
import app.order.StoreRepository;
import app.drateto.LoadingStateProvider;
import app.drateto.ScreenStateProvider;
import app.modifier.MapCamera;
import views.StoreListHolderView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import android.location.LocationManager;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.VisibleRegion;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.store.entity.StoreField;
import com.mirotra.customer.core.store.entity.StoreFilter;
import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.network.dtos.PosFilter;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;
import com.mirotra.customer.core.store.network.dtos.StringValueFilter;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class StoreListPresenter {
    /**
     * Limit used by observeLocation: if no screen state arrives within 3 seconds, the stream fails
     * with a timeout error.
     */
    public static final int TIMEOUT_SECONDS = 3;
    /**
     * Page size used by loadStoresNear and loadStoresInRegion; the other loaders ask the view for
     * getPageSize() instead.
     */
    public static final int PAGE_SIZE = 100;

    private static final String TAG = "StoreListPresenter";
    /**
     * Its isLoading() value is read as the open-now flag at the start of each load and by
     * onLocationStateChanged.
     */
    private final LoadingStateProvider settings;

    private final StoreListHolderView view;
    private final String tenantAlias;
    private final ScreenStateProvider locationSource;
    /**
     * Null until a load, search or restore sets it; showDetails dereferences it, so showDetails
     * needs one of those calls to have happened first.
     */
    private StoreFilterBase query;

    /**
     * Package-private and non-final so StoreListPresenterMembersInjector can assign it during the
     * inject(this) call in the constructor.
     */
    LocationManager locationManager;

    private final StoreRepository storeService;
    private final String brand;
    /**
     * Snapshot of settings.isLoading() taken at the last load; onLocationStateChanged compares
     * against it to decide whether to reload.
     */
    private boolean openNow;

    /**
     * Blocks a second setFavorite while one request is pending; both the success and error
     * handlers clear it.
     */
    private boolean favoriteInProgress;

    /**
     * settings is assigned before inject, and openNow takes its first snapshot only after all
     * fields are set.
     */
    public StoreListPresenter(StoreListHolderView screen, String tenantAlias,
                              String brand,
                              ScreenStateProvider locationSource,
                              LoadingStateProvider settings) {
        this.settings = settings;
        Application.getInstance().getBrowseComponent().inject(this);
        this.view = screen;
        this.tenantAlias = tenantAlias;
        this.brand = brand;
        this.locationSource = locationSource;
        this.storeService = Application.getAppComponent().getStoreRepository();
        openNow = settings.isLoading();
    }

    // Keeps only the stores whose region belongs to the current brand, if one is set.
    private MapCamera filterByBrand(MapCamera mc, TenantFullDto tenant) {
        String brandId = Application.getAppComponent().getTenantRepository().getBrandId();
        // A null or empty brand id returns the same MapCamera unchanged, so single-brand setups
        // skip the narrowing.
        if (brandId == null || brandId.isEmpty())
            return mc;
        // Example: with brandId "b1" and regions r1 (brand b1) and r2 (brand b2), brandRegions is
        // [r1], so stores in r1 are kept and stores in r2 or with no region are dropped; null
        // regions and null stores are skipped.
        List<String> brandRegions = tenant.regions.stream().filter(r -> r != null && brandId.equals(r.brandId))
                .map(r -> r.id).collect(Collectors.toList());
        List<StoreLessDto> search = mc.stores.stream().filter(s -> s != null && brandRegions.contains(s.regionId)).collect(Collectors.toList());
        return new MapCamera(search, mc.location, mc.openNow);
    }

    /**
     * Full load: show progress, snapshot openNow, then rewrite the current filter, run a
     * first-page search and pass the MapCamera to the view.
     */
    private void loadStores() {
        view.showProgress();
        openNow = settings.isLoading();
        view.setOpenNow(openNow);
        Application.getAppComponent().getStoreFilterRepository().getFilter()
                .map(filter -> {
                    query = filter;
                    // Drops any map-area polyline so an earlier loadStoresNear or
                    // loadStoresInRegion restriction does not narrow this list.
                    filter.removeFilters(StoreField.POLYLINE.selectorValue);
                    // The tenant alias filter is added only when an alias was given; reloadStores
                    // never adds it.
                    if (!CryptoUtils.isNullOrEmpty(this.tenantAlias))
                        filter.addFilter(new StringValueFilter(this.tenantAlias, StoreField.TENANT_ALIAS.selectorValue, PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND));
                    return filter;
                })
                .map(filter -> {
                    // Only under this build flag does the filter's open-now setting come from the
                    // stored preference, which defaults to true.
                    if (BuildConfig.FLAG_F) {
                        filter.setOpenNow(PreferenceStore.getBoolean2("show_open_now", true));
                    }
                    applyStoreState(filter);
                    return filter;
                })
                .flatMap(filter -> {
                    filter.setQuery(brand);
                    // Always requests page 0; later pages come through loadPage.
                    return storeService.searchStores(filter, 0, view.getPageSize(), TAG)
                            .flatMap(stores -> {
                                MapCamera mc = new MapCamera(stores, filter.getLocation(), openNow);
                                // For multi-brand tenants the tenant is fetched and stores outside
                                // the brand's regions are removed before the view sees them.
                                if (Application.getAppComponent().getTenantRepository().isMultiBrand()) {
                                    return Application.getAppComponent().getTenantRepository().getTenant(true).toObservable().map(tenant -> filterByBrand(mc, tenant));
                                }
                                return Observable.just(mc);
                            });
                })
                .subscribe(view::showStores, view::showError);
    }

    /**
     * Emits at most one screen state, delivered on the Android main thread.
     */
    private Observable observeLocation() {
        return locationSource.getScreenState()
                .take(1)
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores the location in the filter repository and shows it on the view.
     */
    private void saveLocation(PosLocation location) {
        Application.getAppComponent().getStoreFilterRepository().setLocation(location);
        view.setLocation(location);
    }

    /**
     * Keeps the filter badge count and the favourites toggle in step with the given filter.
     */
    private void applyStoreState(StoreFilterBase filter) {
        view.setFilterCount(filter.getFilterCount());
        view.setFavoritesSelected(filter.findFilter(StoreField.FAVORITE) != null);
    }

    /**
     * A null list yields an empty list; each point's latitude and longitude are copied into a
     * LatLng in the same order.
     */
    public List<LatLng> toLatLngs(List<Point> points) {
        List<LatLng> latLngs = new ArrayList<LatLng>() {
        };
        if (points != null) {
            for (Point p : points) {
                latLngs.add(new LatLng(p.getLatitude(), p.getLongitude()));
            }
        }
        return latLngs;
    }

    /**
     * Appends one page to the list: it uses getFilteredStores, shows no progress, skips brand
     * narrowing, and reports failures through showLoadMoreError rather than showError.
     */
    public void loadPage(final int page, final int size) {
        Application.getAppComponent().getStoreFilterRepository().getFilter()
                .map(filter -> {
                    query = filter;
                    return filter;
                })
                .flatMap(filter -> {
                    return Application.getAppComponent().getStoreRepository().getFilteredStores(filter, page, size);
                })
                .subscribe(
                        stores -> view.addStores(stores),
                        error -> view.showLoadMoreError()
                );
    }

    /**
     * Passes the cached query, which may still be null if nothing has loaded yet.
     */
    public void openFilters() {
        view.openFilters(query);
    }

    /**
     * Adds the FAVORITE filter if absent or removes it if present, and updates the toggle at once.
     * The value emitted to subscribe is the filter, not stores, and its arrival triggers
     * reloadStores.
     */
    public void toggleFavorites() {
        view.showProgress();
        Application.getAppComponent().getStoreFilterRepository().getFilter()
                .map(filter -> {
                    if (filter.findFilter(StoreField.FAVORITE) == null) {
                        filter.addFilter(new StringValueFilter(StoreField.FAVORITE.selectorValue, PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND));
                        view.setFavoritesSelected(true);
                    } else {
                        filter.removeFilters(StoreField.FAVORITE.selectorValue);
                        view.setFavoritesSelected(false);
                    }
                    return filter;
                })
                .subscribe(
                        stores -> reloadStores(),
                        view::showError
                );
    }

    /**
     * Same toggle as toggleFavorites, but this filter carries the value "1" and the reload is
     * limited to the given visible area.
     */
    public void toggleFavoritesNear(com.google.android.gms.maps.model.VisibleRegion lastBound) {
        view.showProgress();
        Application.getAppComponent().getStoreFilterRepository().getFilter()
                .map(filter -> {
                    if (filter.findFilter(StoreField.FAVORITE) == null) {
                        filter.addFilter(new StringValueFilter("1", StoreField.FAVORITE.selectorValue, PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND));
                        view.setFavoritesSelected(true);
                    } else {
                        filter.removeFilters(StoreField.FAVORITE.selectorValue);
                        view.setFavoritesSelected(false);
                    }
                    return filter;
                })
                .subscribe(
                        stores -> loadStoresNear(lastBound),
                        view::showError
                );
    }

    public void openFilterScreen() {
        view.openFilters(query);
    }

    /**
     * Rebuilds the filter from saved JSON and makes it the repository filter. It then restores
     * location, badge, favourites toggle and search text (the NAME filter value, or "" if none)
     * before running the full loadStores.
     */
    public void restoreState(String json) {
        query = JsonUtils.getGson().fromJson(json, StoreFilter.class);
        Application.getAppComponent().getStoreFilterRepository().setFilter(query);
        view.setLocation(query.getLocation());
        applyStoreState(query);
        PosFilter nameFilter = query.findFilter(StoreField.NAME);
        view.setSearchText(nameFilter != null ? (String) nameFilter.value : "");
        loadStores();
    }

    /**
     * Same restore as restoreState, but it reloads only the visible area when bounds are known and
     * falls back to reloadStores when lastBound is null.
     */
    public void restoreStateAndShow(String storeFilterJson, com.google.android.gms.maps.model.VisibleRegion lastBound) {
        query = JsonUtils.getGson().fromJson(storeFilterJson, StoreFilter.class);
        Application.getAppComponent().getStoreFilterRepository().setFilter(query);
        view.setLocation(query.getLocation());
        applyStoreState(query);
        PosFilter nameFilter = query.findFilter(StoreField.NAME);
        view.setSearchText(nameFilter != null ? (String) nameFilter.value : "");
        if (lastBound != null) {
            loadStoresNear(lastBound);
        } else {
            reloadStores();
        }
    }

    public void onLocationRestored(String locationJson) {
        // Null or empty JSON does nothing: no location change and no reload.
        if (!TextUtils.isEmpty(locationJson)) {
            PosLocation location = JsonUtils.getGson().fromJson(locationJson, PosLocation.class);
            Application.getAppComponent().getStoreFilterRepository().setLocation(location);
            view.setLocation(location);
            loadStores();
        }
    }

    @Deprecated
    public void restoreLocation(String locationJson) {
        if (!TextUtils.isEmpty(locationJson)) {
            PosLocation location = JsonUtils.getGson().fromJson(locationJson, PosLocation.class);
            view.showRestoredLocation(location);
        }
    }

    public void showDetails() {
        view.showLocationDetails(query.getLocation());
    }

    /**
     * Updates the name filter and reloads only when the text differs. Example: no NAME filter and
     * value "pizza" gives setNameFilter("pizza") and loadStores; with a NAME filter that matches
     * "pizza", the same value does nothing.
     */
    public void search(CharSequence value) {
        Application.getAppComponent().getStoreFilterRepository().getFilter()
                .map(filter -> {
                    query = filter;
                    return filter;
                })
                .subscribe(f -> {
                    PosFilter descriptionFilter = f.findFilter(StoreField.NAME);
                    StringValueFilter text = (descriptionFilter != null) ? (StringValueFilter) descriptionFilter.getReadStatus() : null;
                    // Reload only when the search text actually changed.
                    if ((text == null && !TextUtils.isEmpty(value)) || (text != null && !text.matches(String.valueOf(value)))) {
                        Application.getAppComponent().getStoreFilterRepository().setNameFilter(String.valueOf(value));
                        loadStores();
                    }
                }, e -> {
                    view.showSearchError(e);
                });
    }

    /**
     * Same change check as search, but a change reloads only the given visible area.
     */
    public void searchNear(CharSequence value, com.google.android.gms.maps.model.VisibleRegion lastBound) {
        Application.getAppComponent().getStoreFilterRepository().getFilter()
                .map(filter -> {
                    query = filter;
                    return filter;
                })
                .subscribe(f -> {
                    PosFilter descriptionFilter = f.findFilter(StoreField.NAME);
                    StringValueFilter text = (descriptionFilter != null) ? (StringValueFilter) descriptionFilter.getReadStatus() : null;
                    if ((text == null && !TextUtils.isEmpty(value)) || (text != null && !text.matches(String.valueOf(value)))) {
                        Application.getAppComponent().getStoreFilterRepository().setNameFilter(String.valueOf(value));
                        loadStoresNear(lastBound);
                    }
                }, e -> {
                    view.showSearchError(e);
                });
    }

    /**
     * Calls made while a request is pending are dropped, not queued. On success the store's
     * isFavorite flag is set to isFav; on error the flag is left as it was, and updateStore still
     * lets the view redraw from it.
     */
    public void setFavorite(StoreLessDto store, boolean isFav) {
        if (favoriteInProgress)
            return;
        favoriteInProgress = true;
        if (isFav) {
            Application.getAppComponent().getFavoritesRepository().addFavorite(store.id)
                    .subscribe(result -> {
                        store.isFavorite = true;
                        view.updateStore(store);
                        favoriteInProgress = false;
                    }, error -> {
                        view.updateStore(store);
                        favoriteInProgress = false;
                    });
        } else {
            Application.getAppComponent().getFavoritesRepository().removeFavorite(store.id)
                    .subscribe(result -> {
                        store.isFavorite = false;
                        view.updateStore(store);
                        favoriteInProgress = false;
                    }, error -> {
                        view.updateStore(store);
                        favoriteInProgress = false;
                    });
        }
    }

    public void onStoreSelected(StoreLessDto store) {
        // A null view means the selection is ignored.
        if (view != null) view.openStore(store);
    }

    public void onRefresh() {
        reloadStores();
    }

    public void onRetry() {
        reloadStores();
    }

    public void requestLocation() {
        // The view can veto the request, in which case the location and list are left as they are.
        if (view.shouldSkipLocationRequest())
            return;
        view.setLocation(null);
        view.showProgress();
        // When a fix arrives it is saved and the list loads again, so the list can load twice:
        // once now and once after the fix.
        LocationCallback callback = location -> {
            saveLocation(new PosLocation(location));
            loadStores();
        };
        Application.getAppComponent().getLocationProvider().requestLocation(Application.getInstance().getCurrentActivity(), callback)
                .subscribe();
        // Loads straight away with the cleared location rather than waiting for the location
        // provider.
        loadStores();
    }

    /**
     * Like requestLocation but limited to the given visible area, and it does not ask the view
     * whether to skip.
     */
    public void requestLocationAndLoad(com.google.android.gms.maps.model.VisibleRegion lastBound) {
        view.setLocation(null);
        view.showProgress();
        LocationCallback callback = location -> {
            saveLocation(new PosLocation(location));
            loadStoresNear(lastBound);
        };
        Application.getAppComponent().getLocationProvider().requestLocation(Application.getInstance().getCurrentActivity(), callback)
                .subscribe();
        loadStoresNear(lastBound);
    }

    /**
     * Like loadStores but it adds no tenant alias filter and does not apply the open-now
     * preference; refresh, retry, favourites toggling and onViewReady all come through here.
     */
    public void reloadStores() {
        view.showProgress();
        openNow = settings.isLoading();
        view.setOpenNow(openNow);
        Application.getAppComponent().getStoreFilterRepository().getFilter()
                .map(filter -> {
                    query = filter;
                    filter.removeFilters(StoreField.POLYLINE.selectorValue);
                    return filter;
                })
                .map(filter -> {
                    applyStoreState(filter);
                    return filter;
                })
                .flatMap(filter -> {
                    filter.setQuery(brand);
                    return storeService.searchStores(filter, 0, view.getPageSize(), TAG)
                            .flatMap(stores -> {
                                MapCamera mc = new MapCamera(stores, filter.getLocation(), openNow);
                                if (Application.getAppComponent().getTenantRepository().isMultiBrand()) {
                                    return Application.getAppComponent().getTenantRepository().getTenant(true).toObservable().map(tenant -> filterByBrand(mc, tenant));
                                }
                                return Observable.just(mc);
                            });
                })
                .subscribe(view::showStores, view::showError);
    }

    /**
     * lastBound must not be null, since its corners are read directly; searches use PAGE_SIZE.
     */
    public void loadStoresNear(com.google.android.gms.maps.model.VisibleRegion lastBound) {
        view.showProgress();
        openNow = settings.isLoading();
        view.setOpenNow(openNow);
        Application.getAppComponent().getStoreFilterRepository().getFilter()
                .map(filter -> {
                    query = filter;
                    List<LatLng> points = new ArrayList<>();
                    // The corners go around the quadrilateral (near-left, near-right, far-right,
                    // far-left) so the encoded polyline outlines the visible area.
                    points.add(lastBound.nearLeft);
                    points.add(lastBound.nearRight);
                    points.add(lastBound.farRight);
                    points.add(lastBound.farLeft);

                    // Restrict the search to the visible map area.
                    String polyline = CustomerFormatHelper.toEncodedPolyline(points);
                    filter.addFilter(new StringValueFilter(polyline, StoreField.POLYLINE.selectorValue, PosFilter.FilterMethod.EXISTS, PosFilter.FilterRelation.AND));
                    return filter;
                })
                .map(filter -> {
                    applyStoreState(filter);
                    return filter;
                })
                .flatMap(filter -> {
                    filter.setQuery(brand);
                    return storeService.searchStores(filter, 0, PAGE_SIZE, TAG)
                            .flatMap(stores -> {
                                MapCamera mc = new MapCamera(stores, filter.getLocation(), openNow);
                                if (Application.getAppComponent().getTenantRepository().isMultiBrand()) {
                                    return Application.getAppComponent().getTenantRepository().getTenant(true).toObservable().map(tenant -> filterByBrand(mc, tenant));
                                }
                                return Observable.just(mc);
                            });
                })
                .subscribe(view::showStores, view::showError);
    }

    /**
     * Counterpart of loadStoresNear for a Yandex map region. It converts corners through
     * toLatLngs, does not call setQuery(brand), and skips brand narrowing.
     */
    public void loadStoresInRegion(VisibleRegion region) {
        view.showProgress();
        openNow = settings.isLoading();
        view.setOpenNow(openNow);
        Application.getAppComponent().getStoreFilterRepository().getFilter()
                .map(filter -> {
                    query = filter;
                    List<Point> points = new ArrayList<>();
                    // The corners go around the region (bottom-left, bottom-right, top-right,
                    // top-left) before encoding.
                    points.add(region.getBottomLeft());
                    points.add(region.getBottomRight());
                    points.add(region.getTopRight());
                    points.add(region.getTopLeft());

                    String polyline = CustomerFormatHelper.toEncodedPolyline(toLatLngs(points));
                    filter.addFilter(new StringValueFilter(polyline, StoreField.POLYLINE.selectorValue, PosFilter.FilterMethod.EXISTS, PosFilter.FilterRelation.AND));
                    return filter;
                })
                .map(filter -> {
                    applyStoreState(filter);
                    return filter;
                })
                .flatMap(filter -> storeService.searchStores(filter, 0, PAGE_SIZE, TAG)
                        .map(stores -> new MapCamera(stores, filter.getLocation(), openNow)))
                .subscribe(view::showStores, view::showError);
    }

    public void onLocationStateChanged(com.google.android.gms.maps.model.VisibleRegion lastBound) {
        boolean loading = settings.isLoading();
        // Reloads only when the setting has changed since the last load. Example: openNow false
        // and isLoading() now true reloads, and that reload stores true, so a repeated call with
        // no change does nothing.
        if (openNow != loading) {
            if (lastBound != null) {
                loadStoresNear(lastBound);
            } else {
                reloadStores();
            }
        }
    }

    public void hideLoading() {
        view.hideProgress();
    }

    /** The list view is laid out: its stores are loaded. */
    public void onViewReady() {
        // Goes through reloadStores, so the first list carries no tenant alias filter.
        reloadStores();
    }
}
