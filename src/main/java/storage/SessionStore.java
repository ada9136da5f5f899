package storage;

import rx.Observable;
import rx.Single;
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

    /** The session's store id, read when subscribed (null without a session). */
    public Single<String> getStoreIdStream() {
        return Single.fromCallable(this::getStoreId);
    }

    /** A session bound to a store keeps the order in that store. */
    public boolean canChangeStore() {
        return !isSessionActive();
    }
}
