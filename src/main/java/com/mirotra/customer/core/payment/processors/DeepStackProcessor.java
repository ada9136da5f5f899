/*
 * Handles a stand-alone payment flow and card bindings through the binding service. Recurring
 * payments call tryPay and then save the payment. New bindings are created from a PaymentRequest
 * and turned into PaymentInstrument objects, and existing ones are deleted by id. Web forms,
 * new-card payments, listing bindings and payment confirmation all fail with
 * NotSupportedException. findInstrument always returns null.
 */
package com.mirotra.customer.core.payment.processors;

import android.text.TextUtils;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.network.dtos.BindingResponseDto;

import java.math.BigDecimal;
import java.util.UUID;

import rx.Single;

import capabilities.ProcessorCapabilities;

public class DeepStackProcessor extends BasePaymentProcessor {

    public DeepStackProcessor() {
        super(buildCapabilities(), PaymentProcessorType.DEEP_STACK);
    }

    /**
     * Eight positional flags; the third, seventh and eighth are set.
     */
    private static ProcessorCapabilities buildCapabilities() {
        return new ProcessorCapabilities(
                false,
                false,
                true,
                false,
                false,
                false,
                true,
                true
        );
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.STAND_ALONE;
    }

    @Override
    public String getReturnUrl() {
        return "https://pay.vendor-uk.example/paymentComplete";
    }

    @Override
    protected Single sendRecurringPayment(String orderId, String phoneNumberE164, BigDecimal total, PaymentInstrument instrument) {
        // Only a real, online instrument contributes its id as the binding. The tryPay result is
        // discarded, and once tryPay succeeds the payment is saved without an instrument id.
        String cardBindingId = (!instrument.isPlaceholder() && instrument.isOnline()) ? instrument.getId() : null;

        return Application.getAppComponent().getPaymentService().tryPay(orderId, phoneNumberE164, processorType, total, cardBindingId, null).flatMap(notUsed -> Application.getAppComponent().getPaymentService().savePayment(orderId, phoneNumberE164, null));
    }

    @Override
    protected Single sendPaymentForm(String orderId, String phoneNumberE164, BigDecimal total, PaymentInstrument instrument) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single payWithNewCard(String orderId, String phoneNumberE164, BigDecimal total, PaymentRequest paymentRequest) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single createInstrument(PaymentRequest paymentRequest, String persistedPhoneNumber) {
        // Each call sends a fresh random UUID as the last argument, so repeated calls never share
        // that value.
        return Application.getAppComponent().getBindingService().createBinding(paymentRequest, persistedPhoneNumber, UUID.randomUUID().toString())
                .map(response -> {
                    BindingResponseDto bindingDto = response.result;
                    // When the server returns no masked PAN, the one from the request is used, so
                    // the new instrument still has a display mask.
                    if (TextUtils.isEmpty(bindingDto.maskedPan)) {
                        bindingDto.maskedPan = paymentRequest.getMaskedPan();
                    }
                    PaymentInstrument instrument = bindingDto.toPaymentInstrument();
                    // The default flag is taken from the request, not from the server response.
                    instrument.isDefault = paymentRequest.isDefault;

                    return instrument;
                });
    }

    @Override
    protected Single removeBinding(PaymentInstrument instrument, String persistedPhoneNumber) {
        // Deletes by the instrument's id, so the instrument passed in must be non-null.
        return Application.getAppComponent().getBindingService().deleteBinding(instrument.getId(), persistedPhoneNumber, null);
    }

    @Override
    protected Single fetchBindings(String persistedPhoneNumber) {
        return Single.error(new NotSupportedException());
    }

    @Override
    public PaymentInstrument findInstrument(String orderId, String httpResponseBody) {
        return null;
    }

    @Override
    protected Single confirmPayment(String orderId, String persistedPhoneNumber, PaymentInstrument instrument) {
        return Single.error(new NotSupportedException());
    }
}
