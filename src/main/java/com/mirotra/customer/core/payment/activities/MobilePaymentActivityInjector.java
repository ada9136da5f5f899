package com.mirotra.customer.core.payment.activities;

import W8.a_2;

import com.mirotra.customer.core.payment.injection.presenter.PaymentPresenter;

/**
 * Sets the presenter on MobilePaymentActivity from the given provider each time members are
 * injected.
 */
public final class MobilePaymentActivityInjector implements a_2 {
    private final X9.a_2 provider;

    public MobilePaymentActivityInjector(X9.a_2 provider) {
        this.provider = provider;
    }

    public static a_2 create(X9.a_2 provider) {
        return new MobilePaymentActivityInjector(provider);
    }

    public static void injectPresenter(MobilePaymentActivity instance, PaymentPresenter presenter) {
        instance.presenter = presenter;
    }

    public void injectMembers(MobilePaymentActivity instance) {
        injectPresenter(instance, (PaymentPresenter) this.provider.get());
    }

    /**
     * Untyped entry point; the cast fails if the instance is not a MobilePaymentActivity.
     */
    public void c(Object instance) {
        injectMembers((MobilePaymentActivity) instance);
    }
}
