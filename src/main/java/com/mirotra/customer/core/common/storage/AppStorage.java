package com.mirotra.customer.core.common.storage;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

/**
 * The app's kept state as the promo screens reach it (Application.getStorage()): the promo list's filter, held by
 * the app's filter repository (StoreFilters) beside the store filter.
 */
public class AppStorage {

    /**
     * Returns a new, stateless FilterStorage on each call. Every read and write goes to the
     * repository at the time of the call.
     */
    public FilterStorage getFilterStorage() {
        return new FilterStorage();
    }

    /** The promo list's filter: read and replaced in the app's filter repository. */
    public static class FilterStorage {

        public StoreFilterBase getFilter() {
            return Application.getAppComponent().getStoreFilterRepository().getPromoFilter();
        }

        public void setFilter(StoreFilterBase filter) {
            Application.getAppComponent().getStoreFilterRepository().setFilter(filter);
        }
    }

    /** The tenant's settings (Settings), as the promo screens reach them through the storage. */
    public settings.Settings getSettings() {
        // Looked up through the app component on every call, so nothing is cached here.
        return Application.getAppComponent().getSettings();
    }
}
