package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.order.network.dtos.OrderDto;

/**
 * One payment type a store or one of its order types accepts.
 */
public class SupportedPaymentTypeDto {
    /**
     * Gson leaves this null for a missing value or an unknown name, and null matches no payment
     * type.
     */
    @SerializedName("paymentType")
    public OrderDto.PaymentType paymentType;
}
