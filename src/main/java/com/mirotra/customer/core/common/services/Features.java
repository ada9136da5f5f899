package com.mirotra.customer.core.common.services;

import com.mirotra.customer.core.common.helpers.AppSettingsHelper;

/**
 * The app's features: the tenant's maps (enabled when they are Yandex's, for CIS tenants without external maps, else
 * the app shows Google's), and sign-in by one-time code, a switch of the server's settings.
 */
public class Features {
    private final TenantConfig tenantConfig;

    public Features(TenantConfig tenantConfig) {
        this.tenantConfig = tenantConfig;
    }

    /**
     * True only when the tenant config names Yandex maps. False means the app shows Google's maps.
     */
    public boolean isEnabled() {
        return tenantConfig.isYandexMap();
    }

    /** Sign-in asks for a one-time code (LoginFragment's Compose flow), else for the password on the classic form. */
    public boolean isOtpLogin() {
        return AppSettingsHelper.isOtpLogin();
    }
}
