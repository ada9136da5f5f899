/*
 * Stand-in for AppMetrica's e-commerce cart item (com.yandex.android:mobmetricalib, not served here).
 */
package com.yandex.metrica.ecommerce;

public class ECommerceCartItem {
    private final ECommerceProduct product;
    private final ECommercePrice revenue;
    private final double quantity;

    public ECommerceCartItem(ECommerceProduct product, ECommercePrice revenue, double quantity) {
        this.product = product;
        this.revenue = revenue;
        this.quantity = quantity;
    }

    public ECommerceProduct getProduct() {
        return product;
    }

    public double getQuantity() {
        return quantity;
    }
}
