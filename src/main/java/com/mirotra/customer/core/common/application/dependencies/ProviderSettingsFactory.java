/*
 * Factory for the Settings binding, without caching: get and provideSettings both call the
 * module's provideSettings each time.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import settings.Settings;

public final class ProviderSettingsFactory implements Factory<Settings> {
  private final AppModule module;

  public ProviderSettingsFactory(AppModule module) {
    this.module = module;
  }

  public static ProviderSettingsFactory create(AppModule module) {
    return new ProviderSettingsFactory(module);
  }

  public static Settings provideSettings(AppModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Settings get() {
    return provideSettings(module);
  }
}
