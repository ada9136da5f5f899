/*
 * Runs payments for the GEIDEA processor type through a bundled HTML page that loads a hosted
 * checkout script. sendPaymentForm calls tryPay, unwraps the DTO and passes it to startCheckout.
 * startCheckout picks the script URL from the app's country code and puts it, with the session id
 * taken from requestPayload, into the page's query string. Recurring payments call tryPay and then
 * completePayment with no binding, and saved cards come from the binding API. New-card payment and
 * instrument creation fail with NotSupportedException.
 */
package com.mirotra.customer.core.payment.processors;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.payment.models.GeideaConfigurePayment;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.models.WebFormResult;
import com.mirotra.customer.core.payment.network.dtos.TryPayResponseDto;
import com.mirotra.customer.core.payment.network.response.GetPaymentProcessorBindingsResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Single;

import capabilities.ProcessorCapabilities;

import responses.ProcessorResponse;

public class GeideaPaymentProcessor extends BasePaymentProcessor {

    public GeideaPaymentProcessor() {
        super(buildConfig(), PaymentProcessorType.GEIDEA);
    }

    @Override
    public String getReturnUrl() {
        // Fixed return URL, the same whatever the order or country.
        return "https://pay.geideapos.net/paymentComplete";
    }

    private static ProcessorCapabilities buildConfig() {
        // All eight capability flags are false.
        return new ProcessorCapabilities(false, false, false, false, false, false, false, false);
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
        // The instrument's id is sent as the binding when an instrument is given; a null
        // instrument sends null.
        String bindingId = instrument != null ? instrument.getId() : null;
        return Application.getInstance().getPaymentApi().completePayment(orderInternalId, externalCustomerId, bindingId);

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
        // Saved cards are loaded and then converted, dropping any binding that gives no
        // instrument.
        return Application
                .getInstance().getBindingApi()
                .getBindings(customerId)
                .map(GeideaPaymentProcessor::toPaymentInstruments);
    }

    /**
     * Ignores both arguments and returns PaymentInstrument.create with a fixed id and this
     * processor type on every call.
     */
    @Override
    public PaymentInstrument findInstrument(String customerId, String instrumentId) {

        // Stub
        return PaymentInstrument.create("not null", PaymentProcessorType.GEIDEA, null, null);
    }

    @Override
    protected Single<WebFormResult> payWithNewCard(String orderInternalId, String externalCustomerId, BigDecimal amount,
                                                PaymentRequest request) {
        // Fails through the Single with NotSupportedException.
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single<Void> sendRecurringPayment(String orderInternalId, String externalCustomerId, BigDecimal amount,
                                             PaymentInstrument instrument) {

        // Only a real, online saved card is sent as the binding; instrument must not be null here.
        var bindingId = (!instrument.isPlaceholder() && instrument.isOnline()) ? instrument.getId() : null;
        // Completion runs only after tryPay succeeds, and confirmPaymentResult ignores the tryPay
        // response.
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
                .map(GeideaPaymentProcessor::extractResponse)
                .flatMap(result -> startCheckout(this, result));
    }

    /**
     * Completes the order with a null binding without reading the tryPay response.
     */
    static Single<Void> confirmPaymentResult(String orderInternalId, String externalCustomerId, ProcessorResponse<TryPayResponseDto> response) {
        return Application
                .getInstance().getPaymentApi()
                .completePayment(orderInternalId, externalCustomerId, null);
    }

    static TryPayResponseDto extractResponse(ProcessorResponse<TryPayResponseDto> response) {
        return response.result;
    }

    static Single<WebFormResult> startCheckout(GeideaPaymentProcessor proc, TryPayResponseDto processorResponse) {
        // The payment object wraps requestPayload and is passed down the Single to
        // createWebFormRequest.
        var payment = new GeideaConfigurePayment(processorResponse.requestPayload);
        // getPaymentPageUrl runs here, inside the flatMap, so an unsupported country's exception
        // becomes the Single's error instead of escaping to the caller.
        var jscUrl = proc.getPaymentPageUrl();
        var redirectUrl = processorResponse.redirectUrl;
        return Single
                .just(payment)
                .map(p -> createWebFormRequest(jscUrl, processorResponse, redirectUrl, p));
    }

    static WebFormResult createWebFormRequest(String jscUrl, TryPayResponseDto processorResponse, String redirectUrl,
                                              GeideaConfigurePayment payment) {

        // Both values are appended without URL encoding. For example, a session id of abc ends the
        // URL with sessionId=abc, and a null requestPayload is written as the text null.
        var url = "file:///android_asset/geidea_payment.html?geideaCheckoutUrl=" + jscUrl + "&sessionId=" + processorResponse.requestPayload;
        // The URL carries everything, so no body is given; redirectUrl comes from the response.
        var result = new WebFormResult(url, null, redirectUrl);
        result.postForm = true;
        return result;
    }

    static List<PaymentInstrument> toPaymentInstruments(GetPaymentProcessorBindingsResponse processorResponse) {

        // A null result or null results list gives an empty list; bindings that convert to null
        // are skipped.
        var result = new ArrayList<PaymentInstrument>();

        if (processorResponse.result != null
                && processorResponse.result.results != null) {
            for (var binding : processorResponse.result.results) {
                PaymentInstrument instrument = binding.toPaymentInstrument();
                if (instrument != null) {
                    result.add(instrument);
                }
            }
        }
        return result;
    }

    private String getPaymentPageUrl() {
        // The country code picks the checkout script host. SAU and EGY each have their own host,
        // ARE, RUS and GBR share one, and any other country throws UnsupportedOperationException
        // naming the code.
        switch (Application.getAppComponent().getCountrySettings().getCountryCode()) {
            case SAU:
                return "https://www.ksamerchant.geidea.net/hpp/geideaCheckout.min.js";
            case EGY:
                return "https://www.merchant.geidea.net/hpp/geideaCheckout.min.js";
            case ARE:
            case RUS:
            case GBR:
                return "https://payments.geidea.ae/hpp/geideaCheckout.min.js";
            default:
                throw new UnsupportedOperationException("Not supported Geidea payment processor country: " + Application.getAppComponent().getCountrySettings().getCountryCode());
        }
    }
}
