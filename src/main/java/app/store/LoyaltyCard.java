package app.store;

import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.network.dtos.GetVendingDeviceDto;
import com.mirotra.customer.core.store.network.dtos.TenantDeliveryZonesRequestDto;

import java.util.Date;

import rb.CompletableResult;
import rb.Observable2;

/**
 * Store-related server requests. Each returns a CompletableResult or Observable2 instead of a
 * ready value.
 */
public interface LoyaltyCard {
    CompletableResult removeFromFavorite2(String storeId);

    Observable2 getReviews2(String storeId, int skipReviews, int limitReviews);

    CompletableResult addToFavorite2(String storeId);

    Observable2 getMenu(String storeId, Date lastLoadedDate);

    Observable2 getTenantDeliveryZones2(TenantDeliveryZonesRequestDto request);

    /**
     * Requests sharing a cancelGroup replace each other: starting one cancels the previous
     * in-flight call of that group.
     */
    CompletableResult getFilteredStoresCancelable(StoreFilterBase storeFilter, int skipStores, int limitStores, String cancelGroup);

    Observable2 getReservations2(String storeId, String userId, Date from, Date dateTo);

    Observable2 getMenuUpdated(String storeId);

    Observable2 getTenant(String tenantFetchDeviceData);

    Observable2 openRefrigerator2(GetVendingDeviceDto request);

    Observable2 getStore2(String storeId);

    CompletableResult getFilteredStores2(StoreFilterBase storeFilter, int pageSize, int storesLoaded);

    CompletableResult getRefrigeratorDoorState(String deviceId);
}
