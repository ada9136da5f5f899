/*
 * Gson-mapped body of an order status push: the order id and number, the order and payment
 * statuses as OrderDto enums, and a reason text.
 */
package com.mirotra.customer.core.order.push.payloads;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.order.network.dtos.OrderDto;

public class OrderStatusChangedPayload {

    @SerializedName("orderId") public String orderId;
    @SerializedName("orderNumber") public Long orderNumber;
    @SerializedName("status") public OrderDto.OrderStatuses status;
    @SerializedName("payStatus") public OrderDto.PaymentStatus payStatus;
    @SerializedName("reason") public String reason;
}
