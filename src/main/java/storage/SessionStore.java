package storage;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import rx.Observable;
import rx.Single;
import rx.subjects.BehaviorSubject;

/**
 * The ordering session: the store the customer orders from until the session is cleared. Without
 * one, the store id is the tenant's current store (the main store of the region chosen).
 */
public class SessionStore {

    /**
     * Starts empty (null), so until a store is set the tenant's current store is used.
     */
    private final BehaviorSubject<String> storeId = BehaviorSubject.create((String) null);

    public void clearSession() {
        // After this, subscribers get the tenant's current store, not null.
        storeId.onNext(null);
    }

    /** A store is chosen: the session's, or the region's store the menu opens on (see getStoreId). */
    public boolean isSessionActive() {
        // True whenever the tenant has a current store, even with no session store set.
        return getStoreId() != null;
    }

    public String getStoreId() {
        return orCurrentStore(storeId.getValue());
    }

    public Observable<String> getStoreIdObservable() {
        return storeId.asObservable().map(this::orCurrentStore);
    }

    private String orCurrentStore(String id) {
        return id != null ? id : Application.getAppComponent().getTenantConfig().getCurrentStoreId();
    }

    /**
     * The store the customer orders from, read when subscribed: the store id above, else the store picked from the
     * list (as MainActivity.getStoreSettings falls back to it); null with neither.
     */
    public Single<String> getStoreIdStream() {
        return Single.fromCallable(() -> {
            if (getStoreId() != null) return getStoreId();
            StoreLessDto picked = new StorePreferences(Application.getInstance()).getStore();
            return picked != null ? picked.id : null;
        });
    }

    /** A session bound to a store keeps the order in that store. */
    public boolean canChangeStore() {
        // So this is false as soon as the tenant has a current store.
        return !isSessionActive();
    }
}
