/*
 * Gson body that updates an order's payment settings: each field is written under the JSON key
 * named in its SerializedName, with money values kept as BigDecimal.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class UpdatePaymentPropertiesDto {
    @SerializedName("orderId")
    String orderId;

    @SerializedName("paymentType")
    OrderDto.PaymentType paymentType;

    @SerializedName("changeFrom")
    BigDecimal changeFrom;

    @SerializedName("tipAmount")
    BigDecimal tipAmount;

    /**
     * Values are stored as given, with no null checks.
     */
    public UpdatePaymentPropertiesDto(String orderId,
                                      OrderDto.PaymentType paymentType, BigDecimal changeFrom,
                                      BigDecimal tipAmount) {
        this.orderId = orderId;
        this.paymentType = paymentType;
        this.changeFrom = changeFrom;
        this.tipAmount = tipAmount;
    }
}
