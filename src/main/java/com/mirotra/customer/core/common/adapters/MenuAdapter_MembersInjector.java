/*
 * Dagger members injector for MenuAdapter. It keeps a provider and, on each injectMembers call,
 * fetches a data source from it and writes it into the adapter's package-private dataSource field.
 */
package com.mirotra.customer.core.common.adapters;

import dagger.MembersInjector;
import app.navigation.MenuDataSource;

public final class MenuAdapter_MembersInjector implements MembersInjector<MenuAdapter> {
  private final javax.inject.Provider sourceProvider;

  public MenuAdapter_MembersInjector(javax.inject.Provider sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<MenuAdapter> create(javax.inject.Provider sourceProvider) {
    return new MenuAdapter_MembersInjector(sourceProvider);
  }

  public static void injectDataSource(MenuAdapter instance, MenuDataSource dataSource) {
    instance.dataSource = dataSource;
  }

  @Override
  public void injectMembers(MenuAdapter instance) {
    // The provider is raw, so its value is cast to MenuDataSource here.
    injectDataSource(instance, (MenuDataSource) sourceProvider.get());
  }
}
