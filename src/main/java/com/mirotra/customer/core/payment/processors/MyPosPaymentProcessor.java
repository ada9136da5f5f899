/*
 * Implements a processor that works only through a web form: server bindings can be listed and
 * deleted, but new-card and standalone instrument creation emit NotSupportedException. A form
 * payment calls tryPay, parses the returned JSON payload into string pairs, URL-encodes them into
 * a POST body, and hands back a WebFormResult with the form address. finishPaymentForm and
 * recurring payments both end with completePayment on the same payments API. Because the mode is
 * WEB_FORM, the base class rejects the new-card and standalone entry points before these overrides
 * run.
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

import capabilities.ProcessorCapabilities;
import rx.Single;

import responses.ProcessorResponse;

public class MyPosPaymentProcessor extends BasePaymentProcessor {
    private static final String TAG5 = "MyPosPaymentProcessor";

    public MyPosPaymentProcessor() {
        super(createConfig(), PaymentProcessorType.MY_POS);
    }

    private static ProcessorCapabilities createConfig() {
        // All eight capability flags are false.
        return new ProcessorCapabilities(false, false, false, false, false, false, false, false);
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.WEB_FORM;
    }

    @Override
    public String getReturnUrl() {
        return "https://pay.payments.example/paymentComplete";
    }

    @Override
    protected Single sendRecurringPayment(String orderId, String storeId, BigDecimal orderAmount, PaymentInstrument paymentInstrument) {
        // A binding id is sent only for a real, online instrument. Placeholder or offline
        // instruments pay with null. The base class guarantees a non-null instrument on this path.
        String bindingId = !paymentInstrument.isPlaceholder() && paymentInstrument.isOnline()
                ? paymentInstrument.getId() : null;

        // The tryPay result is discarded; success depends on the completePayment call that
        // follows, which passes no binding id.
        return Application.getAppComponent().getPaymentsApi()
                .tryPay(orderId, storeId, processorType, orderAmount, bindingId, null)
                .flatMap(response -> Application.getAppComponent().getPaymentsApi()
                        .completePayment(orderId, storeId, null));
    }

    @Override
    protected Single sendPaymentForm(String orderId, String storeId, BigDecimal orderAmount, PaymentInstrument paymentInstrument) {
        // Same binding rule as the recurring path, plus a null check, because the base form entry
        // point does not require an instrument.
        String bindingId = paymentInstrument != null && !paymentInstrument.isPlaceholder() && paymentInstrument.isOnline()
                ? paymentInstrument.getId() : null;

        return Application.getAppComponent().getPaymentsApi()
                .tryPay(orderId, storeId, processorType, orderAmount, bindingId, null)
                .map(r -> ((ProcessorResponse) r).result)
                .flatMap(r -> {
                    TryPayResponseDto response = (TryPayResponseDto) r;
                    // Both the form address and the payload are required. If either is empty, the
                    // error is EmptyResponseBody.
                    if(!TextUtils.isEmpty(response.formUrl) && !TextUtils.isEmpty(response.requestPayload)) {
                        Map postData;
                        try {
                            // The payload must be a JSON object of string values. A syntax error
                            // is logged and emitted as this Single's error.
                            postData = (Map) JsonUtils.fromJson(response.requestPayload, new MapTypeToken(this).getType());
                        } catch(JsonSyntaxException e) {
                            Logger.logException(e);
                            return Single.error(e);
                        }

                        return Single.just(postData)
                                .map(d -> {
                                    // Encode the payload as a form post body
                                    String postBody = "";
                                    for(Map.Entry<String, String> pair : ((Map<String, String>) d).entrySet()) {
                                        // An "&" goes only between pairs: postBody is empty until
                                        // the first pair is written. Keys are appended as they
                                        // are, while values are URL-encoded, so {"a":"x
                                        // y","b":"1"} becomes "a=x+y&b=1", in the map's iteration
                                        // order.
                                        if(!CryptoUtils.isNullOrEmpty(postBody)) {
                                            postBody += "&";
                                        }
                                        try {
                                            postBody += pair.getKey() + "=" + URLEncoder.encode(pair.getValue(), "UTF-8");
                                        } catch(UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    WebFormResult requestData = new WebFormResult(response.formUrl, postBody, response.redirectUrl);
                                    // Marks the result as a form POST carrying postBody, not a
                                    // plain page load.
                                    requestData.postForm = true;
                                    return requestData;
                                });
                    } else {
                        Logger.error(TAG5, "missing formUrl or requestPayload");
                        return Single.error(new EmptyResponseBody());
                    }
                });
    }

    @Override
    protected Single payWithNewCard(String orderId, String storeId, BigDecimal orderAmount, PaymentRequest paymentRequest) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single createInstrument(PaymentRequest paymentRequest, String storeId) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single removeBinding(PaymentInstrument instrument, String storeId) {
        // Only the server delete happens here; the base removeInstrument drops the local copy when
        // this succeeds.
        return Application.getAppComponent().getBindingsApi().deleteBinding(instrument.getId(), storeId, null);
    }

    @Override
    protected Single fetchBindings(String storeId) {
        return Application.getAppComponent().getBindingsApi().loadBindings(storeId)
                .map(response -> {
                    GetPaymentProcessorBindingsResponse resp = (GetPaymentProcessorBindingsResponse) response;
                    List<PaymentInstrument> result = new ArrayList<>();
                    // A missing result or results list yields an empty list, not an error.
                    // Bindings whose conversion returns null are skipped.
                    if(resp.result != null) {
                        List<BindingResponseDto> bindings = ((GetPaymentProcessorBindingsResponse.Inner) resp.result).results;

                        if(bindings != null) {
                            for(BindingResponseDto binding : bindings) {
                                PaymentInstrument instrument = binding.toPaymentInstrument();
                                if(instrument != null) {
                                    result.add(instrument);
                                }
                            }
                        }
                    }
                    return result;
                });
    }

    @Override
    public PaymentInstrument findInstrument(String storeId, String instrumentId) {
        // Always returns null.
        return null;
    }

    @Override
    protected Single confirmPayment(String paymentId, String orderId, PaymentInstrument instrument) {
        String bindingId = instrument != null
                ? instrument.getId() : null;
        return Application.getAppComponent().getPaymentsApi().completePayment(paymentId, orderId, bindingId);
    }

}
