/*
 * Holds a delivery zone's order limits and checks an order total against them; the full
 * constructor normalizes the limits, and isOrderInRange combines limits and order sum into one
 * yes/no answer.
 */
package com.mirotra.customer.core.deliveryzone.models;

import java.math.BigDecimal;

public class DeliveryZone {
    String name;            // зона доставки
    BigDecimal minimumSum;  // минимальная сумма заказа
    BigDecimal maximumSum;  // максимальная сумма заказа
    String zoneId;          // зона доставки
    BigDecimal orderSum;    // сумма заказа

    public DeliveryZone(String name, String zoneId, BigDecimal minimumSum, BigDecimal maximumSum, BigDecimal orderSum) {
        this.name = name;
        // Null limits become zero and trailing zeros are stripped without changing the value, e.g.
        // 500.00 becomes 5E+2.
        this.minimumSum = minimumSum != null ?  minimumSum.stripTrailingZeros() : BigDecimal.ZERO;
        this.maximumSum = maximumSum != null ?  maximumSum.stripTrailingZeros() : BigDecimal.ZERO;
        this.zoneId = zoneId;
        this.orderSum = orderSum;
    }

    /**
     * All sums stay null, so isOrderInRange returns true here through its null-minimum check.
     */
    public DeliveryZone() {
        this.name = "";
        this.minimumSum = null;
        this.maximumSum = null;
        this.zoneId = null;
        this.orderSum = null;
    }

    /**
     * True when no minimum applies (null, or its whole part is 0), when the order sum's whole part
     * is 0, or when the sum lies within the limits inclusive, compared as floats; e.g. min 500,
     * max 3000: sum 1200 gives true, 200 gives false, a null sum gives false, and 0.40 gives true
     * because intValue is 0.
     */
    public boolean isOrderInRange() {
        if(this.minimumSum == null || this.minimumSum.intValue() == 0
                || (this.orderSum != null && this.orderSum.intValue() == 0)
                || (this.orderSum != null && this.orderSum.floatValue() >= this.minimumSum.floatValue() && this.orderSum.floatValue() <= this.maximumSum.floatValue())) {
            return true;
        }

        return false;
    }

    public BigDecimal getMinimumSum() {
        return minimumSum;
    }

    public BigDecimal getMaximumSum() {
        return maximumSum;
    }

    public BigDecimal getOrderSum() {
        return orderSum;
    }

    public String getName() { return name; }

    /**
     * Setters store values as given, without the null-to-zero or stripping done by the
     * constructor.
     */
    public void setMinimumSum(BigDecimal newMinimumSum) {
        this.minimumSum = newMinimumSum;
    }

    public void setMaximumSum(BigDecimal newMaximumSum) {
        this.maximumSum = newMaximumSum;
    }

    public void setOrderSum(BigDecimal orderSum) {
        this.orderSum = orderSum;
    }
}
