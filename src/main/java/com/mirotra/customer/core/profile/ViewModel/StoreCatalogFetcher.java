/*
 * Single-argument function that turns a store filter into an Observable of stores taken from the
 * app-wide stores repository.
 */
package com.mirotra.customer.core.profile.ViewModel;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import rx.Observable;

final class StoreCatalogFetcher extends Lambda implements Function1 {
    public static final StoreCatalogFetcher INSTANCE = new StoreCatalogFetcher();

    StoreCatalogFetcher() {
        super(1);
    }

    public final Observable fetchStoreCatalog(StoreFilterBase filter) {
        // The filter is passed with the arguments 0 and 1, and the repository is looked up through
        // the app component on each call instead of being cached.
        return Application.getAppComponent().getStoresRepository().getStores(filter, 0, 1);
    }

    @Override
    public Object invoke(Object value) {
        return fetchStoreCatalog((StoreFilterBase) value);
    }
}
