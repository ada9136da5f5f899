/*
 * Sets StoreListPresenter's package-private locationManager field by implementing Dagger's
 * MembersInjector. injectMembers casts the instance and delegates to injectPresenter, which takes
 * a LocationManager from the provider each time it is called.
 */
package com.mirotra.customer.core.browse.injection.presenters;

import dagger.MembersInjector;

import android.location.LocationManager;

import javax.inject.Provider;

public final class StoreListPresenterMembersInjector implements MembersInjector {
    private final Provider locationManagerProvider;

    public StoreListPresenterMembersInjector(Provider provider) {
        this.locationManagerProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new StoreListPresenterMembersInjector(provider);
    }

    public static void injectLocationManager(StoreListPresenter storeListPresenter, LocationManager locationManager) {
        storeListPresenter.locationManager = locationManager;
    }

    public void injectPresenter(StoreListPresenter storeListPresenter) {
        // The provider is raw, so its result is cast to LocationManager here.
        injectLocationManager(storeListPresenter, (LocationManager) this.locationManagerProvider.get());
    }

    public void injectMembers(Object instance) {
        injectPresenter((StoreListPresenter) instance);
    }
}
