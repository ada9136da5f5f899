/*
 * A Dagger members injector that fills OrderHolderFragment's presenter field from a Provider.
 * injectMembers asks the provider for a presenter and hands it to the static injectPresenter,
 * which can also be called directly with a presenter built elsewhere.
 */
package com.mirotra.customer.core.order.fragments;

import com.mirotra.customer.core.order.presenters.OrderPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderHolderMembersInjector implements MembersInjector<OrderHolderFragment> {
    private final Provider<OrderPresenter> presenterProvider;

    public OrderHolderMembersInjector(Provider<OrderPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<OrderHolderFragment> create(Provider<OrderPresenter> provider) {
        return new OrderHolderMembersInjector(provider);
    }

    public static void injectPresenter(OrderHolderFragment orderHolderFragment, OrderPresenter orderPresenter) {
        // A direct field write, so presenter must stay non-private and in this package.
        orderHolderFragment.presenter = orderPresenter;
    }

    @Override
    public void injectMembers(OrderHolderFragment orderHolderFragment) {
        injectPresenter(orderHolderFragment, presenterProvider.get());
    }
}
