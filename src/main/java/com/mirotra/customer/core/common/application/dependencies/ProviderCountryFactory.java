/*
 * Factory for the Country binding, without caching: get and provideCountry both run the module's
 * provideAuthNetwork on every call.
 */
package com.mirotra.customer.core.common.application.dependencies;

import app.country.Country;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderCountryFactory implements Factory<Country> {
  private final AppModule module;

  public ProviderCountryFactory(AppModule module) {
    this.module = module;
  }

  public static ProviderCountryFactory create(AppModule module) {
    return new ProviderCountryFactory(module);
  }

  public static Country provideCountry(AppModule instance) {
    // Rejects a null from the module by throwing NullPointerException.
    return Preconditions.checkNotNull(instance.provideAuthNetwork(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Country get() {
    return provideCountry(module);
  }
}
