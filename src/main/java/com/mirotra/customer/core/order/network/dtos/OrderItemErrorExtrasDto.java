/*
 * Gson-mapped extras of an error, built on the base error extras, that point to an order item by
 * id and to its original menu item, with an available value.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.network.errors.BaseErrorExtrasDto;

import java.math.BigDecimal;

public class OrderItemErrorExtrasDto extends BaseErrorExtrasDto{
    @SerializedName("orderItemId")
    public String orderItemId;
    @SerializedName("originalMenuItemId")
    public String originalMenuItemId;
    @SerializedName("availableValue")
    public BigDecimal availableValue;

    public OrderItemErrorExtrasDto() {
    }


}
