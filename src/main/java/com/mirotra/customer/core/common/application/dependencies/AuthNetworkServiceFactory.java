/*
 * Supplies AuthApi for Dagger by asking the held AppModule on every get() call. No instance is
 * cached here, so any reuse depends on what AppModule.provideAuthApi() returns.
 */
package com.mirotra.customer.core.common.application.dependencies;

import com.mirotra.customer.core.auth.network.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthNetworkServiceFactory implements Factory<AuthApi> {
  private final AppModule component;

  public AuthNetworkServiceFactory(AppModule component) {
    this.component = component;
  }

  public static AuthNetworkServiceFactory create(AppModule component) {
    return new AuthNetworkServiceFactory(component);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static AuthApi provideAuthNetworkService(AppModule component) {
    return Preconditions.checkNotNull(component.provideAuthApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthApi get() {
    return provideAuthNetworkService(component);
  }
}
