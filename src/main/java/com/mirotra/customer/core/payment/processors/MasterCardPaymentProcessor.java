/*
 * Runs payments for the MASTER_CARD processor type through a bundled HTML page. sendPaymentForm
 * calls tryPay, unwraps the DTO and puts its requestPayload as it is into the page's params query
 * value, with redirectUrl taken from the same response. Recurring payments call tryPay and then
 * completePayment with no binding, and saved cards come from the binding API. New-card payment and
 * instrument creation fail with NotSupportedException, and every capability flag is false.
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

public class MasterCardPaymentProcessor extends BasePaymentProcessor {

    public MasterCardPaymentProcessor() {
        super(buildConfig(), PaymentProcessorType.MASTER_CARD);
    }

    @Override
    public String getReturnUrl() {
        // Fixed return URL for every order.
        return "https://pay.mirotra.com/paymentComplete";
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.WEB_FORM;
    }

    @Override
    protected Single<PaymentInstrument> createInstrument(PaymentRequest request, String externalCustomerId) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single<Void> confirmPayment(String orderInternalId, String externalCustomerId, PaymentInstrument instrument) {
        // The instrument's id is the binding when an instrument is given, otherwise null.
        String bindingId = instrument != null ? instrument.getId() : null;
        return Application.getInstance().getPaymentApi().completePayment(orderInternalId, externalCustomerId, bindingId);
    }

    /**
     * Completes the order with a null binding; the tryPay response is not read.
     */
    static Single<Void> confirmPaymentResult(String orderInternalId, String externalCustomerId, ProcessorResponse<TryPayResponseDto> response) {
        return Application
                .getInstance().getPaymentApi()
                .completePayment(orderInternalId, externalCustomerId, null);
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
        // Results are converted with toPaymentInstruments after the request succeeds.
        return Application
                .getInstance().getBindingApi()
                .getBindings(customerId)
                .map(MasterCardPaymentProcessor::toPaymentInstruments);
    }

    @Override
    public PaymentInstrument findInstrument(String customerId, String instrumentId) {
        // Every call returns null whatever ids are given.
        return null;
    }

    @Override
    protected Single<WebFormResult> payWithNewCard(String orderInternalId, String externalCustomerId, BigDecimal amount,
                                                PaymentRequest request) {
        // Fails through the Single with NotSupportedException.
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single<Void> sendRecurringPayment(String orderInternalId, String externalCustomerId,
                                             BigDecimal amount, PaymentInstrument instrument) {

        // Only a real, online saved card is sent as the binding; instrument must not be null here.
        var bindingId = (!instrument.isPlaceholder() && instrument.isOnline()) ? instrument.getId() : null;
        // completePayment runs only after tryPay succeeds; a tryPay error skips it.
        return Application
                .getInstance().getPaymentApi()
                .tryPay(orderInternalId, externalCustomerId, processorType, amount, bindingId, null)
                .flatMap(r -> confirmPaymentResult(orderInternalId, externalCustomerId, r));
    }

    @Override
    protected Single<WebFormResult> sendPaymentForm(String orderInternalId, String externalCustomerId,
                                                 BigDecimal amount, PaymentInstrument instrument) {

        // A null, placeholder or offline instrument gives a null binding.
        var bindingId = (instrument != null && !instrument.isPlaceholder() && instrument.isOnline()) ? instrument.getId() : null;

        return Application
                .getInstance().getPaymentApi()
                .tryPay(orderInternalId, externalCustomerId, processorType, amount, bindingId, null)
                .map(MasterCardPaymentProcessor::extractResponse)
                .flatMap(MasterCardPaymentProcessor::startMasterCardPayment);
    }

    static TryPayResponseDto extractResponse(ProcessorResponse<TryPayResponseDto> response) {
        return response.result;
    }

    /**
     * The payload is wrapped in a Single so that the URL is built in the map step.
     */
    static Single<WebFormResult> startMasterCardPayment(TryPayResponseDto processorResponse) {
        var requestPayload = processorResponse.requestPayload;
        return Single
                .just(requestPayload)
                .map(p -> createWebFormRequest(requestPayload, processorResponse, p));
    }

    /**
     * startMasterCardPayment passes the same requestPayload as both string arguments; the URL is
     * built from the first.
     */
    static WebFormResult createWebFormRequest(String requestPayload, TryPayResponseDto processorResponse, String payload) {

        // The payload goes in unencoded, so characters such as & or # in it change how the query
        // is read. A null payload is written as the text null.
        var url = "file:///android_asset/mastercard_payment.html?params=" + requestPayload;
        var result = new WebFormResult(url, null, processorResponse.redirectUrl);
        // postForm is set even though no body is given; the page URL carries the params.
        result.postForm = true;
        return result;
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

    private static ProcessorCapabilities buildConfig() {
        // All eight capability flags are false.
        return new ProcessorCapabilities(false, false, false, false, false, false, false, false);
    }
}
