/*
 * Injects a LocationManager into a StoreListPresenter. The Builder falls back to a new
 * LocationModule when none is set, so create() works with no setup. A call to inject goes through
 * injectPresenterMembers, which gets the manager from LocationManagerFactory and passes it to
 * StoreListPresenterMembersInjector.
 */
package com.mirotra.customer.core.browse.injection.components;

import com.mirotra.customer.core.browse.injection.modules.LocationManagerFactory;
import com.mirotra.customer.core.browse.injection.modules.LocationModule;
import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;
import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenterMembersInjector;

import dagger.internal.Preconditions;

public final class BrowsePresenterComponent implements PresenterInjector {
    private final LocationModule locationModule;

    private BrowsePresenterComponent(LocationModule locationModuleParam) {
        this.locationModule = locationModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Same as builder().build(), so it always uses a default LocationModule.
     */
    public static PresenterInjector create() {
        return builder().build();
    }

    private StoreListPresenter injectPresenterMembers(StoreListPresenter storeListPresenter) {
        // The manager is looked up again on every injection.
        StoreListPresenterMembersInjector.injectLocationManager(storeListPresenter, LocationManagerFactory.provideLocationManager(locationModule));
        return storeListPresenter;
    }

    @Override // com.mirotra.customer.core.browse.injection.components.PresenterInjector
    public void inject(StoreListPresenter storeListPresenter) {
        injectPresenterMembers(storeListPresenter);
    }

    public static final class Builder {
        private LocationModule locationModule;

        private Builder() {
        }

        public PresenterInjector build() {
            // The default module is created only when setLocationModule was never called.
            if (this.locationModule == null) {
                this.locationModule = new LocationModule();
            }
            return new BrowsePresenterComponent(this.locationModule);
        }

        public Builder setLocationModule(LocationModule locationModule) {
            // A null module fails here with a NullPointerException, which keeps the default in
            // build() for the unset case only.
            this.locationModule = (LocationModule) Preconditions.checkNotNull(locationModule);
            return this;
        }
    }
}
