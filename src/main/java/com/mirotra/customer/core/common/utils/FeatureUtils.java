package com.mirotra.customer.core.common.utils;

import com.mirotra.customer.core.common.application.Application;

/**
 * Static checks of the features the tenant and the customer's account allow, as the filter rows
 * ask them (the app's feature settings).
 */
public final class FeatureUtils {

    private FeatureUtils() {
    }

    /** Whether favourite stores can be used (see Settings.isFavoritesEnabled). */
    public static boolean isFavoritesEnabled() {
        // Read from the app component on each call, with no cached value.
        return Application.getAppComponent().getFeatureSettings().isFavoritesEnabled();
    }
}
