/*
 * Stand-in for AppMetrica's e-commerce amount (com.yandex.android:mobmetricalib, not served here).
 */
package com.yandex.metrica.ecommerce;

import java.math.BigDecimal;

public class ECommerceAmount {
    private final BigDecimal amount;
    private final String unit;

    public ECommerceAmount(BigDecimal amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }

    public ECommerceAmount(double amount, String unit) {
        this(BigDecimal.valueOf(amount), unit);
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
