/*
 * Supplies FragmentProvider by delegating each get() to the static provideConfigProvider. That
 * method calls component.provideCacheStore() and returns the value unchanged when it is not null.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.routing.FragmentProvider;

public final class ConfigProviderFactory implements Factory<FragmentProvider> {
  private final AppModule component;

  public ConfigProviderFactory(AppModule component) {
    this.component = component;
  }

  public static ConfigProviderFactory create(AppModule component) {
    return new ConfigProviderFactory(component);
  }

  /**
   * Static, so component code can call it without building a factory instance; a null result
   * raises NullPointerException.
   */
  public static FragmentProvider provideConfigProvider(AppModule component) {
    return Preconditions.checkNotNull(component.provideCacheStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentProvider get() {
    return provideConfigProvider(component);
  }
}
