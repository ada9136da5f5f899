package com.mirotra.customer.core.common.utils;

/**
 * The app's string resources under the name the order detail views read them by (see StringResources).
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(int resId) {
        // Resolved against the application context.
        return StringResources.getString(resId);
    }
}
