package storage;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The ordering session: the store the customer orders from until the session is cleared.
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
        return storeId.getValue();
    }

    public Observable<String> getStoreIdObservable() {
        return storeId.asObservable();
    }
}
