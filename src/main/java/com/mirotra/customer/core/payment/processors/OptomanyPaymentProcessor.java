/*
 * Handles an after-payment processor where a new card is paid for directly. payWithNewCard formats
 * the card details into a JSON string and sends it through tryPay without an instrument id. It
 * then turns any binding in the reply into a PaymentInstrument. Saved instruments are charged
 * through tryPay followed by checkPayment. Web forms, instrument creation, binding removal,
 * listing and confirmation fail with NotSupportedException, and findInstrument returns null.
 */
package com.mirotra.customer.core.payment.processors;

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

public class OptomanyPaymentProcessor extends BasePaymentProcessor {
    /**
     * Filled by String.format with number, CVN, expiry month and expiry year, in that order. A
     * null field is written as the text null inside its quotes.
     */
    private static final String CARD_JSON_FORMAT = "{ \"Number\":\"%s\", \"CVN\":\"%s\", \"ExpiryMonth\":\"%s\", \"ExpiryYear\":\"%s\" }";

    public OptomanyPaymentProcessor() {
        super(buildCapabilities(), PaymentProcessorType.OPTOMANY);
    }

    private static ProcessorCapabilities buildCapabilities() {
        return new ProcessorCapabilities(false, false, true, false, false, false, false, false);
    }

    @Override
    public String getReturnUrl() {
        return "https://pay.mirotra.co.uk/paymentComplete";
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.AFTER_PAYMENT;
    }

    @Override
    protected Single<Boolean> sendRecurringPayment(String orderId, String cuttingReceiptId, BigDecimal sum, PaymentInstrument instrument) {
        // The instrument must be non-null. A placeholder or offline instrument sends a null id.
        String instrumentId = instrument.isPlaceholder() || !instrument.isOnline() ? null : instrument.getId();
        return Application.getAppComponent().paymentsApi().tryPay(orderId, cuttingReceiptId, processorType, sum, instrumentId, null)
                .flatMap(response -> {
                    // The Boolean comes from checkPayment; the tryPay reply is not inspected.
                    return Application.getAppComponent().paymentsApi().checkPayment(orderId, cuttingReceiptId, null);
                });
    }

    @Override
    protected Single<WebFormResult> sendPaymentForm(String orderId, String cuttingReceiptId, BigDecimal sum, PaymentInstrument instrument) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single<PaymentInstrument> payWithNewCard(String orderId, String cuttingReceiptId, BigDecimal sum, PaymentRequest paymentRequest) {
        String cardJson = String.format(CARD_JSON_FORMAT,
                paymentRequest.cardNumber,
                paymentRequest.cvn,
                paymentRequest.expiryMonth,
                paymentRequest.expiryYear);

        // The instrument id is null and the card JSON goes in the last argument, the opposite of
        // the saved-instrument call.
        return Application.getAppComponent().paymentsApi().tryPay(orderId, cuttingReceiptId, processorType, sum, null, cardJson)
                .map(response -> {
                    TryPayResponseDto responseDto = response.result;
                    // When the reply has no binding, the Single emits null instead of an
                    // instrument.
                    if (responseDto.binding != null) {
                        // The masked PAN is always taken from the request's maskCardNumber(0, 4),
                        // replacing whatever the server sent, before the binding is converted.
                        responseDto.binding.maskedPan = paymentRequest.maskCardNumber(0, 4);
                        PaymentInstrument paymentInstrument = responseDto.binding.toPaymentInstrument();
                        // The default flag comes from the request.
                        paymentInstrument.isDefault = paymentRequest.isDefault;
                        return paymentInstrument;
                    }
                    return null;
                });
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
        return null;
    }

    @Override
    protected Single<Boolean> confirmPayment(String orderId, String clientPaymentId, PaymentInstrument instrument) {
        return Single.error(new NotSupportedException());
    }
}
