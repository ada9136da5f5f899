package com.mirotra.customer.core.common.rx;

import rx.Subscription;

public interface SubscriptionOperator {

    Subscription apply(Subscription rxSubscription);
}
