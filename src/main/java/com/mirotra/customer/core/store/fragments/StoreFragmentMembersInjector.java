/*
 * Assigns a MenuHolderFragment's orderModel and presenter fields from two providers. injectMembers
 * casts its argument to MenuHolderFragment, so any other type throws ClassCastException. Each call
 * fetches new values through get(), the order model first. The static inject methods each set a
 * single field directly, for callers that already hold the value.
 */
package com.mirotra.customer.core.store.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.mirotra.customer.core.order.model.OrderModel;
import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;

public final class StoreFragmentMembersInjector implements MembersInjector {
  /**
   * Raw providers; their values are cast to OrderModel and StoreMenuPresenter when fetched.
   */
  private final Provider orderModelProvider;

  private final Provider presenterProvider;

  public StoreFragmentMembersInjector(Provider orderModelProvider, Provider presenterProvider) {
    this.orderModelProvider = orderModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector create(Provider orderModelProvider, Provider presenterProvider) {
    return new StoreFragmentMembersInjector(orderModelProvider, presenterProvider);
  }

  public static void injectOrderModel(MenuHolderFragment instance, OrderModel orderModel) {
    instance.orderModel = orderModel;
  }

  public static void injectPresenter(MenuHolderFragment instance, StoreMenuPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(Object instance) {
    injectOrderAndPresenter((MenuHolderFragment) instance);
  }

  public void injectOrderAndPresenter(MenuHolderFragment instance) {
    injectOrderModel(instance, (OrderModel) orderModelProvider.get());
    injectPresenter(instance, (StoreMenuPresenter) presenterProvider.get());
  }
}
