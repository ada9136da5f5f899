/*
 * Handles card payments for the AUTHORIZE processor type through a web form built from the
 * server's answer. sendPaymentForm calls tryPay, unwraps the DTO, parses its JSON requestPayload
 * into a string map and URL-encodes that map into a body to be posted to formUrl.
 * sendRecurringPayment instead calls tryPay and then completePayment with no binding. Saved cards
 * come from the binding API and become PaymentInstrument objects, skipping any that do not
 * convert. New-card payments and instrument creation fail with NotSupportedException, and every
 * capability flag is false.
 */
package com.mirotra.customer.core.payment.processors;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.common.network.errors.EmptyResponseBody;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.models.WebFormResult;
import com.mirotra.customer.core.payment.network.dtos.BindingResponseDto;
import com.mirotra.customer.core.payment.network.dtos.TryPayResponseDto;
import com.mirotra.customer.core.payment.network.response.GetPaymentProcessorBindingsResponse;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Single;

import capabilities.ProcessorCapabilities;

import responses.ProcessorResponse;

public class AuthorizePaymentProcessor extends BasePaymentProcessor {

    /**
     * Log tag for the missing-field error in startAuthorizeForm.
     */
    private static final String TAG4 = "AuthPayProc";

    public AuthorizePaymentProcessor() {
        super(buildConfig(), PaymentProcessorType.AUTHORIZE);
    }

    @Override
    public String getReturnUrl() {
        // The same fixed return URL is given for every order.
        return "https://pay.mirotra.com/paymentComplete";
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.WEB_FORM;
    }

    @Override
    protected Single<WebFormResult> payWithNewCard(String orderInternalId, String externalCustomerId, BigDecimal amount,
                                                PaymentRequest request) {
        // The Single fails rather than the method throwing, so callers see this through their
        // usual error path.
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single<PaymentInstrument> createInstrument(PaymentRequest request, String externalCustomerId) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single<Void> sendRecurringPayment(String orderInternalId, String externalCustomerId,
                                             BigDecimal amount, PaymentInstrument instrument) {

        // Only a real, online saved card is sent as the binding; a placeholder or offline
        // instrument gives null. instrument itself must not be null here, since it is dereferenced
        // without a check.
        String bindingId = (!instrument.isPlaceholder() && instrument.isOnline()) ? instrument.getId() : null;
        // Once tryPay succeeds, its response r goes to confirmPaymentResult, which ignores it and
        // completes the order with no binding id; a tryPay error skips completion.
        return Application
                .getInstance().getPaymentApi()
                .tryPay(orderInternalId, externalCustomerId, processorType, amount, bindingId, null)
                .flatMap(r -> confirmPaymentResult(orderInternalId, externalCustomerId, r));
    }

    @Override
    protected Single<WebFormResult> sendPaymentForm(String orderInternalId, String externalCustomerId,
                                                 BigDecimal amount, PaymentInstrument instrument) {

        // Same binding rule as sendRecurringPayment, except that a null instrument is also
        // accepted and gives a null binding.
        String bindingId = (instrument != null && !instrument.isPlaceholder() && instrument.isOnline()) ? instrument.getId() : null;
        // The chain runs tryPay, then unwraps the DTO, then builds the form; an error at any step
        // ends the chain and reaches the subscriber.
        return Application
                .getInstance().getPaymentApi()
                .tryPay(orderInternalId, externalCustomerId, processorType, amount, bindingId, null)
                .map(AuthorizePaymentProcessor::extractResponse)
                .flatMap(result -> startAuthorizeForm(this, result));
    }

    /**
     * The response is not read, so after a successful tryPay the order is completed with a null
     * binding.
     */
    static Single<Void> confirmPaymentResult(String orderInternalId, String externalCustomerId, ProcessorResponse<TryPayResponseDto> response) {
        return Application
                .getInstance().getPaymentApi()
                .completePayment(orderInternalId, externalCustomerId, null);
    }

    static TryPayResponseDto extractResponse(ProcessorResponse<TryPayResponseDto> response) {
        return response.result;
    }

    static Single<WebFormResult> startAuthorizeForm(AuthorizePaymentProcessor proc, TryPayResponseDto processorResponse) {

        // Both fields are needed to post the form. If either is null or empty, the error is logged
        // and the Single fails with EmptyResponseBody before any parsing.
        if (TextUtils.isEmpty(processorResponse.formUrl)
                || TextUtils.isEmpty(processorResponse.requestPayload)) {
            Logger.logError(TAG4, "missing formUrl or requestPayload");
            return Single.error(new EmptyResponseBody());
        }

        Map<String, String> params;
        try {
            // requestPayload must be a JSON object of string pairs, e.g. {"amount":"10.00"}.
            // AuthorizeParamsType carries the full Map<String, String> type, which a plain class
            // literal cannot express because of erasure.
            params = JsonUtils.fromJson(processorResponse.requestPayload, new AuthorizeParamsType(proc).getType());
        } catch (JsonSyntaxException e) {
            // Malformed JSON is logged and returned as the Single's error instead of being thrown
            // to the caller.
            Logger.logException(e);
            return Single.error(e);
        }

        return Single
                .just(params)
                .map(p -> buildFormRequest(processorResponse, p));
    }

    static WebFormResult buildFormRequest(TryPayResponseDto processorResponse, Map<String, String> params) {

        // Builds a form-encoded body by joining key=value pairs with '&' in the map's iteration
        // order. For example, {amount: "10.00", desc: "a b"} gives "amount=10.00&desc=a+b". An
        // empty map gives an empty body.
        String requestPayload = "";

        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The separator goes before every pair except the first; whether the body is still
            // empty decides which case applies.
            if (!CryptoUtils.isNullOrEmpty(requestPayload)) {
                requestPayload += "&";
            }
            try {
                // Only values are encoded, and keys are appended as they are, so keys must already
                // be valid in a form body. URLEncoder turns a space into '+'.
                requestPayload += entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // formUrl is the post target and the encoded pairs are its body; redirectUrl comes
        // straight from the response, and postForm is set to true.
        var result = new WebFormResult(processorResponse.formUrl, requestPayload, processorResponse.redirectUrl);
        result.postForm = true;
        return result;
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
        // Loads the customer's saved cards and converts them with toPaymentInstruments once the
        // request succeeds.
        return Application
                .getInstance().getBindingApi()
                .getBindings(customerId)
                .map(AuthorizePaymentProcessor::toPaymentInstruments);
    }

    @Override
    public PaymentInstrument findInstrument(String customerId, String instrumentId) {
        // No lookup is done: every call returns null whatever ids are given.
        return null;
    }

    @Override
    protected Single<Void> confirmPayment(String orderInternalId, String externalCustomerId, PaymentInstrument instrument) {
        // Unlike confirmPaymentResult, this passes the instrument's id as the binding when an
        // instrument is given; a null instrument sends null.
        String bindingId = instrument != null ? instrument.getId() : null;
        return Application.getInstance().getPaymentApi().completePayment(orderInternalId, externalCustomerId, bindingId);
    }

    static List<PaymentInstrument> toPaymentInstruments(GetPaymentProcessorBindingsResponse processorResponse) {

        // A null result or null results list gives an empty list. Bindings whose conversion
        // returns null are dropped, so the list can be shorter than the response.
        List<PaymentInstrument> result = new ArrayList<>();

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
        // All eight capability flags are false for this processor.
        return new ProcessorCapabilities(false, false, false, false, false, false, false, false);
    }
}
