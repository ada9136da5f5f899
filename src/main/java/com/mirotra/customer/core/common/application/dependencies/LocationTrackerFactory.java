package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import location.LocationTracker;

/**
 * Supplies LocationTracker from the held AppModule. Nothing is cached here, so each get() calls
 * the module method again.
 */
public final class LocationTrackerFactory implements Factory<LocationTracker> {
  private final AppModule component;

  public LocationTrackerFactory(AppModule component) {
    this.component = component;
  }

  public static LocationTrackerFactory create(AppModule component) {
    return new LocationTrackerFactory(component);
  }

  /**
   * The value comes from provideBasketRepo(). A null result throws a NullPointerException instead
   * of being handed to dependents.
   */
  public static LocationTracker provideLocationTracker(AppModule component) {
    return Preconditions.checkNotNull(component.provideBasketRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationTracker get() {
    return provideLocationTracker(component);
  }
}
