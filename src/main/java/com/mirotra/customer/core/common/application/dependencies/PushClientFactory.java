/*
 * Supplies PushClient by calling component.provideImageLoader() on each get() and passing the
 * value through a non-null check.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import push.PushClient;

public final class PushClientFactory implements Factory<PushClient> {
  private final AppModule component;

  public PushClientFactory(AppModule component) {
    this.component = component;
  }

  public static PushClientFactory create(AppModule component) {
    return new PushClientFactory(component);
  }

  /**
   * Static, so callers can obtain the value without a factory; a null result throws
   * NullPointerException.
   */
  public static PushClient providePushClient(AppModule component) {
    return Preconditions.checkNotNull(component.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushClient get() {
    return providePushClient(component);
  }
}
