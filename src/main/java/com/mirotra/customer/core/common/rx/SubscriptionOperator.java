package com.mirotra.customer.core.common.rx;

import rx.Subscription;

public interface SubscriptionOperator {

    Subscription apply(Subscription rxSubscription);

    /** The same as apply, under the name the menu screens use. */
    default Subscription addSubscription(Subscription rxSubscription) {
        return apply(rxSubscription);
    }

    /** The same as apply, handing back the subscription in its own type (the store map). */
    default <S extends Subscription> S bindSubscription(S rxSubscription) {
        apply(rxSubscription);
        return rxSubscription;
    }
}
