package com.mirotra.customer.core.payment.processors;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;

import java.math.BigDecimal;

import rb.f_2;

import capabilities.ProcessorCapabilities;

/**
 * Processor with no payment flow. Everything fails with NotSupportedException except
 * getPaymentStatus.
 */
public class TestPaymentProcessor extends BasePaymentProcessor {

    public TestPaymentProcessor() {
        super(buildCapabilities(), PaymentProcessorType.TEST_PROCESSOR);
    }

    private static ProcessorCapabilities buildCapabilities() {
        return new ProcessorCapabilities(
                false,
                true,
                false,
                false,
                false,
                false,
                false,
                false
        );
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
    protected f_2 sendRecurringPayment(String orderId, String persistedPhoneNumber, BigDecimal total, PaymentInstrument instrument) {
        return f_2.k(new NotSupportedException());
    }

    @Override
    protected f_2 sendPaymentForm(String orderId, String persistedPhoneNumber, BigDecimal total, PaymentInstrument instrument) {
        return f_2.k(new NotSupportedException());
    }

    @Override
    protected f_2 payWithNewCard(String orderId, String persistedPhoneNumber, BigDecimal total, PaymentRequest paymentRequest) {
        return f_2.k(new NotSupportedException());
    }

    @Override
    public f_2 getPaymentStatus(String orderId, String persistedPhoneNumber) {
        // Always reports an empty successful response, with no result and no network call.
        return f_2.n(new PosBaseResponse<>());
    }

    @Override
    protected f_2 createInstrument(PaymentRequest paymentRequest, String persistedPhoneNumber) {
        return f_2.k(new NotSupportedException());
    }

    @Override
    protected f_2 removeBinding(PaymentInstrument instrument, String persistedPhoneNumber) {
        return f_2.k(new NotSupportedException());
    }

    @Override
    protected f_2 fetchBindings(String persistedPhoneNumber) {
        return f_2.k(new NotSupportedException());
    }

    @Override
    public PaymentInstrument findInstrument(String orderId, String persistedPhoneNumber) {
        return null;
    }

    @Override
    protected f_2 confirmPayment(String orderId, String persistedPhoneNumber, PaymentInstrument instrument) {
        return f_2.k(new NotSupportedException());
    }
}
