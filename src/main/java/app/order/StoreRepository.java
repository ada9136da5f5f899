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

import java.util.HashMap;
import java.util.Map;

import rb.b_2;
import rb.f_2;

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

    public b_2 getFilteredStores(StoreFilterBase filter , int offset, int pageSize){
        // Each call takes only the first emitted page of results.
        return Application.getAppComponent().getBrowseComponent().getFilteredStores(filter, offset, pageSize).A(r -> r.result.results).z(1);
    }

    public b_2 searchStores(StoreFilterBase filter , int offset, int pageSize , String keywordsline){
        return Application.getAppComponent().getBrowseComponent().searchStores(filter, offset, pageSize, keywordsline).A(r -> r.result.results).z(1);

    }

    public f_2 getStore(String storeId) {
        return loadStore(storeId, false);
    }

    /**
     * An empty id fails with StoreNotFoundException. forceReload skips the cache check, but the
     * fetched store is still cached under its returned id.
     */
    public f_2 loadStore(String storeId, boolean forceReload) {
        if (TextUtils.isEmpty(storeId)) {
            return f_2.k(new StoreNotFoundException());
        }
        if (!forceReload) {
            StoreFullDto cachedStore = getCachedStore(storeId);
            if (cachedStore != null) {
                return f_2.n(cachedStore);
            }
        }

        return Application.getAppComponent().getBrowseComponent().getStore(storeId)
                .p(r -> r.result)
                .i(storeFullDto -> storeCache.put(storeFullDto.id, new StoreCachingValue(storeFullDto)))
                .g(throwable -> {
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
    public f_2 getPromotions(String storeId) {
        return getStore(storeId).p(store -> ((StoreFullDto) store).promotionalCampaigns);
    }

    public f_2 getStoreReviews(String storeId, int start, int end) {
        return Application.getAppComponent().getBrowseComponent().getReviews(storeId, start, end).p(r -> r.result);
    }
}
