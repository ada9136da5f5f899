/*
 * Fills MainActivity's navigator field from a Dagger provider: injectMembers obtains the instance,
 * casts it to FragmentProvider and assigns the field.
 */
package com.mirotra.customer.core.main.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.routing.FragmentProvider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider provider;

  /**
   * The provider is stored untyped, so the cast in injectMembers is checked only at runtime.
   */
  public MainActivityMembersInjector(Provider navigatorProvider) {
    this.provider = navigatorProvider;
  }

  public static MembersInjector<MainActivity> create(Provider navigatorProvider) {
    return new MainActivityMembersInjector(navigatorProvider);
  }

  public static void injectNavigator(MainActivity instance, FragmentProvider navigatorProvider) {
    instance.navigator = navigatorProvider;
  }

  public void injectMembers(MainActivity instance) {
    // A new value is requested from the provider on each injection.
    injectNavigator(instance, (FragmentProvider) provider.get());
  }

  /**
   * Casts the argument to MainActivity and delegates to injectMembers.
   */
  public void d(Object instance) {
    injectMembers((MainActivity) instance);
  }
}
