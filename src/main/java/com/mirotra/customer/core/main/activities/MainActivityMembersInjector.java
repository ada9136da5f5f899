package com.mirotra.customer.core.main.activities;

import W8.a_2;

import app.routing.FragmentProvider;

public final class MainActivityMembersInjector implements a_2 {
  private final X9.a_2 provider;

  public MainActivityMembersInjector(X9.a_2 navigatorProvider) {
    this.provider = navigatorProvider;
  }

  public static a_2 create(X9.a_2 navigatorProvider) {
    return new MainActivityMembersInjector(navigatorProvider);
  }

  /**
   * Writes the package-private navigator field directly, so it must stay non-private.
   */
  public static void injectNavigator(MainActivity instance, FragmentProvider navigatorProvider) {
    instance.navigator = navigatorProvider;
  }

  public void injectMembers(MainActivity instance) {
    // A fresh navigator is fetched from the provider on every injection.
    injectNavigator(instance, (FragmentProvider) provider.get());
  }

  public void d(Object instance) {
    injectMembers((MainActivity) instance);
  }
}
