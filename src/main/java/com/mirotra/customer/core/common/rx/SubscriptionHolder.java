package com.mirotra.customer.core.common.rx;

import rb.i_2;

/**
 * After unsubscribe, every subscription added later is disposed at once instead of being held.
 */
public class SubscriptionHolder {
    private CompositeSubscription subscriptions;

    public SubscriptionHolder() {
        subscriptions = new CompositeSubscription();
    }

    public i_2 addSubscription(i_2 subscription) {
        if (subscriptions == null) {
            // The holder has already been unsubscribed, so the new subscription is disposed right
            // away to keep it from leaking.
            if (!subscription.a())
                subscription.b();
        } else {
            subscriptions.add(subscription);
        }
        return subscription;
    }

    public void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.b();
            subscriptions = null;
        }
    }
}
