/*
 * Stand-in for AppMetrica's e-commerce price (com.yandex.android:mobmetricalib, not served here).
 */
package com.yandex.metrica.ecommerce;

public class ECommercePrice {
    private final ECommerceAmount fiat;

    public ECommercePrice(ECommerceAmount fiat) {
        this.fiat = fiat;
    }

    public ECommerceAmount getFiat() {
        return fiat;
    }
}
