/*
 * Supplies StoreListHolderFragment's package-private presenter field from a Provider of
 * StoreListPresenter.
 */
package com.mirotra.customer.core.browse.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;

public final class StoreListHolderFragmentMembersInjector implements MembersInjector<StoreListHolderFragment> {
  private final Provider<StoreListPresenter> presenterProvider;

  public StoreListHolderFragmentMembersInjector(Provider<StoreListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoreListHolderFragment> create(
      Provider<StoreListPresenter> presenterProvider) {
    return new StoreListHolderFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoreListHolderFragment instance) {
    // Each injection asks the provider for a presenter; whether that is a new instance depends on
    // how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment ends up holding whatever is passed, null included.
   */
  public static void injectPresenter(StoreListHolderFragment instance, StoreListPresenter presenter) {
    instance.presenter = presenter;
  }
}
