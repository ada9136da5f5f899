package com.mirotra.customer.core.common.services;

import com.mirotra.customer.core.common.misc.MapProvider;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.models.CountryCodes;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;

import rx.Single;

/**
 * Reads the tenant and brand settings. The Single methods fetch or update the tenant, and the
 * plain getters read the cached copy.
 */
public interface TenantConfig {
    String getAlias();
    boolean isFeatureEnabled();
    boolean isCisRegion();
    String getMapApiKey();
    String getName();
    Single<TenantFullDto> selectBrand(String alias);
    String getDisplayName();
    MapProvider getMapType();
    Single getTenantTitle();
    boolean isTenantLocked();
    boolean hasStores();
    String getMainStoreId();
    Single observeIsActive();
    /**
     * If useCache is true, an already loaded tenant is reused; if false, a network request is
     * always made.
     */
    Single<TenantFullDto> getTenantObservable(boolean useCache);
    boolean isYandexMap();
    boolean isDeliveryEnabled();
    String getLogoUrl();
    CountryCodes getCountryCode();
    AvailableCurrency getCurrency();
    String getStoreName();
    String getAppMetricaApiKey();
    String getSupportPhone();
    boolean isOnlineOrderingEnabled();
    String getGoogleMapApiKey();
    boolean hasBrands();
    boolean hasRegions();
    boolean isSingleStoreMode();
    Single observeStoreAvailable();
    Single<TenantFullDto> setBrand(String brand);

    /** A region of the tenant is chosen on the device. */
    boolean isRegionSelected();

    String getCurrentRegionId();

    /** The main store of the chosen region. */
    String getSelectedStoreId();

    /** The brand chosen on the device, sent with the home screen's request. */
    String getApiKey();

    // The tenant under the names the screens reach it by (tenant manager, tenant repository)

    /** The tenant and its main store under the names the cart screen uses. */
    default Single<TenantFullDto> getTenant(boolean useCache) {
        return getTenantObservable(useCache);
    }

    default Single<TenantFullDto> loadTenant(boolean useCache) {
        return getTenantObservable(useCache);
    }

    /** The tenant sells by regions. */
    default boolean isRegionMode() {
        return hasRegions();
    }

    default boolean isMultiBrand() {
        return hasBrands();
    }

    default boolean isBrandsMode() {
        return hasBrands();
    }

    /** The tenant sells from one main store. */
    default boolean hasFixedStore() {
        return isSingleStoreMode();
    }

    default String getFixedStoreId() {
        return getMainStoreId();
    }

    default String getCurrentStoreId() {
        return getSelectedStoreId();
    }

    default String getBrandId() {
        return getApiKey();
    }

    /** A tenant is loaded. */
    boolean hasTenant();

    /** The name of the chosen region, null when none is chosen. */
    String getRegionName();

    /** The tenant has a single region, so there is no other to switch to. */
    boolean isRegionFixed();

    /** The loaded tenant takes no online orders, so its menu is not offered. */
    boolean isMenuHidden();

    default boolean hasDefaultStore() {
        return getMainStoreId() != null;
    }

    default String getDefaultStoreId() {
        return getMainStoreId();
    }

    /** The tenant's maps are Yandex maps (the store map screen picks its fragment by it). */
    default boolean isYandexMapEnabled() {
        return isYandexMap();
    }

    /** The tenant has several regions to choose from (the brands screen's region picker). */
    default boolean isMultiRegion() {
        return hasRegions();
    }

    /**
     * Whether the signed-in customer has a loyalty card, whose QR code the profile shows: the
     * profile carries a card number. Emits once.
     */
    default Single<Boolean> observeHasCard() {
        return com.mirotra.customer.core.common.application.Application.getAppComponent().getProfileRepository().getProfile()
                .map(response -> response != null && response.result != null
                        && !android.text.TextUtils.isEmpty(response.result.cardNo));
    }

    /** Whether the home screen's top bar hides its region "change" link: the tenant has one region or none. */
    default boolean isRegionChangeDisabled() {
        return isRegionFixed();
    }
}
