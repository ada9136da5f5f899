/*
 * Request body holding one order id under "orderId"; the constructor throws through
 * checkNotNullParameter when given null.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AddOrderToCustomerDto {
    public static final int VERSION = 0;

    @SerializedName("orderId")
    private final String orderId;

    public AddOrderToCustomerDto(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.orderId = orderId;
    }

    public final String getOrderId() {
        return orderId;
    }
}
