// Stand-in for rx.Observable (RxJava 1) under its minified name (rb.b_2): wraps the real Observable and hands each minified member on to it.
package rb;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;

public final class b_2<T> {
    private final Observable<T> observable;

    private b_2(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> b_2<T> of(Observable<T> observable) {
        return new b_2<>(observable);
    }

    /** just */
    public static <T> b_2<T> x(T value) {
        return of(Observable.just(value));
    }

    /** observeOn */
    public b_2<T> C(Scheduler scheduler) {
        return of(observable.observeOn(scheduler));
    }

    /** flatMap */
    public <R> b_2<R> r(final Func1<? super T, b_2<R>> mapper) {
        return of(observable.flatMap(value -> mapper.call(value).observable));
    }

    /** map */
    public <R> b_2<R> A(Func1<? super T, ? extends R> mapper) {
        return of(observable.map(mapper));
    }

    /** doOnNext */
    public b_2<T> l(Action1<? super T> action) {
        return of(observable.doOnNext(action));
    }

    /** subscribe() */
    public i_2 K() {
        return i_2.of(observable.subscribe());
    }

    /** subscribe(onNext, onError) */
    public i_2 O(Action1<? super T> onNext, Action1<Throwable> onError) {
        return i_2.of(observable.subscribe(onNext, onError));
    }
}
