/*
 * Request body naming an order to repeat. The constructor pairs that order id with a newly
 * generated random UUID as newOrderId.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class RepeatOrderDto {
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("newOrderId")
    public String newOrderId;

    public RepeatOrderDto(String orderId) {
        this.orderId = orderId;
        this.newOrderId = UUID.randomUUID().toString();
    }
}
