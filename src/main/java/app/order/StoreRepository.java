package app.order;

import android.text.TextUtils;

import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.main.errors.StoreNotFoundException;
import com.mirotra.customer.core.store.entity.StoreCachingValue;
import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;
import com.mirotra.customer.core.store.network.responses.GetReviewsResponse;
import com.mirotra.customer.core.promo.network.dto.PromoLessDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Single;

/**
 * Keeps fetched stores in a map, each cached entry valid for RequestCodes.CACHE_TIMEOUT
 * milliseconds.
 */
public class StoreRepository {

    private Map<String, StoreCachingValue> storeCache = new HashMap<>();

    private StoreFullDto getCachedStore(String storeId) {
        StoreCachingValue storeCachingValue = storeCache.get(storeId);
        // Entries past the timeout are treated as missing, but stay in the map.
        if (storeCachingValue != null && (System.currentTimeMillis() - storeCachingValue.timestamp < RequestCodes.CACHE_TIMEOUT)) {
            return storeCachingValue.storeDto;
        }
        return null;
    }

    /**
     * Replaces the whole map instead of clearing it.
     */
    public void clearCache(){
        storeCache = new HashMap<>();
    }

    public Observable<List<StoreLessDto>> getFilteredStores(StoreFilterBase filter , int offset, int pageSize){
        // Each call takes only the first emitted page of results.
        return Application.getAppComponent().storeService().getFilteredStores2(filter, offset, pageSize).map(r -> r.result.results).limit(1);
    }

    public Observable<List<StoreLessDto>> searchStores(StoreFilterBase filter , int offset, int pageSize , String keywordsline){
        return Application.getAppComponent().storeService().getFilteredStoresCancelable(filter, offset, pageSize, keywordsline).map(r -> r.result.results).limit(1);

    }

    public Single<StoreFullDto> getStore(String storeId) {
        return loadStore(storeId, false);
    }

    /** The store, from the cache while it is fresh. */
    public Single<StoreFullDto> loadStore(String storeId) {
        return loadStore(storeId, false);
    }

    /**
     * An empty id fails with StoreNotFoundException. forceReload skips the cache check, but the
     * fetched store is still cached under its returned id.
     */
    public Single<StoreFullDto> loadStore(String storeId, boolean forceReload) {
        if (TextUtils.isEmpty(storeId)) {
            return Single.error(new StoreNotFoundException());
        }
        if (!forceReload) {
            StoreFullDto cachedStore = getCachedStore(storeId);
            if (cachedStore != null) {
                return Single.just(cachedStore);
            }
        }

        return Application.getAppComponent().storeService().getStore2(storeId)
                .map(r -> r.result)
                .doOnSuccess(storeFullDto -> storeCache.put(storeFullDto.id, new StoreCachingValue(storeFullDto)))
                .doOnError(throwable -> {
                    // STORE_NOT_FOUND drops every cached store, not just this one. The error still
                    // reaches the caller.
                    if (throwable instanceof PosErrorContainer && ((PosErrorContainer) throwable).containsError(PosErrorCode.STORE_NOT_FOUND)) {
                        clearCache();
                    }
                });
    }

    /**
     * Uses the cache-first path, so promotions can be up to CACHE_TIMEOUT old.
     */
    public Single<List<PromoLessDto>> getPromotions(String storeId) {
        return getStore(storeId).map(store -> ((StoreFullDto) store).promotionalCampaigns);
    }

    public Single<GetReviewsResponse.Inner> getStoreReviews(String storeId, int start, int end) {
        return Application.getAppComponent().storeService().getReviews2(storeId, start, end).map(r -> r.result);
    }

    /** The store as an Observable, for the menu presenter's chain. */
    public Observable<StoreFullDto> fetchStore(String storeId, boolean forceReload) {
        return loadStore(storeId, forceReload).toObservable();
    }

    public Single<StoreFullDto> getStore(String storeId, boolean forceReload) {
        return loadStore(storeId, forceReload);
    }

    /** The store's promotions as an Observable, for the menu's combined menu and promo stream. */
    public Observable<List<PromoLessDto>> getPromos(String storeId) {
        return getPromotions(storeId).toObservable();
    }

    public Single<StoreFullDto> getStoreFullById(String storeId, boolean forceReload) {
        return loadStore(storeId, forceReload);
    }

    /** The current store filter the map screens load their stores by (emits once). */
    public Observable<StoreFilterBase> loadStores() {
        return Application.getAppComponent().getStoreFilterRepository().getFilter();
    }

    /** A page of the store's reviews, under the name the reviews tab uses. */
    public Single<GetReviewsResponse.Inner> getReviews(String storeId, int start, int end) {
        return getStoreReviews(storeId, start, end);
    }

    /** The tenant's main store id (null when the tenant has none), as the home screen's category tiles ask for it. */
    public String getCurrentMainStoreId() {
        return Application.getAppComponent().getTenantConfig().getMainStoreId();
    }

    /** Whether the tenant has a main store. */
    public boolean hasMainStore() {
        return !android.text.TextUtils.isEmpty(getCurrentMainStoreId());
    }

    /** A page of the stores matching the filter, under the name the catalog fetcher uses. */
    public Observable<List<StoreLessDto>> getStores(StoreFilterBase filter, int offset, int pageSize) {
        return getFilteredStores(filter, offset, pageSize);
    }

    /** A page of the stores the built filter matches, cancelled with the rest of its group. */
    public Observable<List<StoreLessDto>> findStores(com.mirotra.customer.core.store.entity.IFilterClauseBuilder filter, int offset, int pageSize, String cancelGroup) {
        return searchStores(filter.build(), offset, pageSize, cancelGroup);
    }

    /** Whether the home screen opens the menus in the current order's store (hasMainStore, as the category tiles decide it). */
    public boolean isOrderMode() {
        return hasMainStore();
    }

    /** isOrderMode, under the name the new items card asks it by. */
    public boolean isStoreFromOrderEnabled() {
        return isOrderMode();
    }

    /** isOrderMode, under the name the new and popular cards ask it by. */
    public boolean useOrderStore() {
        return isOrderMode();
    }

    /** isOrderMode, under the name the main store button asks it by. */
    public boolean isMainStoreMode() {
        return isOrderMode();
    }
}
