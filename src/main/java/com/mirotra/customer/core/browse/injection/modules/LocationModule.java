/*
 * Gets Android's "location" system service from the application instance and casts it to
 * LocationManager.
 */
package com.mirotra.customer.core.browse.injection.modules;

import android.location.LocationManager;

import com.mirotra.customer.core.common.application.Application;

public class LocationModule {
    LocationManager provideLocationManager() {
        return (LocationManager) Application.getInstance().getSystemService("location");
    }
}
