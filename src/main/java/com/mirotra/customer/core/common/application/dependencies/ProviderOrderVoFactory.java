/*
 * Factory for the OrderVoMapper binding, without caching: get and provideOrderVo both call the
 * module's provideCart on every call.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.mirotra.customer.core.order.vo.OrderVoMapper;

public final class ProviderOrderVoFactory implements Factory<OrderVoMapper> {
  private final AppModule module;

  public ProviderOrderVoFactory(AppModule module) {
    this.module = module;
  }

  public static ProviderOrderVoFactory create(AppModule module) {
    return new ProviderOrderVoFactory(module);
  }

  public static OrderVoMapper provideOrderVo(AppModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCart(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderVoMapper get() {
    return provideOrderVo(module);
  }
}
