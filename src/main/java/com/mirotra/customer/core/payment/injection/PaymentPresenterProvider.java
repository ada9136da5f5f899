package com.mirotra.customer.core.payment.injection;

import com.mirotra.customer.core.payment.injection.presenter.PaymentPresenter;

/**
 * A screen holding the payment flow (the payment activity): it hands its fragments the payment presenter.
 */
public interface PaymentPresenterProvider {

    /**
     * This is the one method to implement; getPaymentPresenter always returns the same object.
     */
    PaymentPresenter getPresenter();

    /** The presenter under the name the tips and web-payment fragments ask for it. */
    default PaymentPresenter getPaymentPresenter() {
        return getPresenter();
    }
}
