/*
 * Charges saved cards without a web page (STAND_ALONE flow) and registers new cards as server-side
 * bindings. createInstrument posts the card request with a freshly generated id to the binding
 * repository and turns the reply into a PaymentInstrument. sendRecurringPayment charges an
 * instrument through tryPay and then reads the payment state. Form payments, direct new-card
 * payments, binding listing and removal, and confirmation all fail with NotSupportedException.
 */
package com.mirotra.customer.core.payment.processors;

import android.text.TextUtils;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.network.dtos.BindingResponseDto;

import java.math.BigDecimal;
import java.util.UUID;

import capabilities.ProcessorCapabilities;

import rx.Single;

public class EWayProcessor extends BasePaymentProcessor {

    public EWayProcessor() {
        super(buildCapabilities(), PaymentProcessorType.E_WAY);
    }

    private static ProcessorCapabilities buildCapabilities() {
        // The flags are positional and must follow the ProcessorCapabilities constructor order.
        return new ProcessorCapabilities(false, true, true, true, true,
                false, false, false);
    }

    @Override
    public String getReturnUrl() {
        return "https://pay.orderhost-uk.example/paymentComplete";
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.STAND_ALONE;
    }

    @Override
    protected Single sendRecurringPayment(String orderId, String customerTag, BigDecimal paymentAmount, PaymentInstrument paymentInstrument) {
        // Placeholder or offline instruments pay without an instrument id. A null instrument is
        // not guarded here.
        String instrumentId = paymentInstrument.isPlaceholder() || !paymentInstrument.isOnline() ? null : paymentInstrument.getId();
        // The tryPay reply is discarded, and the state query runs only after tryPay succeeds.
        return Application.getAppComponent().getPaymentRepository().tryPay(orderId, customerTag, processorType, paymentAmount, instrumentId, null)
                .flatMap(i -> Application.getAppComponent().getPaymentRepository().getPaymentState(orderId, customerTag, null));
    }

    @Override
    protected Single sendPaymentForm(String orderId, String customerTag, BigDecimal paymentAmount, PaymentInstrument paymentInstrument) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single payWithNewCard(String orderId, String customerTag, BigDecimal paymentAmount, PaymentRequest paymentRequest) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single createInstrument(PaymentRequest request, String customerTag) {
        // A new random id is generated on every call, so a retried createInstrument sends a
        // different payment method id.
        String paymentMethodId = UUID.randomUUID().toString();
        return Application.getAppComponent().getBindingRepository().createBinding(request, customerTag, paymentMethodId)
                .map(r -> {
                    BindingResponseDto bindingResponseDto = r.result;
                    // isEmpty covers both a null and an empty masked PAN. Only then is the mask
                    // built locally from the number in the request.
                    if (TextUtils.isEmpty(bindingResponseDto.maskedPan)) {
                        bindingResponseDto.maskedPan = maskCardNumber(request.getCardNumber()); // fall back to the card data the customer entered
                    }
                    PaymentInstrument result = bindingResponseDto.toPaymentInstrument();
                    // isDefault comes from the request and is set after conversion.
                    result.isDefault = request.isDefault;
                    return result;
                });

    }

    private static String maskCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return null;
        }
        int length = cardNumber.length();
        // Example: 12345678901 (11 characters) keeps 6 in front and 4 at the end, with 1 star
        // between: 123456*8901.
        int keepStart = length > 10 ? 6 : 0;
        int keepEnd = Math.min(4, length);
        StringBuilder sb = new StringBuilder(cardNumber.substring(0, keepStart));
        for (int i = keepStart; i < length - keepEnd; i++) {
            sb.append('*');
        }
        sb.append(cardNumber.substring(length - keepEnd));
        return sb.toString();
    }

    @Override
    protected Single removeBinding(PaymentInstrument paymentInstrument, String deliveryToken) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single fetchBindings(String deliveryToken) {
        return Single.error(new NotSupportedException());
    }

    @Override
    public PaymentInstrument findInstrument(String orderId, String userId) {
        return null;
    }

    @Override
    protected Single confirmPayment(String orderId, String deliveryToken, PaymentInstrument instrument) {
        return Single.error(new NotSupportedException());
    }
}
