package com.mirotra.customer.core.store.adapters;

import com.mirotra.customer.core.order.model.OrderModel;

/**
 * Assigns the order model from the provider to OrderItemsAdapter.orderSession.
 */
public final class OrderMembersInjector implements W8.a_2 {

    private final X9.a_2 provider;

    public OrderMembersInjector(X9.a_2 provider) {
        this.provider = provider;
    }

    public void injectMembers(OrderItemsAdapter instance) {
        // The provided value is cast to OrderModel; any other type throws ClassCastException.
        injectOrder(instance, (OrderModel) provider.get());
    }

    public static W8.a_2 create(X9.a_2 provider) {
        return new OrderMembersInjector(provider);
    }

    public static void injectOrder(OrderItemsAdapter instance, OrderModel order) {
        instance.orderSession = order;
    }

    // Untyped entry point of the injector interface
    public void c(Object instance) {
        injectMembers((OrderItemsAdapter) instance);
    }
}
