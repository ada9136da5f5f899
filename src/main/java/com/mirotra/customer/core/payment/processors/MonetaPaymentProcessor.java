/*
 * Runs payments for the MONETA processor type by sending the customer to a form URL returned by
 * the server. sendPaymentForm calls tryPay and builds the WebFormResult straight from the
 * response's formUrl and redirectUrl, with no body and postForm left untouched. Recurring payments
 * call tryPay and then completePayment, and both completion paths send no binding. Saved cards
 * come from the binding API. New-card payment and instrument creation fail with
 * NotSupportedException.
 */
package com.mirotra.customer.core.payment.processors;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.models.WebFormResult;
import com.mirotra.customer.core.payment.network.dtos.BindingResponseDto;
import com.mirotra.customer.core.payment.network.dtos.TryPayResponseDto;
import com.mirotra.customer.core.payment.network.response.GetPaymentProcessorBindingsResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Single;

import capabilities.ProcessorCapabilities;

import responses.ProcessorResponse;

public class MonetaPaymentProcessor extends BasePaymentProcessor {

    public MonetaPaymentProcessor() {
        super(buildConfig(), PaymentProcessorType.MONETA);
    }

    @Override
    public String getReturnUrl() {
        // Fixed return URL for every order.
        return "https://pay.mirotra.ru/paymentComplete";
    }

    private static ProcessorCapabilities buildConfig() {
        // Only the second capability flag is true; the other processors here set all eight to
        // false.
        return new ProcessorCapabilities(false, true, false, false, false, false, false, false);
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.WEB_FORM;
    }


    @Override
    protected Single<PaymentInstrument> createInstrument(PaymentRequest request, String externalCustomerId) {
        // Fails through the Single with NotSupportedException.
        return Single.error(new NotSupportedException());
    }

    /**
     * The same in effect as confirmPaymentResult, since the instrument argument is not read.
     */
    @Override
    protected Single<Void> confirmPayment(String orderInternalId, String externalCustomerId, PaymentInstrument instrument) {
        // The binding is never passed on for this processor
        return Application.getInstance().getPaymentApi().completePayment(orderInternalId, externalCustomerId, null);

    }

    @Override
    protected Single<Void> removeBinding(PaymentInstrument instrument, String externalCustomerId) {
        // instrument must not be null, since its id is read directly.
        return Application
                .getInstance().getBindingApi()
                .deleteBinding(instrument.getId(), externalCustomerId, null);
    }

    @Override
    protected Single<List<PaymentInstrument>> fetchBindings(String customerId) {
        // Results are converted with toPaymentInstruments once the request succeeds.
        return Application
                .getInstance().getBindingApi()
                .getBindings(customerId)
                .map(MonetaPaymentProcessor::toPaymentInstruments);
    }

    @Override
    public PaymentInstrument findInstrument(String customerId, String instrumentId) {
        // Every call returns null whatever ids are given.
        return null;
    }

    @Override
    protected Single<WebFormResult> payWithNewCard(String orderInternalId,
                                                String externalCustomerId,
                                                BigDecimal amount,
                                                PaymentRequest request) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single<Void> sendRecurringPayment(String orderInternalId, String externalCustomerId,
                                             BigDecimal amount,
                                             PaymentInstrument instrument) {

        // Only a real, online saved card is sent as the binding; instrument must not be null here.
        var bindingId = (!instrument.isPlaceholder() && instrument.isOnline()) ? instrument.getId() : null;
        // completePayment runs only after tryPay succeeds.
        return Application
                .getInstance().getPaymentApi()
                .tryPay(orderInternalId, externalCustomerId, processorType, amount, bindingId, null)
                .flatMap(r -> confirmPaymentResult(orderInternalId, externalCustomerId, r));
    }

    @Override
    protected Single<WebFormResult> sendPaymentForm(String orderInternalId, String externalCustomerId,
                                                 BigDecimal amount,
                                                 PaymentInstrument instrument) {

        // A null, placeholder or offline instrument gives a null binding.
        var bindingId = (instrument != null && !instrument.isPlaceholder() && instrument.isOnline()) ? instrument.getId() : null;
        // Unlike the other processors, there is no parsing step: the tryPay response maps directly
        // to the form result.
        return Application
                .getInstance().getPaymentApi()
                .tryPay(orderInternalId, externalCustomerId, processorType, amount, bindingId, null)
                .map(MonetaPaymentProcessor::createWebFormRequest);
    }

    /**
     * The tryPay response is not read; the order is completed with a null binding.
     */
    static Single<Void> confirmPaymentResult(String orderInternalId, String externalCustomerId, ProcessorResponse<TryPayResponseDto> response) {
        return Application
                .getInstance().getPaymentApi()
                .completePayment(orderInternalId, externalCustomerId, null);
    }

    static WebFormResult createWebFormRequest(ProcessorResponse<TryPayResponseDto> processorResponse) {
        // Reads formUrl and redirectUrl from result without a check. A null result throws inside
        // map, which ends the Single with that error. No body is given.
        return new WebFormResult(processorResponse.result.formUrl, null, processorResponse.result.redirectUrl);
    }

    static List<PaymentInstrument> toPaymentInstruments(GetPaymentProcessorBindingsResponse processorResponse) {

        // A null result or null results list gives an empty list; bindings that convert to null
        // are skipped.
        var result = new ArrayList<PaymentInstrument>();

        if (processorResponse.result != null
                && processorResponse.result.results != null) {
            for (BindingResponseDto binding : processorResponse.result.results) {
                PaymentInstrument instrument = binding.toPaymentInstrument();
                if (instrument != null) {
                    result.add(instrument);
                }
            }
        }

        return result;
    }
}
