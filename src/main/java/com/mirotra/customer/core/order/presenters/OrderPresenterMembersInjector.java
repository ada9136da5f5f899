/*
 * Dagger members injector for OrderPresenter: each injectMembers call takes an OrderModel from the
 * provider and assigns it to the presenter's orderService field. create and injectOrderService are
 * static entry points for building the injector and for setting the field directly.
 */
package com.mirotra.customer.core.order.presenters;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.mirotra.customer.core.order.model.OrderModel;

public final class OrderPresenterMembersInjector implements MembersInjector<OrderPresenter> {
    private final Provider<OrderModel> orderModelProvider;

    public OrderPresenterMembersInjector(Provider<OrderModel> orderModelProvider) {
        this.orderModelProvider = orderModelProvider;
    }

    public static MembersInjector<OrderPresenter> create(Provider<OrderModel> orderModelProvider) {
        return new OrderPresenterMembersInjector(orderModelProvider);
    }

    public static void injectOrderService(OrderPresenter instance, OrderModel orderModel) {
        // Writes the field directly, so orderService must be non-private and reachable from this
        // package.
        instance.orderService = orderModel;
    }

    @Override
    public void injectMembers(OrderPresenter instance) {
        injectOrderService(instance, orderModelProvider.get());
    }
}
