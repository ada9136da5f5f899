package com.mirotra.customer.core.common.rx;

import rx.Subscription;

public interface SubscriptionOperator {

    Subscription apply(Subscription rxSubscription);

    /** The same as apply, under the name the menu screens use. */
    default Subscription addSubscription(Subscription rxSubscription) {
        return apply(rxSubscription);
    }
}
