/*
 * A payment-attempt request body read by Gson. Each constructor sets the redirect URL from the
 * chosen processor's return URL, so transactionType must not be null.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.PaymentProcessorType;

import java.math.BigDecimal;

public class TryPayRequestDto {

    @SerializedName("transactionType")
    PaymentProcessorType transactionType;

    @SerializedName("redirectUrl")
    String redirectUrl;

    @SerializedName("orderId")
    String orderId;

    @SerializedName("storeId")
    String storeId;

    @SerializedName("tipAmount")
    BigDecimal tipAmount;

    @SerializedName("additionalInfo")
    String additionalInfo;

    @SerializedName("bindingId")
    String bindingId;

    @SerializedName("paymentType")
    Integer paymentType;

    /**
     * A null tip is sent as BigDecimal.ZERO. paymentType is not set and stays null.
     */
    public TryPayRequestDto(String orderId, String storeId, BigDecimal tipAmount, PaymentProcessorType transactionType, String bindingId, String additionalInfo) {
        this.orderId = orderId;
        this.storeId = storeId;
        this.transactionType = transactionType;
        this.tipAmount = tipAmount != null ? tipAmount : BigDecimal.ZERO;
        this.bindingId = bindingId;
        this.additionalInfo = additionalInfo;

        // Reads the return URL through the processor type. A null transactionType fails here with
        // a NullPointerException.
        String redirectUrl = transactionType.getPaymentProcessor().getReturnUrl();
        this.redirectUrl = redirectUrl;
    }

    /**
     * Same as the constructor above, but also sets paymentType.
     */
    public TryPayRequestDto(String orderId, String storeId, BigDecimal tipAmount, PaymentProcessorType transactionType, Integer paymentType, String bindingId, String additionalInfo) {
        this.orderId = orderId;
        this.storeId = storeId;
        this.transactionType = transactionType;
        this.tipAmount = tipAmount != null ? tipAmount : BigDecimal.ZERO;
        this.paymentType = paymentType;
        this.bindingId = bindingId;
        this.additionalInfo = additionalInfo;

        String redirectUrl = transactionType.getPaymentProcessor().getReturnUrl();
        this.redirectUrl = redirectUrl;
    }

    /**
     * Sets only the store, the processor and the redirect. orderId, bindingId and additionalInfo
     * stay null, and the tip is not defaulted to zero here.
     */
    public TryPayRequestDto(String storeId, PaymentProcessorType transactionType) {
        this.storeId = storeId;
        this.transactionType = transactionType;
        String redirectUrl = transactionType.getPaymentProcessor().getReturnUrl();
        this.redirectUrl = redirectUrl;
    }
}
