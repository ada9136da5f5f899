/*
 * Wraps a CompositeSubscription that lives until unsubscribe() runs. After that the field is null,
 * so addSubscription disposes each new subscription at once instead of keeping it.
 */
package com.mirotra.customer.core.common.rx;

import rx.Subscription;

public class SubscriptionHolder {
    private CompositeSubscription subscriptions;

    public SubscriptionHolder() {
        subscriptions = new CompositeSubscription();
    }

    public Subscription addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            if (!subscription.isUnsubscribed())
                subscription.unsubscribe();
        } else {
            subscriptions.add(subscription);
        }
        return subscription;
    }

    public void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }
}
