package com.mirotra.customer.core.browse.injection.presenters;

import W8.a_2;

import android.location.LocationManager;

/**
 * Members injector that sets the package-private locationManager field of StoreListPresenter from
 * a provider.
 */
public final class StoreListPresenterMembersInjector implements a_2 {
    private final X9.a_2 locationManagerProvider;

    public StoreListPresenterMembersInjector(X9.a_2 provider) {
        this.locationManagerProvider = provider;
    }

    public static a_2 create(X9.a_2 provider) {
        return new StoreListPresenterMembersInjector(provider);
    }

    public static void injectLocationManager(StoreListPresenter storeListPresenter, LocationManager locationManager) {
        storeListPresenter.locationManager = locationManager;
    }

    public void injectPresenter(StoreListPresenter storeListPresenter) {
        // A new value is fetched from the provider on every injection.
        injectLocationManager(storeListPresenter, (LocationManager) this.locationManagerProvider.get());
    }

    /**
     * Untyped entry point; the instance must be a StoreListPresenter or the cast throws.
     */
    public void d(Object instance) {
        injectPresenter((StoreListPresenter) instance);
    }
}
