/*
 * Declares a processor with no payment flow and no return URL. Every payment and binding operation
 * fails at once with NotSupportedException, delivered through the Single rather than thrown.
 * getPaymentStatus answers immediately with a default-constructed PosBaseResponse and calls no
 * service. findInstrument always returns null.
 */
package com.mirotra.customer.core.payment.processors;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;

import java.math.BigDecimal;

import rx.Single;

import capabilities.ProcessorCapabilities;

public class TestPaymentProcessor extends BasePaymentProcessor {

    public TestPaymentProcessor() {
        super(buildCapabilities(), PaymentProcessorType.TEST_PROCESSOR);
    }

    /**
     * Eight positional flags; only the second is set.
     */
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
        // Returns null instead of a URL, matching the PaymentFlow.NONE mode below.
        return null;
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.NONE;
    }

    @Override
    protected Single sendRecurringPayment(String orderId, String persistedPhoneNumber, BigDecimal total, PaymentInstrument instrument) {
        // This and the other operations below fail the same way: the Single emits
        // NotSupportedException when subscribed.
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single sendPaymentForm(String orderId, String persistedPhoneNumber, BigDecimal total, PaymentInstrument instrument) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single payWithNewCard(String orderId, String persistedPhoneNumber, BigDecimal total, PaymentRequest paymentRequest) {
        return Single.error(new NotSupportedException());
    }

    @Override
    public Single getPaymentStatus(String orderId, String persistedPhoneNumber) {
        // Completes at once with a new, default-constructed response and makes no network call.
        return Single.just(new PosBaseResponse<>());
    }

    @Override
    protected Single createInstrument(PaymentRequest paymentRequest, String persistedPhoneNumber) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single removeBinding(PaymentInstrument instrument, String persistedPhoneNumber) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single fetchBindings(String persistedPhoneNumber) {
        return Single.error(new NotSupportedException());
    }

    @Override
    public PaymentInstrument findInstrument(String orderId, String persistedPhoneNumber) {
        // Always null, whatever the order id or second argument.
        return null;
    }

    @Override
    protected Single confirmPayment(String orderId, String persistedPhoneNumber, PaymentInstrument instrument) {
        return Single.error(new NotSupportedException());
    }
}
