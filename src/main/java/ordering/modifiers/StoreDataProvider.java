package ordering.modifiers;

import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import rx.Observable;

/**
 * Implemented by the store screen that hosts the info, hours, reviews and promo tabs: each tab
 * subscribes to the store it loads.
 */
public interface StoreDataProvider {
    Observable<StoreFullDto> loadStore();

    /**
     * Both aliases return loadStore(); override loadStore to change what every tab receives.
     */
    default Observable<StoreFullDto> observeStore() {
        return loadStore();
    }

    default Observable<StoreFullDto> getStoreObservable() {
        return loadStore();
    }
}
