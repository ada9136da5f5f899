package com.mirotra.customer.core.common.application.dependencies;

import analytics.Analytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Analytics from the held AppModule. Each get() call delegates to the module
 * again, and no result is stored.
 */
public final class AnalyticsTrackerFactory implements Factory<Analytics> {
  private final AppModule component;

  public AnalyticsTrackerFactory(AppModule component) {
    this.component = component;
  }

  public static AnalyticsTrackerFactory create(AppModule component) {
    return new AnalyticsTrackerFactory(component);
  }

  /**
   * The value comes from provideUserRepo(). A null result throws a NullPointerException because
   * the provider is non-nullable.
   */
  public static Analytics provideAnalyticsTracker(AppModule component) {
    return Preconditions.checkNotNull(component.provideUserRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Analytics get() {
    return provideAnalyticsTracker(component);
  }
}
