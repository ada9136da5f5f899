/*
 * Pays through a web form and learns the saved card from a form URL. sendPaymentForm calls tryPay
 * and returns the form and redirect URLs with null page content. findInstrument builds a
 * PaymentInstrument from the CardNumber and RebillAnchor query parameters of a URL. Recurring
 * payments run tryPay and then checkPayment; confirmPayment runs checkPayment alone, and both send
 * a null instrument id to the check. Binding listing, removal, new-card payment and instrument
 * creation fail with NotSupportedException.
 */
package com.mirotra.customer.core.payment.processors;

import android.net.Uri;
import android.text.TextUtils;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.models.WebFormResult;
import com.mirotra.customer.core.payment.network.dtos.TryPayResponseDto;

import java.math.BigDecimal;
import java.util.List;

import rx.Single;

import capabilities.ProcessorCapabilities;

public class PayOnlinePaymentProcessor extends BasePaymentProcessor {
    public PayOnlinePaymentProcessor() {
        super(buildCapabilities(), PaymentProcessorType.PAY_ONLINE);
    }

    private static ProcessorCapabilities buildCapabilities() {
        return new ProcessorCapabilities(false, true, false, false, false, false, false, false);
    }

    @Override
    public String getReturnUrl() {
        return "https://pay.mirotra.co.uk/paymentComplete";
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
                    // The tryPay reply is not inspected; the result is checkPayment's Boolean.
                    return Application.getAppComponent().paymentsApi().checkPayment(orderId, cuttingReceipt, null);
                });
    }

    @Override
    protected Single<WebFormResult> sendPaymentForm(String orderId, String cuttingReceipt, BigDecimal sum, PaymentInstrument instrument) {
        // A null instrument is allowed here and gives a null id.
        String instrumentId = instrument == null || instrument.isPlaceholder() || !instrument.isOnline() ? null : instrument.getId();
        return Application.getAppComponent().paymentsApi().tryPay(orderId, cuttingReceipt, processorType, sum, instrumentId, null)
                .map(response -> {
                    TryPayResponseDto responseDto = response.result;
                    // The page content is null; only the form and redirect URLs from the reply are
                    // kept.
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
        return Single.error(new NotSupportedException());
    }


    @Override
    protected Single<List<PaymentInstrument>> fetchBindings(String token) {
        return Single.error(new NotSupportedException());
    }

    @Override
    public PaymentInstrument findInstrument(String webFormUrl, String webFormContent) {
        // A null or empty URL returns null before any parsing.
        if (TextUtils.isEmpty(webFormUrl)) {
            return null;
        }

        Uri uri = Uri.parse(webFormUrl);

        // getQueryParameter returns the decoded value, or null when the parameter is absent.
        String maskedCardNumber = uri.getQueryParameter("CardNumber");
        String tokenId = uri.getQueryParameter("RebillAnchor");

        // Both parameters are required. For example, a URL with CardNumber but no RebillAnchor
        // gives null.
        if (TextUtils.isEmpty(maskedCardNumber) || TextUtils.isEmpty(tokenId)) {
            return null;
        }

        // RebillAnchor becomes the instrument id and CardNumber its masked number; the last
        // argument is null.
        return PaymentInstrument.create(tokenId, PaymentProcessorType.PAY_ONLINE, maskedCardNumber, null);
    }

    @Override
    protected Single<Boolean> confirmPayment(String orderId, String clientPaymentId, PaymentInstrument instrument) {
        return Application.getAppComponent().paymentsApi().checkPayment(orderId, clientPaymentId, null);
    }
}
