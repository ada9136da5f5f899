/*
 * Factory for the LogService binding, without caching: get and provideLogService both call the
 * module's provideLogService on every call.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import logging.LogService;

public final class ProviderLogServiceFactory implements Factory<LogService> {
  private final AppModule module;

  public ProviderLogServiceFactory(AppModule module) {
    this.module = module;
  }

  public static ProviderLogServiceFactory create(AppModule module) {
    return new ProviderLogServiceFactory(module);
  }

  public static LogService provideLogService(AppModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideLogService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LogService get() {
    return provideLogService(module);
  }
}
