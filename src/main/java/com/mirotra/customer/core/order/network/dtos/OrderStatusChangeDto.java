/*
 * Gson-mapped record of one status change on an order: when it was created, the order and payment
 * status values from OrderDto, and a reason text.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class OrderStatusChangeDto {
    @SerializedName("created")
    public Date created;
    @SerializedName("orderStatus")
    public OrderDto.OrderStatuses orderStatus;
    @SerializedName("payStatus")
    public OrderDto.PaymentStatus payStatus;
    @SerializedName("reason")
    public String reason;

    public OrderStatusChangeDto() {
    }
}
