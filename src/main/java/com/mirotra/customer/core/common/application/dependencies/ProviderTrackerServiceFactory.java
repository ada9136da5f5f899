/*
 * Builds a TrackerService on every get. The component wraps this factory in DoubleCheck, so
 * callers share one instance.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tracking.TrackerService;

public final class ProviderTrackerServiceFactory implements Factory<TrackerService> {
  private final AppModule module;

  public ProviderTrackerServiceFactory(AppModule module) {
    this.module = module;
  }

  public static ProviderTrackerServiceFactory create(AppModule module) {
    return new ProviderTrackerServiceFactory(module);
  }

  public static TrackerService provideTrackerService(AppModule instance) {
    // A null from the module's provideTrackerService throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideTrackerService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrackerService get() {
    return provideTrackerService(module);
  }
}
