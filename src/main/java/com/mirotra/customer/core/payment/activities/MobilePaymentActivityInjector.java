/*
 * Dagger members injector that fills a MobilePaymentActivity's presenter field from a
 * PaymentPresenter provider. create wraps a provider, and injectMembers takes one value from it
 * per call and passes it to the static injectPresenter.
 */
package com.mirotra.customer.core.payment.activities;

import dagger.MembersInjector;

import com.mirotra.customer.core.payment.injection.presenter.PaymentPresenter;

public final class MobilePaymentActivityInjector implements MembersInjector<MobilePaymentActivity> {
    private final javax.inject.Provider<PaymentPresenter> provider;

    public MobilePaymentActivityInjector(javax.inject.Provider<PaymentPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<MobilePaymentActivity> create(javax.inject.Provider<PaymentPresenter> provider) {
        return new MobilePaymentActivityInjector(provider);
    }

    /**
     * Writes the field directly, so presenter must be visible to this class, meaning non-private
     * and in this package.
     */
    public static void injectPresenter(MobilePaymentActivity instance, PaymentPresenter presenter) {
        instance.presenter = presenter;
    }

    public void injectMembers(MobilePaymentActivity instance) {
        injectPresenter(instance, (PaymentPresenter) this.provider.get());
    }

    /**
     * Casts the untyped argument first, so anything other than a MobilePaymentActivity throws
     * ClassCastException.
     */
    public void c(Object instance) {
        injectMembers((MobilePaymentActivity) instance);
    }
}
