/*
 * Dagger members injector for OrderItemsAdapter: injectMembers takes an OrderModel from the
 * wrapped provider and stores it in the adapter's orderSession field through the static
 * injectOrder. create wraps a provider, and c casts an untyped instance and forwards it.
 */
package com.mirotra.customer.core.store.adapters;

import com.mirotra.customer.core.order.model.OrderModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderMembersInjector implements MembersInjector<OrderItemsAdapter> {

    private final Provider provider;

    public OrderMembersInjector(Provider provider) {
        this.provider = provider;
    }

    public void injectMembers(OrderItemsAdapter instance) {
        // The raw provider's value is cast, so it must be an OrderModel.
        injectOrder(instance, (OrderModel) provider.get());
    }

    public static MembersInjector<OrderItemsAdapter> create(Provider provider) {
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
