/*
 * Handles a stand-alone processor that charges saved instruments and creates new ones through the
 * bindings API. sendRecurringPayment calls tryPay and then checkPayment. createInstrument creates
 * a binding under a fresh random client transaction id and turns the reply into a
 * PaymentInstrument. The form, new-card, removal, listing and confirmation methods fail with
 * NotSupportedException, and findInstrument returns null.
 */
package com.mirotra.customer.core.payment.processors;

import android.text.TextUtils;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.models.WebFormResult;
import com.mirotra.customer.core.payment.network.dtos.BindingResponseDto;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import rx.Single;

import capabilities.ProcessorCapabilities;

public class BluePayPaymentProcessor extends BasePaymentProcessor {
    public BluePayPaymentProcessor() {
        super(buildCapabilities(), PaymentProcessorType.BLUE_PAY);
    }

    private static ProcessorCapabilities buildCapabilities() {
        return new ProcessorCapabilities(false, true, true, true, false, false, false, false);
    }

    @Override
    public String getReturnUrl() {
        return "https://pay.mirotra.co.uk/paymentComplete";
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.STAND_ALONE;
    }

    @Override
    protected Single<Boolean> sendRecurringPayment(String orderId, String cuttingReceiptId, BigDecimal sum, PaymentInstrument instrument) {
        // The instrument must be non-null. A placeholder or offline instrument sends a null id to
        // tryPay.
        String instrumentId = instrument.isPlaceholder() || !instrument.isOnline() ? null : instrument.getId();
        return Application.getAppComponent().paymentsApi().tryPay(orderId, cuttingReceiptId, processorType, sum, instrumentId, null)
                .flatMap(response -> {
                    // The tryPay reply is not inspected; the Boolean comes from checkPayment with
                    // a null instrument id.
                    return Application.getAppComponent().paymentsApi().checkPayment(orderId, cuttingReceiptId, null);
                });
    }

    @Override
    protected Single<WebFormResult> sendPaymentForm(String orderId, String cuttingReceiptId, BigDecimal sum, PaymentInstrument instrument) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single<PaymentInstrument> payWithNewCard(String orderId, String cuttingReceiptId, BigDecimal sum, PaymentRequest paymentRequest) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single<PaymentInstrument> createInstrument(PaymentRequest paymentRequest, String token) {
        // A new UUID on every call, so each creation request, including one repeated by calling
        // this method again, gets its own client transaction id.
        String clientTransactionId = UUID.randomUUID().toString();
        return Application.getAppComponent().bindingsApi().createBinding(paymentRequest, token, clientTransactionId)
                .map(r -> {
                    BindingResponseDto result = r.result;
                    // If the reply has no masked PAN, the one from the request is filled in before
                    // conversion, so the instrument still carries a card mask.
                    if (TextUtils.isEmpty(result.maskedPan)) {
                        result.maskedPan = paymentRequest.getMaskedPan();
                    }

                    // The reply's result is used directly, so a reply without a result fails
                    // inside this map.
                    PaymentInstrument paymentInstrument = result.toPaymentInstrument();
                    // The default flag comes from the request, not from the server reply.
                    paymentInstrument.isDefault = paymentRequest.isDefault;
                    return paymentInstrument;
                });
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
        return null;
    }

    @Override
    protected Single<Boolean> confirmPayment(String orderId, String clientPaymentId, PaymentInstrument instrument) {
        return Single.error(new NotSupportedException());
    }
}
