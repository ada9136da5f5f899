// Stand-in for rx.Subscription (RxJava 1) under its minified name (rb.i_2): a Subscription handing on to the real one.
package rb;

import rx.Subscription;

public interface i_2 extends Subscription {
    static i_2 of(final Subscription subscription) {
        return new i_2() {
            @Override
            public void unsubscribe() {
                subscription.unsubscribe();
            }

            @Override
            public boolean isUnsubscribed() {
                return subscription.isUnsubscribed();
            }
        };
    }
}
