/*
 * Fills the presenter field of the two payment activities. Each inject call asks
 * PaymentPresenterFactory for a presenter built from the stored PaymentModule and passes it to
 * that activity's injector. Instances are created only through builder(), and build() needs both
 * the module and the app component to have been set.
 */
package com.mirotra.customer.core.payment.injection.component;

import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.payment.activities.MobilePaymentActivity;
import com.mirotra.customer.core.payment.activities.MobilePaymentActivityInjector;
import com.mirotra.customer.core.payment.activities.PaymentActivity;
import com.mirotra.customer.core.payment.activities.PaymentActivityMembersInjector;

import modules.PaymentModule;
import modules.PaymentPresenterFactory;

public final class DaggerPaymentComponent implements PaymentComponent {
  private final PaymentModule paymentModule;

  private DaggerPaymentComponent(
       PaymentModule paymentModule,  AppComponent appComponent) {
    this.paymentModule = paymentModule;
  }

  public static PaymentComponentBuilder builder() {
    return new PaymentComponentBuilder();
  }

  /**
   * The factory is called on every injection, so injecting twice asks the module for a presenter
   * twice.
   */
  private MobilePaymentActivity injectMobilePaymentActivity(MobilePaymentActivity instance) {
    MobilePaymentActivityInjector.injectPresenter(instance, PaymentPresenterFactory.providePresenter(paymentModule));
    return instance;
  }

  private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
    PaymentActivityMembersInjector.injectPresenter(instance, PaymentPresenterFactory.providePresenter(paymentModule));
    return instance;
  }

  @Override
  public void inject(MobilePaymentActivity activity) {
    injectMobilePaymentActivity(activity);
  }

  @Override
  public void inject(PaymentActivity activity) {
    injectPaymentActivity(activity);
  }

  public static final class PaymentComponentBuilder {
    private PaymentModule paymentModule;

    private  AppComponent appComponent;

    private PaymentComponentBuilder() {}

    public PaymentComponentBuilder appComponent(AppComponent appComponent) {
      // A null argument is rejected here, at the moment it is set, not later at build time.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either the module or the app component was never set. The
     * two setters may be called in any order.
     */
    public PaymentComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(paymentModule, PaymentModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPaymentComponent(paymentModule, appComponent);
    }

    /**
     * Like appComponent, this rejects null immediately and returns the builder so calls can be
     * chained.
     */
    public PaymentComponentBuilder paymentModule(PaymentModule paymentModule) {
      this.paymentModule = dagger.internal.Preconditions.checkNotNull(paymentModule);
      return this;
    }
  }
}
