package app.store;

import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.network.dtos.GetVendingDeviceDto;
import com.mirotra.customer.core.store.network.dtos.TenantDeliveryZonesRequestDto;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.store.network.dtos.CompactDeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.ListResponse;
import com.mirotra.customer.core.store.network.responses.GetFilteredStoresResponse;
import com.mirotra.customer.core.store.network.responses.GetMenuResponse;
import com.mirotra.customer.core.store.network.responses.GetMenuUpdatedResponse;
import com.mirotra.customer.core.store.network.responses.GetRefrigeratorDoorStateDto;
import com.mirotra.customer.core.store.network.responses.GetReservationsResponse;
import com.mirotra.customer.core.store.network.responses.GetReviewsResponse;
import com.mirotra.customer.core.store.network.responses.GetStoreResponse;
import com.mirotra.customer.core.store.network.responses.GetTenantResponse;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.util.Date;

import rx.Observable;
import rx.Single;

/**
 * Store-related server requests. Each returns a Single or Observable instead of a
 * ready value.
 */
public interface LoyaltyCard {
    Observable<GetFilteredStoresResponse> removeFromFavorite2(String storeId);

    Single<GetReviewsResponse> getReviews2(String storeId, int skipReviews, int limitReviews);

    Observable<GetFilteredStoresResponse> addToFavorite2(String storeId);

    Single<GetMenuResponse> getMenu(String storeId, Date lastLoadedDate);

    Single<PosBaseResponse<ListResponse<CompactDeliveryZoneDto>>> getTenantDeliveryZones2(TenantDeliveryZonesRequestDto request);

    /**
     * Requests sharing a cancelGroup replace each other: starting one cancels the previous
     * in-flight call of that group.
     */
    Observable<GetFilteredStoresResponse> getFilteredStoresCancelable(StoreFilterBase storeFilter, int skipStores, int limitStores, String cancelGroup);

    Single<GetReservationsResponse> getReservations2(String storeId, String userId, Date from, Date dateTo);

    Single<GetMenuUpdatedResponse> getMenuUpdated(String storeId);

    Single<GetTenantResponse> getTenant(String tenantFetchDeviceData);

    Single<PosBaseResponse> openRefrigerator2(GetVendingDeviceDto request);

    /** The store with its details (through the store repository and its cache). */
    default Single<StoreFullDto> loadStore(String storeId) {
        return Application.getAppComponent().getStoreRepository().loadStore(storeId);
    }

    Single<GetStoreResponse> getStore2(String storeId);

    Observable<GetFilteredStoresResponse> getFilteredStores2(StoreFilterBase storeFilter, int pageSize, int storesLoaded);

    Observable<GetRefrigeratorDoorStateDto> getRefrigeratorDoorState(String deviceId);

    // The favourites, under the names the store list calls them by.

    default Observable<GetFilteredStoresResponse> addFavorite(String storeId) {
        return addToFavorite2(storeId);
    }

    default Observable<GetFilteredStoresResponse> removeFavorite(String storeId) {
        return removeFromFavorite2(storeId);
    }

    /** A store with its menu settings, under the name the scanner calls. */
    default Single<GetStoreResponse> getStore(String storeId) {
        return getStore2(storeId);
    }

    /** The delivery zones of a tenant (the order's address picker). */
    default Single<PosBaseResponse<ListResponse<CompactDeliveryZoneDto>>> loadTenantDeliveryZones(TenantDeliveryZonesRequestDto request) {
        return getTenantDeliveryZones2(request);
    }


    /** The store a scanned link (ypos://s/STORE/DEVICE) names, as the home screen's QR scanner resolves it. */
    default Single<GetStoreResponse> resolveDeepLink(String storeId) {
        return getStore(storeId);
    }
}
