/*
 * Supplies a LocationManager from a LocationModule. The static provideLocationManager does the
 * work, and get() calls it on the module held by a factory instance.
 */
package com.mirotra.customer.core.browse.injection.modules;

import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationManagerFactory implements Factory {
    private final LocationModule locationModule;

    public LocationManagerFactory(LocationModule locationModule) {
        this.locationModule = locationModule;
    }

    public static LocationManagerFactory create(LocationModule locationModule) {
        return new LocationManagerFactory(locationModule);
    }

    public static LocationManager provideLocationManager(LocationModule instance) {
        // A null result from the module throws a NullPointerException with this message, for
        // example when the system service lookup returns null.
        return (LocationManager) Preconditions.checkNotNull(instance.provideLocationManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // Factory
    public LocationManager get() {
        return provideLocationManager(this.locationModule);
    }
}
