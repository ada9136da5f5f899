package com.mirotra.customer.core.common.rx;

import rb.i_2;

public interface SubscriptionOperator {

    i_2 apply(i_2 rxSubscription);
}
