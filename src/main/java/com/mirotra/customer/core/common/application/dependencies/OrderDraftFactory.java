/*
 * Supplies OrderModel from component.provideOrderModel(), delegating every get() to the static
 * provider.
 */
package com.mirotra.customer.core.common.application.dependencies;

import com.mirotra.customer.core.order.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDraftFactory implements Factory<OrderModel> {
  private final AppModule component;

  public OrderDraftFactory(AppModule component) {
    this.component = component;
  }

  public static OrderDraftFactory create(AppModule component) {
    return new OrderDraftFactory(component);
  }

  /**
   * Callable directly without a factory instance. A null result throws NullPointerException with
   * the message passed to checkNotNull, and nothing is cached, so repeated calls repeat the module
   * call.
   */
  public static OrderModel provideOrderDraft(AppModule component) {
    return Preconditions.checkNotNull(component.provideOrderModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderModel get() {
    return provideOrderDraft(component);
  }
}
