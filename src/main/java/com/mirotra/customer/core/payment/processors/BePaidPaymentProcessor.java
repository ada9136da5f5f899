/*
 * Pays through a web form and keeps a uid between calls. sendPaymentForm calls tryPay and returns
 * only the form and redirect URLs, with null page content. findInstrument reads the uid query
 * parameter from a form URL into the shared uid field, which sendRecurringPayment and
 * confirmPayment pass to checkPayment. A uid is therefore present only after findInstrument has
 * seen one. Bindings are listed and deleted through the bindings API, while new-card payment and
 * instrument creation fail with NotSupportedException.
 */
package com.mirotra.customer.core.payment.processors;

import android.util.Log;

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
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import rx.Single;

import capabilities.ProcessorCapabilities;

public class BePaidPaymentProcessor extends BasePaymentProcessor {
    /**
     * Null until findInstrument sees a uid parameter. A later URL with a uid overwrites it; a URL
     * without one leaves the old value in place.
     */
    public String uid;

    public BePaidPaymentProcessor() {
        super(buildCapabilities(), PaymentProcessorType.BE_PAID);
    }

    private static ProcessorCapabilities buildCapabilities() {
        return new ProcessorCapabilities(false, true, false, false, false, false, false, false);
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
        // id to tryPay.
        String instrumentId = instrument.isPlaceholder() || !instrument.isOnline() ? null : instrument.getId();
        return Application.getAppComponent().paymentsApi().tryPay(orderId, cuttingReceipt, processorType, sum, instrumentId, null)
                .flatMap(response -> {
                    // The stored uid, which may still be null, is passed in place of an instrument
                    // id.
                    return Application.getAppComponent().paymentsApi().checkPayment(orderId, cuttingReceipt, uid);
                });
    }

    @Override
    protected Single<WebFormResult> sendPaymentForm(String orderId, String cuttingReceipt, BigDecimal sum, PaymentInstrument instrument) {
        // A null instrument is allowed here and, like a placeholder or offline one, yields a null
        // id.
        String instrumentId = instrument == null || instrument.isPlaceholder() || !instrument.isOnline() ? null : instrument.getId();
        return Application.getAppComponent().paymentsApi().tryPay(orderId, cuttingReceipt, processorType, sum, instrumentId, null)
                .map(response -> {
                    TryPayResponseDto responseDto = response.result;
                    // No page is fetched, so the page content is null and only the two URLs from
                    // the reply are kept.
                    return new WebFormResult(responseDto.formUrl, null, responseDto.redirectUrl);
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
        return Application.getAppComponent().bindingsApi().deleteBinding(instrument.getId(), token, null);
    }


    @Override
    protected Single<List<PaymentInstrument>> fetchBindings(String token) {
        return Application.getAppComponent().bindingsApi().getBindings(token)
                .map(bindingResponse -> {
                    List<PaymentInstrument> list = new ArrayList<>();
                    GetPaymentProcessorBindingsResponse.Inner inner = bindingResponse.result;
                    // A missing result or list yields an empty list.
                    if (inner != null && inner.results != null) {
                        for (BindingResponseDto dto : inner.results) {
                            PaymentInstrument paymentInstrument = dto.toPaymentInstrument();
                            // Bindings that convert to null are skipped.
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
        // remembers the uid query parameter, later passed to the payment check
        try {
            URI uri = new URI(webFormUrl);
            // getQuery returns the decoded query, or null when the URL has none; with no query,
            // uid is left unchanged.
            String query = uri.getQuery();
            if (query != null) {
                String[] params = query.split("&");
                for (String param : params) {
                    // For example, "a=1&uid=7f&b" stores 7f. "b" splits into one part and "x=1=2"
                    // into three, so both are skipped. If uid appears twice, the last one wins.
                    String[] keyVal = param.split("=");
                    if (keyVal.length == 2) {
                        if ("uid".equals(keyVal[0])) {
                            uid = keyVal[1];
                        }
                    }
                }
            }
        } catch (URISyntaxException e) {
            // A URL that cannot be parsed is logged and leaves uid unchanged.
            Log.e("error", "problem with url parameter error - %e", e);
        }
        // Always null: this method only captures uid and never builds an instrument.
        return null;
    }

    @Override
    protected Single<Boolean> confirmPayment(String orderId, String clientPaymentId, PaymentInstrument instrument) {
        // Ignores the instrument argument and checks by the stored uid.
        return Application.getAppComponent().paymentsApi().checkPayment(orderId, clientPaymentId, uid);
    }
}
