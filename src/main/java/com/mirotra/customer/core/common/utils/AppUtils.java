package com.mirotra.customer.core.common.utils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.mirotra.customer.core.common.application.Application;

/**
 * App-wide checks the screens ask before offering a feature.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Whether a map can be shown: the tenant's maps are Yandex's, or Google Play services (Google's maps) are
     * available on the device.
     */
    public static boolean isMapEnabled() {
        // Yandex maps don't need Play services, so that check is skipped for them.
        if (Application.getAppComponent().getTenantConfig().isYandexMap()) {
            return true;
        }
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(Application.getInstance())
                == ConnectionResult.SUCCESS;
    }
}
