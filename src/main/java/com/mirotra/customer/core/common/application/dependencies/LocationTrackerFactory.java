package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies location.ImageLoader from the held AppModule. Nothing is cached here, so each get() calls
 * the module method again.
 */
public final class LocationTrackerFactory implements Factory<location.ImageLoader> {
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
  public static location.ImageLoader provideLocationTracker(AppModule component) {
    return Preconditions.checkNotNull(component.provideBasketRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public location.ImageLoader get() {
    return provideLocationTracker(component);
  }
}
