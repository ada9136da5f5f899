package com.mirotra.customer.core.auth.activities;

import presenters.AuthPresenter;

import W8.a_2;

/**
 * Fills the injected fields of AuthActivity from the given provider.
 */
public final class AuthActivity_MembersInjector implements a_2 {
  private final X9.a_2 presenterProvider;

  public AuthActivity_MembersInjector(X9.a_2 presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2 create(X9.a_2 presenterProvider) {
    return new AuthActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AuthActivity instance, AuthPresenter presenter) {
    instance.presenter = presenter;
  }

  public void injectMembers(AuthActivity instance) {
    // A new value is pulled from the provider on each injection.
    injectPresenter(instance, (AuthPresenter) presenterProvider.get());
  }

  public void d(Object instance) {
    injectMembers((AuthActivity) instance);
  }
}
