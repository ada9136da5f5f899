/*
 * Supplies StoreFilters by routing each get() through provideNotificationRouter, which reads
 * component.provideStoreRepo(). No value is stored, so whether instances are shared is decided by
 * the module.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.order.StoreFilters;

public final class NotificationRouterFactory implements Factory<StoreFilters> {
  private final AppModule component;

  public NotificationRouterFactory(AppModule component) {
    this.component = component;
  }

  public static NotificationRouterFactory create(AppModule component) {
    return new NotificationRouterFactory(component);
  }

  /**
   * Null from the module becomes a NullPointerException here.
   */
  public static StoreFilters provideNotificationRouter(AppModule component) {
    return Preconditions.checkNotNull(component.provideStoreRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreFilters get() {
    return provideNotificationRouter(component);
  }
}
