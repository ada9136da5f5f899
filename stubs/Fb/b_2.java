// Stand-in for rx.subscriptions.CompositeSubscription (RxJava 1, a final class) under its minified name (Fb.b_2):
// c = add, b = clear; hands on to a real CompositeSubscription.
package Fb;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class b_2 implements Subscription {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** add(subscription). */
    public void c(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /** clear(): unsubscribes the held subscriptions; later ones may still be added. */
    public void b() {
        subscriptions.clear();
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }
}
