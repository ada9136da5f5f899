/*
 * Provides MenuDataSource from component.provideAnalytics() for Dagger. get() and the static
 * provideMenuRepository share one path, so both apply the same non-null check.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation.MenuDataSource;

public final class MenuRepositoryFactory implements Factory<MenuDataSource> {
  private final AppModule component;

  public MenuRepositoryFactory(AppModule component) {
    this.component = component;
  }

  public static MenuRepositoryFactory create(AppModule component) {
    return new MenuRepositoryFactory(component);
  }

  /**
   * If the module returns null, checkNotNull throws NullPointerException carrying the message
   * below.
   */
  public static MenuDataSource provideMenuRepository(AppModule component) {
    return Preconditions.checkNotNull(component.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MenuDataSource get() {
    return provideMenuRepository(component);
  }
}
