/*
 * Provides PaymentMethods to Dagger from component.provideSessionStore(). The factory holds only
 * the AppModule and invokes it again on each get().
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import profile.PaymentMethods;

public final class PaymentMethodsFactory implements Factory<PaymentMethods> {
  private final AppModule component;

  public PaymentMethodsFactory(AppModule component) {
    this.component = component;
  }

  public static PaymentMethodsFactory create(AppModule component) {
    return new PaymentMethodsFactory(component);
  }

  /**
   * A null result is rejected with NullPointerException before it can be injected anywhere.
   */
  public static PaymentMethods providePaymentMethods(AppModule component) {
    return Preconditions.checkNotNull(component.provideSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentMethods get() {
    return providePaymentMethods(component);
  }
}
