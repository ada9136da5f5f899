package com.mirotra.customer.core.browse.injection.modules;

import android.location.LocationManager;

public final class LocationManagerFactory implements X8.c_2 {
    private final LocationModule locationModule;

    public LocationManagerFactory(LocationModule locationModule) {
        this.locationModule = locationModule;
    }

    public static LocationManagerFactory create(LocationModule locationModule) {
        return new LocationManagerFactory(locationModule);
    }

    public static LocationManager provideLocationManager(LocationModule instance) {
        // A null system service raises an error carrying this message rather than reaching the
        // presenter.
        return (LocationManager) X8.b_2.c(instance.provideLocationManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // X8.c_2
    public LocationManager get() {
        return provideLocationManager(this.locationModule);
    }
}
