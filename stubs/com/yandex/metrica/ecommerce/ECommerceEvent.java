/*
 * Stand-in for AppMetrica's e-commerce events (com.yandex.android:mobmetricalib, not served here):
 * the event's kind and what it is about.
 */
package com.yandex.metrica.ecommerce;

public class ECommerceEvent {
    public final String kind;
    public final Object subject;

    private ECommerceEvent(String kind, Object subject) {
        this.kind = kind;
        this.subject = subject;
    }

    public static ECommerceEvent addCartItemEvent(ECommerceCartItem item) {
        return new ECommerceEvent("add cart item", item);
    }

    public static ECommerceEvent removeCartItemEvent(ECommerceCartItem item) {
        return new ECommerceEvent("remove cart item", item);
    }

    public static ECommerceEvent beginCheckoutEvent(ECommerceOrder order) {
        return new ECommerceEvent("begin checkout", order);
    }

    public static ECommerceEvent purchaseEvent(ECommerceOrder order) {
        return new ECommerceEvent("purchase", order);
    }

    public static ECommerceEvent showScreenEvent(ECommerceScreen screen) {
        return new ECommerceEvent("show screen", screen);
    }

    /**
     * This stub drops the screen and keeps only the product, while AppMetrica's event carries
     * both.
     */
    public static ECommerceEvent showProductCardEvent(ECommerceProduct product, ECommerceScreen screen) {
        return new ECommerceEvent("show product card", product);
    }

    /**
     * This stub drops the referrer and keeps only the product, while AppMetrica's event carries
     * both.
     */
    public static ECommerceEvent showProductDetailsEvent(ECommerceProduct product, Object referrer) {
        return new ECommerceEvent("show product details", product);
    }
}
