package com.mirotra.customer.core.profile.ViewModel;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.entity.StoreField;
import com.mirotra.customer.core.store.entity.StoreFilter;
import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.network.dtos.PosFilter;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;
import com.mirotra.customer.core.store.network.dtos.StringValueFilter;

import java.util.List;

import rx.Observable;

/**
 * The store the profile asks for the customer's payment bindings when the tenant has no main
 * store (AppComponent.getStoreComponent): the first store the current store filter selects.
 * fetchStores loads it, refreshStores narrows this component's own filter to it, and the catalog
 * of that filter names the store (StoreFilterBase.getStoreId). The app's shared filters are not
 * changed.
 */
public final class ProfileStoreComponent {

    /**
     * All callers share this one instance, so a fetch by one is seen by the others.
     */
    private static final ProfileStoreComponent INSTANCE = new ProfileStoreComponent();

    /** The app's one component: what fetchStores loads, refreshStores and getFilterStores read. */
    public static ProfileStoreComponent getInstance() {
        return INSTANCE;
    }

    private List<StoreLessDto> stores;
    private StoreFilterBase filter;

    /** The first page (one store) of the stores the current store filter selects. */
    public Observable<List<StoreLessDto>> fetchStores() {
        // Only the first store matters, so the page asks for offset 0 and size 1. The stores field
        // is set as a side effect, so refreshStores sees nothing until this Observable is
        // subscribed and emits.
        return Application.getAppComponent().getStoreFilterRepository().getFilter()
                .flatMap(current -> Application.getAppComponent().getStoreRepository().getFilteredStores(current, 0, 1))
                .doOnNext(result -> stores = result);
    }

    /** Narrows this component's filter to the first store fetched; no store leaves no filter. */
    public void refreshStores() {
        // An empty list or a null first entry counts as no store and clears a filter left by an
        // earlier refresh.
        if (stores == null || stores.isEmpty() || stores.get(0) == null) {
            filter = null;
            return;
        }
        // This is a fresh filter, not a copy of the shared one, with a single clause: the store id
        // equals the first store's id.
        StoreFilter storeFilter = new StoreFilter();
        storeFilter.addFilter(new StringValueFilter(stores.get(0).id, StoreField.STORE_ID.selectorValue,
                PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND));
        filter = storeFilter;
    }

    public StoreFilterBase getFilterStores() {
        // Null until refreshStores finds a store, and again after it finds none.
        return filter;
    }

    /** The catalog of the store the filter names: the filter itself, or nothing without one. */
    public Observable<StoreFilterBase> fetchCatalog(StoreFilterBase storeFilter) {
        // Emits the given filter as it is, null included, without any request.
        return Observable.just(storeFilter);
    }
}
