/*
 * Supplies LoyaltyCard by calling component.provideCrypto() on every get(), with a null check in
 * between. The constructor does not check its argument, so a null module only fails later, when
 * get() runs.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.store.LoyaltyCard;

public final class LoyaltyCardFactory implements Factory<LoyaltyCard> {
  private final AppModule component;

  public LoyaltyCardFactory(AppModule component) {
    this.component = component;
  }

  public static LoyaltyCardFactory create(AppModule component) {
    return new LoyaltyCardFactory(component);
  }

  public static LoyaltyCard provideLoyaltyCard(AppModule component) {
    return Preconditions.checkNotNull(component.provideCrypto(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoyaltyCard get() {
    return provideLoyaltyCard(component);
  }
}
