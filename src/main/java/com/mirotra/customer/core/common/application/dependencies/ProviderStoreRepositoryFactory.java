/*
 * Builds the StoreRepository on every get. The component wraps this factory in DoubleCheck, so the
 * app still sees a single instance.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.order.StoreRepository;

public final class ProviderStoreRepositoryFactory implements Factory<StoreRepository> {
  private final AppModule module;

  public ProviderStoreRepositoryFactory(AppModule module) {
    this.module = module;
  }

  public static ProviderStoreRepositoryFactory create(AppModule module) {
    return new ProviderStoreRepositoryFactory(module);
  }

  public static StoreRepository provideStoreRepository(AppModule instance) {
    // A null from the module's provideStoreRepository throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideStoreRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreRepository get() {
    return provideStoreRepository(module);
  }
}
