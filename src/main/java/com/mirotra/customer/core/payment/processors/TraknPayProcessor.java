/*
 * Takes payments only through a hosted web form. sendPaymentForm calls tryPay with no binding and
 * no extra payload and returns the form and redirect URLs, and confirmPayment later reads the
 * payment state for the order. Recurring and new-card payments, instrument creation, and binding
 * operations fail with NotSupportedException, and findInstrument returns null.
 */
package com.mirotra.customer.core.payment.processors;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.models.WebFormResult;
import com.mirotra.customer.core.payment.network.dtos.TryPayResponseDto;

import java.math.BigDecimal;

import capabilities.ProcessorCapabilities;

import rx.Single;

public class TraknPayProcessor extends BasePaymentProcessor {

    public TraknPayProcessor() {
        super(buildCapabilities(), PaymentProcessorType.TRAKN_PAY);
    }

    private static ProcessorCapabilities buildCapabilities() {
        // The flags are positional and must follow the ProcessorCapabilities constructor order.
        return new ProcessorCapabilities(false, true, false, false, false,
                false, false, false);
    }

    @Override
    public String getReturnUrl() {
        return "https://pay.orderhost-uk.example/paymentComplete";
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.WEB_FORM;
    }

    @Override
    protected Single sendRecurringPayment(String orderId, String deliveryToken, BigDecimal finalSum, PaymentInstrument instrument) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single sendPaymentForm(String orderId, String deliveryToken, BigDecimal finalSum, PaymentInstrument instrument) {
        // The instrument argument is ignored, so a saved card is never used even when one is
        // passed.
        return Application.getAppComponent().getPaymentRepository().tryPay(orderId, deliveryToken, processorType, finalSum, null, null)
                .map(r -> {
                    TryPayResponseDto data = r.result;
                    // Only the form and redirect URLs come from the reply; the middle
                    // WebFormResult argument is always null.
                    return new WebFormResult(data.formUrl, null, data.redirectUrl);
                });
    }

    @Override
    protected Single payWithNewCard(String orderId, String deliveryToken, BigDecimal finalSum, PaymentRequest request) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single createInstrument(PaymentRequest request, String deliveryToken) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single removeBinding(PaymentInstrument instrument, String deliveryToken) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single fetchBindings(String deliveryToken) {
        return Single.error(new NotSupportedException());
    }

    @Override
    public PaymentInstrument findInstrument(String orderId, String userId) {
        return null;
    }

    @Override
    protected Single confirmPayment(String orderId, String deliveryToken, PaymentInstrument instrument) {
        // Ignores the instrument and reads the state with a null binding id, keyed only by order
        // and delivery token.
        return Application.getAppComponent().getPaymentRepository().getPaymentState(orderId, deliveryToken, null);
    }
}
