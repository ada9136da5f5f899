/*
 * Supplies CartStore through Dagger's Factory contract by calling component.provideMenuRepo() on
 * each get(), keeping only the module reference as state.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import storage.CartStore;

public final class CartStoreFactory implements Factory<CartStore> {
  private final AppModule component;

  public CartStoreFactory(AppModule component) {
    this.component = component;
  }

  public static CartStoreFactory create(AppModule component) {
    return new CartStoreFactory(component);
  }

  /**
   * A null from the module fails here with NullPointerException rather than reaching the injection
   * site.
   */
  public static CartStore provideCartStore(AppModule component) {
    return Preconditions.checkNotNull(component.provideMenuRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CartStore get() {
    return provideCartStore(component);
  }
}
