/*
 * Dagger members injector that sets AuthActivity's presenter field from a provider. Each
 * injectMembers call asks the provider for a value and assigns it directly, which is possible
 * because the field is package-visible. The Object overload casts and delegates.
 */
package com.mirotra.customer.core.auth.activities;

import auth.presenter.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector {
  private final Provider presenterProvider;

  public AuthActivity_MembersInjector(Provider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector create(Provider presenterProvider) {
    return new AuthActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AuthActivity instance, AuthPresenter presenter) {
    instance.presenter = presenter;
  }

  public void injectMembers(AuthActivity instance) {
    injectPresenter(instance, (AuthPresenter) presenterProvider.get());
  }

  public void injectMembers(Object instance) {
    injectMembers((AuthActivity) instance);
  }
}
