/*
 * Pays through a web form whose page is fetched here. sendPaymentForm calls tryPay on the payments
 * API and reads a form URL and a JSON request payload from the reply. It then posts the payload's
 * fields to that URL and wraps the returned page, the form URL and the redirect URL in a
 * WebFormResult. Recurring payments call tryPay and then checkPayment; confirmPayment calls
 * checkPayment alone, passing the instrument's id. Saved bindings are listed and deleted through
 * the bindings API, paying with a new card and creating an instrument fail with
 * NotSupportedException, and findInstrument returns null.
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
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.models.WebFormResult;
import com.mirotra.customer.core.payment.network.dtos.BindingResponseDto;
import com.mirotra.customer.core.payment.network.response.GetPaymentProcessorBindingsResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Single;

import capabilities.ProcessorCapabilities;

public class BccKzPaymentProcessor extends BasePaymentProcessor {
    /**
     * Tag used when a tryPay reply lacks formUrl or requestPayload.
     */
    private static final String LOG_TAG = "BccKzPaymentProcessor";

    public BccKzPaymentProcessor() {
        super(buildCapabilities(), PaymentProcessorType.BCC_KZ_BANK);
    }

    private static ProcessorCapabilities buildCapabilities() {
        // Every capability flag passed for this processor is false.
        return new ProcessorCapabilities(false, false, false, false, false, false, false, false);
    }

    @Override
    public String getReturnUrl() {
        return "https://pay.mirotra.ru/paymentComplete";
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.WEB_FORM;
    }

    @Override
    protected Single<Boolean> sendRecurringPayment(String orderId, String cuttingReceipt, BigDecimal sum, PaymentInstrument instrument) {
        // The instrument must be non-null here. A placeholder or offline instrument sends a null
        // id to tryPay, so only a real, online instrument's id goes out.
        String instrumentId = instrument.isPlaceholder() || !instrument.isOnline() ? null : instrument.getId();
        return Application.getAppComponent().paymentsApi().tryPay(orderId, cuttingReceipt, processorType, sum, instrumentId, null)
                .flatMap(response -> {
                    // The tryPay reply is not inspected; the emitted Boolean is whatever
                    // checkPayment returns, checked with a null instrument id.
                    return Application.getAppComponent().paymentsApi().checkPayment(orderId, cuttingReceipt, null);
                });
    }

    @Override
    protected Single<WebFormResult> sendPaymentForm(String orderId, String cuttingReceipt, BigDecimal sum, PaymentInstrument instrument) {
        // Same id rule as the recurring path, except that a null instrument is accepted here and
        // also yields a null id.
        String instrumentId = instrument == null || instrument.isPlaceholder() || !instrument.isOnline() ? null : instrument.getId();
        return Application.getAppComponent().paymentsApi().tryPay(orderId, cuttingReceipt, processorType, sum, instrumentId, null)
                .map(response -> {
                    return response.result;
                })
                .flatMap(dto -> {
                    // Both values are needed to post the form. If either is null or empty, the
                    // chain fails with EmptyResponseBody and no post is made.
                    if (TextUtils.isEmpty(dto.formUrl) || TextUtils.isEmpty(dto.requestPayload)) {
                        Logger.log(LOG_TAG, "missing formUrl or requestPayload");
                        return Single.error(new EmptyResponseBody());
                    } else {
                        // The subclass carries the full Map<String, String> type to Gson, which a
                        // plain Map.class would lose.
                        Type payloadType = new PayloadTypeToken(this).getType();

                        Map<String, String> params;
                        try {
                            // For example, a payload of {"a":"1"} becomes a map with key a and
                            // value 1, and each entry is posted as a form field.
                            params = JsonUtils.fromJson(dto.requestPayload, payloadType);
                        } catch (JsonSyntaxException e) {
                            Logger.logException(e);
                            // Malformed JSON is logged and becomes a failed Single, so the post
                            // below never runs.
                            return Single.error(e);
                        }

                        // the payload is posted to the form url and the returned page goes into the result
                        Single<String> formObservable = Application.getAppComponent().webFormApi().postForm(dto.formUrl, params)
                                .map(paymentFormResponse -> {
                                    try {
                                        // The response body is read as text. On a read error the
                                        // exception is logged and null is mapped in place of the
                                        // page.
                                        return paymentFormResponse.string();
                                    } catch (IOException e) {
                                        Logger.logException(e);
                                        return null;
                                    }
                                });

                        return formObservable.map(form -> {
                            // The result pairs the form URL that was posted to with the fetched
                            // page and the redirect URL from the tryPay reply.
                            return new WebFormResult(dto.formUrl, form, dto.redirectUrl);
                        });
                    }
                });
    }

    @Override
    protected Single<PaymentInstrument> payWithNewCard(String orderId, String cuttingReceipt, BigDecimal sum, PaymentRequest paymentRequest) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single<PaymentInstrument> createInstrument(PaymentRequest paymentRequest, String token) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single<Boolean> removeBinding(PaymentInstrument instrument, String token) {
        // Deletes by the instrument's id and the token; the third argument is always null for this
        // processor.
        return Application.getAppComponent().bindingsApi().deleteBinding(instrument.getId(), token, null);
    }


    @Override
    protected Single<List<PaymentInstrument>> fetchBindings(String token) {
        return Application.getAppComponent().bindingsApi().getBindings(token)
                .map(bindingResponse -> {
                    List<PaymentInstrument> list = new ArrayList<>();
                    GetPaymentProcessorBindingsResponse.Inner inner = bindingResponse.result;
                    // A missing result or results list gives an empty list rather than an error.
                    if (inner != null && inner.results != null) {
                        for (BindingResponseDto dto : inner.results) {
                            PaymentInstrument paymentInstrument = dto.toPaymentInstrument();
                            // Bindings that toPaymentInstrument maps to null are dropped, so the
                            // list can be shorter than the server's results.
                            if (paymentInstrument != null) {
                                list.add(paymentInstrument);
                            }
                        }
                    }
                    return list;
                });
    }

    @Override
    public PaymentInstrument findInstrument(String webFormUrl, String webFormContent) {
        return null;
    }

    @Override
    protected Single<Boolean> confirmPayment(String orderId, String clientPaymentId, PaymentInstrument instrument) {
        // Unlike the tryPay calls, this passes the instrument's id whatever its placeholder or
        // online state. A null instrument gives a null id.
        String instrumentId = instrument != null ? instrument.getId() : null;
        return Application.getAppComponent().paymentsApi().checkPayment(orderId, clientPaymentId, instrumentId);
    }
}
