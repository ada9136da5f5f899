package storage;

import com.mirotra.customer.core.common.application.Application;

import rx.Observable;
import rx.Single;
import rx.subjects.BehaviorSubject;

/**
 * The ordering session: the store the customer orders from until the session is cleared. Without
 * one, the store id is the tenant's current store (the main store of the region chosen).
 */
public class SessionStore {

    private final BehaviorSubject<String> storeId = BehaviorSubject.create((String) null);

    public void clearSession() {
        storeId.onNext(null);
    }

    public boolean isSessionActive() {
        return storeId.getValue() != null;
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

    /** The store id, read when subscribed. */
    public Single<String> getStoreIdStream() {
        return Single.fromCallable(this::getStoreId);
    }

    /** A session bound to a store keeps the order in that store. */
    public boolean canChangeStore() {
        return !isSessionActive();
    }
}
