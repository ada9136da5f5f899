/*
 * Provides ResourceCache from component.provideHttpClient(). get() forwards to the static provider
 * each time, so no value is retained between calls.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import cache.ResourceCache;

public final class ResourceCacheFactory implements Factory<ResourceCache> {
  private final AppModule component;

  public ResourceCacheFactory(AppModule component) {
    this.component = component;
  }

  public static ResourceCacheFactory create(AppModule component) {
    return new ResourceCacheFactory(component);
  }

  /**
   * Null from the module is turned into a NullPointerException with the message shown.
   */
  public static ResourceCache provideResourceCache(AppModule component) {
    return Preconditions.checkNotNull(component.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResourceCache get() {
    return provideResourceCache(component);
  }
}
