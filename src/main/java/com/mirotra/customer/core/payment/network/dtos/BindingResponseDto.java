/*
 * Gson-mapped result of binding a card, which can turn itself into a PaymentInstrument. The
 * binding id becomes the instrument id, the masked PAN becomes the alias and the request id
 * becomes the client side id.
 */
package com.mirotra.customer.core.payment.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.payment.models.PaymentInstrument;

public class BindingResponseDto {
    @SerializedName("bindingId")
    public String bindingId;
    @SerializedName("maskedPan")
    public String maskedPan;
    @SerializedName("processorType")
    public PaymentProcessorType processorType;
    @SerializedName("paymentProcessorHash")
    public String paymentProcessorHash;
    @SerializedName("requestId")
    public String requestId;

    public PaymentInstrument toPaymentInstrument() {
        return toPaymentInstrumentWithPan(maskedPan);
    }

    /**
     * Lets a caller supply different PAN text for the alias; a null or empty bindingId makes the
     * PaymentInstrument constructor throw.
     */
    public PaymentInstrument toPaymentInstrumentWithPan(String maskedPan) {
        return PaymentInstrument.create(bindingId, processorType, maskedPan, requestId);
    }
}
