package com.mirotra.customer.core.common;

import android.content.Context;

import com.yandex.mapkit.MapKitFactory;

/**
 * Starts the map SDK before a map view is inflated.
 */
public final class MapKitInitializer {

    /**
     * No instances: the class only holds the static initialize method.
     */
    private MapKitInitializer() {
    }

    public static void initialize(Context context) {
        MapKitFactory.initialize(context);
    }
}
