/*
 * Supplies TenantConfig to Dagger by calling component.provideNotifications() on every get(). The
 * result is returned as is once checkNotNull confirms it is not null.
 */
package com.mirotra.customer.core.common.application.dependencies;

import com.mirotra.customer.core.common.services.TenantConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceRegistryFactory implements Factory<TenantConfig> {
  private final AppModule component;

  public ServiceRegistryFactory(AppModule component) {
    this.component = component;
  }

  public static ServiceRegistryFactory create(AppModule component) {
    return new ServiceRegistryFactory(component);
  }

  /**
   * A null result throws NullPointerException; the static form lets component code skip creating a
   * factory.
   */
  public static TenantConfig provideServiceRegistry(AppModule component) {
    return Preconditions.checkNotNull(component.provideNotifications(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TenantConfig get() {
    return provideServiceRegistry(component);
  }
}
