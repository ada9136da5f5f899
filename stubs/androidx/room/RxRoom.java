// Stand-in for androidx.room:room-rxjava2 (not served): RxRoom.createSingle, the one member the DAOs call.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class RxRoom {
    /** A Single that runs the query when subscribed; a query that throws ends it with that error. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
