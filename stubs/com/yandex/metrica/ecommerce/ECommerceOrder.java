/*
 * Stand-in for AppMetrica's e-commerce order (com.yandex.android:mobmetricalib, not served here).
 */
package com.yandex.metrica.ecommerce;

import java.util.List;

public class ECommerceOrder {
    private final String identifier;
    private final List<ECommerceCartItem> cartItems;

    public ECommerceOrder(String identifier, List<ECommerceCartItem> cartItems) {
        this.identifier = identifier;
        this.cartItems = cartItems;
    }
}
