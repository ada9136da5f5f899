/*
 * Represents a processor type with no payment support. Every Single-returning operation fails with
 * NotSupportedException, including getPaymentStatus, which only this processor overrides.
 * getReturnUrl and findInstrument return null, and the flow is PaymentFlow.NONE. Any caller that
 * reaches these methods therefore gets an error or null, and no request is sent.
 */
package com.mirotra.customer.core.payment.processors;

import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;

import java.math.BigDecimal;

import capabilities.ProcessorCapabilities;

import rx.Single;

public class DisabledProcessor extends BasePaymentProcessor {

    public DisabledProcessor() {
        super(buildCapabilities(), PaymentProcessorType.DISABLED_PROCESSOR);
    }

    /**
     * The flags are positional and must follow the ProcessorCapabilities constructor order.
     */
    private static ProcessorCapabilities buildCapabilities() {
        return new ProcessorCapabilities(false, true, false, false, false,
                true, false, false);
    }

    @Override
    public String getReturnUrl() {
        return null;
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.NONE;
    }

    @Override
    protected Single sendRecurringPayment(String orderId, String customerTag, BigDecimal paymentAmount, PaymentInstrument paymentInstrument) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single sendPaymentForm(String orderId, String customerTag, BigDecimal paymentAmount, PaymentInstrument paymentInstrument) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single payWithNewCard(String orderId, String customerTag, BigDecimal paymentAmount, PaymentRequest paymentRequest) {
        return Single.error(new NotSupportedException());
    }

    @Override
    public Single getPaymentStatus(String orderId, String customerTag) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single createInstrument(PaymentRequest paymentRequest, String customerTag) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single removeBinding(PaymentInstrument paymentInstrument, String deliveryToken) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single fetchBindings(String customerTag) {
        return Single.error(new NotSupportedException());
    }

    @Override
    public PaymentInstrument findInstrument(String orderId, String userId) {
        // Returns null, not a placeholder instrument.
        return null;
    }

    @Override
    protected Single confirmPayment(String orderId, String deliveryToken, PaymentInstrument instrument) {
        // Confirmation fails like the rest, so a payment cannot reach this step through this
        // processor.
        return Single.error(new NotSupportedException());
    }
}
