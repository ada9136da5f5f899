/*
 * One modifier choice on an order line, mapped through Gson and identified by modifierId with a
 * quantity. Ordering keys on modifierId alone, while equality and hashing key on modifierId and
 * quantity. OrderItem relies on these to compare modifier lists regardless of order.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

public class OrderingModifierRequestDto implements Comparable<OrderingModifierRequestDto> {
    @SerializedName("modifierId")
    public String modifierId;
    @SerializedName("quantity")
    public Integer quantity;
    @SerializedName("weight")
    public BigDecimal weight;
    @SerializedName("name")
    public String name;
    @SerializedName("qty")
    public Integer qty;

    @Expose(serialize = false)
    public boolean localOnly;

    /**
     * A null quantity becomes 1.
     */
    public OrderingModifierRequestDto(String modifierId, Integer quantity) {
        this.modifierId = modifierId;
        this.quantity = quantity != null ? quantity : 1;
        this.weight = null;
    }

    /**
     * Two entries with the same id but different quantities compare as 0 here while equals says
     * they differ. modifierId must be non-null on both.
     */
    @Override
    public int compareTo(OrderingModifierRequestDto other) {
        return this.modifierId.compareTo(other.modifierId);
    }

    /**
     * Only modifierId and quantity carry over.
     */
    public OrderingModifierRequestDto copy() {
        return new OrderingModifierRequestDto(modifierId, quantity);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderingModifierRequestDto that = (OrderingModifierRequestDto) o;
        if (!Objects.equals(modifierId, that.modifierId))
            return false;
        return Objects.equals(quantity, that.quantity);
    }

    @Override
    public int hashCode() {
        int result = modifierId != null ? modifierId.hashCode() : 0;
        result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
        return result;
    }
}
