package com.mirotra.customer.core.common.services;

/**
 * The tenant's map feature: enabled when its maps are Yandex's (CIS tenants without external maps), else the app
 * shows Google's.
 */
public class MapFeatures {
    private final TenantConfig tenantConfig;

    public MapFeatures(TenantConfig tenantConfig) {
        this.tenantConfig = tenantConfig;
    }

    public boolean isEnabled() {
        return tenantConfig.isYandexMap();
    }
}
