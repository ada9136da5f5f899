package com.mirotra.customer.core.payment.activities;

import com.mirotra.customer.core.payment.injection.presenter.PaymentPresenter;

/**
 * Sets the payment activity's injected presenter (what the payment component hands it).
 */
public final class PaymentActivityMembersInjector {

    private PaymentActivityMembersInjector() {
    }

    /**
     * The field is written directly, so presenter must stay reachable from this package.
     */
    public static void injectPresenter(PaymentActivity instance, PaymentPresenter presenter) {
        instance.presenter = presenter;
    }
}
