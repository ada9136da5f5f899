/*
 * A Gson-mapped request body that links a saved payment, identified by bindingId, to an order and
 * store.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

public class SavePaymentRequestDto {
    /**
     * The Java field bindingId is sent under the JSON key paymentProcessorTransactionId.
     */
    @SerializedName("paymentProcessorTransactionId")
    public final String bindingId;

    @SerializedName("orderId")
    public final String orderId;

    @SerializedName("storeId")
    public final String storeId;

    /**
     * The argument order (orderId, storeId, bindingId) differs from the field order, so callers
     * must pass the binding last.
     */
    public SavePaymentRequestDto(String orderId, String storeId, String bindingId) {
        this.orderId = orderId;
        this.storeId = storeId;
        this.bindingId = bindingId;
    }
}
