/*
 * A Dagger members injector for ShoppingCartFragment: create wraps an OrderModel provider, and
 * injectMembers takes one OrderModel from it and assigns it to the fragment's orderModel field
 * through injectOrder.
 */
package com.mirotra.customer.core.store.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.mirotra.customer.core.order.model.OrderModel;

@SuppressWarnings("unused")
public final class OrderFragmentInjector implements MembersInjector<ShoppingCartFragment> {
    private final Provider<OrderModel> orderProvider;

    public OrderFragmentInjector(Provider<OrderModel> orderProvider) {
        this.orderProvider = orderProvider;
    }

    public static MembersInjector<ShoppingCartFragment> create(
            Provider<OrderModel> orderProvider) {
        return new OrderFragmentInjector(orderProvider);
    }

    @Override
    public void injectMembers(ShoppingCartFragment shoppingCartFragment) {
        // Calls get once per injection, so each fragment receives whatever the provider yields at
        // that moment.
        injectOrder(shoppingCartFragment, orderProvider.get());
    }

    public static void injectOrder(ShoppingCartFragment instance, OrderModel order) {
        instance.orderModel = order;
    }
}
