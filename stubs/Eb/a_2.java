// Stand-in for rx.subjects.BehaviorSubject under its minified name (Eb.a_2; a0 = create, e0 = has terminated,
// L = subscribe): hands on to a real BehaviorSubject.
package Eb;

import rx.Subscriber;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public final class a_2<T> {
    private final BehaviorSubject<T> subject;

    private a_2(BehaviorSubject<T> subject) {
        this.subject = subject;
    }

    public static <T> a_2<T> a0() {
        return new a_2<>(BehaviorSubject.<T>create());
    }

    public boolean e0() {
        return subject.hasCompleted() || subject.hasThrowable();
    }

    public Subscription L(Subscriber<? super T> subscriber) {
        return subject.subscribe(subscriber);
    }

    public void onNext(T value) {
        subject.onNext(value);
    }

    public void onError(Throwable error) {
        subject.onError(error);
    }
}
