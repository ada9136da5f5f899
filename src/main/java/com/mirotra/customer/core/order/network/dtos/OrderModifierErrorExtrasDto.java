/*
 * Gson-mapped extras of an error, built on the base error extras, that point to an order item and
 * its original modifier by id, with an available value.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.network.errors.BaseErrorExtrasDto;

import java.math.BigDecimal;

public class OrderModifierErrorExtrasDto extends BaseErrorExtrasDto{
    @SerializedName("orderItemId")
    public String orderItemId;
    @SerializedName("originalModifierId")
    public String originalModifierId;
    @SerializedName("availableValue")
    public BigDecimal availableValue;

    public OrderModifierErrorExtrasDto() {
    }
}
