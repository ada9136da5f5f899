/*
 * Factory for the AppConfig binding, without caching: both get and the static provideAppConfig
 * call the module's provideLocationService again on each call.
 */
package com.mirotra.customer.core.common.application.dependencies;

import app.brand.config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderAppConfigFactory implements Factory<AppConfig> {
  private final AppModule module;

  public ProviderAppConfigFactory(AppModule module) {
    this.module = module;
  }

  public static ProviderAppConfigFactory create(AppModule module) {
    return new ProviderAppConfigFactory(module);
  }

  public static AppConfig provideAppConfig(AppModule instance) {
    // A null from the module throws NullPointerException with this message, so this binding never
    // yields null.
    return Preconditions.checkNotNull(instance.provideLocationService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppConfig get() {
    return provideAppConfig(module);
  }
}
