package com.mirotra.customer.core.common.services;

import com.mirotra.customer.core.common.misc.MapProvider;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.models.CountryCodes;

import reactive.Observable2;

/**
 * Reads the tenant and brand settings. The Observable2 methods fetch or update the tenant, and the
 * plain getters read the cached copy.
 */
public interface TenantConfig {
    String getAlias();
    boolean isFeatureEnabled();
    boolean isCisRegion();
    String getMapApiKey();
    String getName();
    Observable2 selectBrand(String alias);
    String getDisplayName();
    MapProvider getMapType();
    Observable2 getTenantTitle();
    boolean isTenantLocked();
    boolean hasStores();
    String getMainStoreId();
    Observable2 observeIsActive();
    /**
     * If useCache is true, an already loaded tenant is reused; if false, a network request is
     * always made.
     */
    Observable2 getTenantObservable(boolean useCache);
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
    Observable2 observeStoreAvailable();
    Observable2 setBrand(String brand);
}
