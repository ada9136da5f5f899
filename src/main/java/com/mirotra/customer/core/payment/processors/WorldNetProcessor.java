/*
 * Charges saved cards without a web page and registers new cards as server-side bindings.
 * createInstrument sends the card request with a fresh random id, and fills in a locally masked
 * PAN when the server omits one. Removal deletes a binding by both server id and client-side id.
 * Recurring payments run tryPay and then getPaymentState. Form and new-card payments, binding
 * listing, and confirmation fail with NotSupportedException.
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

public class WorldNetProcessor extends BasePaymentProcessor {

    public WorldNetProcessor() {
        super(buildCapabilities(), PaymentProcessorType.WORLD_NET);
    }

    private static ProcessorCapabilities buildCapabilities() {
        // The flags are positional and must follow the ProcessorCapabilities constructor order.
        return new ProcessorCapabilities(false, true, false, false, false,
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
        // Placeholder or offline instruments pay without an id. The instrument must be non-null.
        String instrumentId = paymentInstrument.isPlaceholder() || !paymentInstrument.isOnline() ? null : paymentInstrument.getId();
        // The Single emits the payment state read after tryPay succeeds; the tryPay reply itself
        // is dropped.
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
        // A random id is generated per call, so repeating the call for the same card sends a new
        // id each time.
        String paymentMethodId = UUID.randomUUID().toString();
        return Application.getAppComponent().getBindingRepository().createBinding(request, customerTag, paymentMethodId)
                .map(r -> {
                    BindingResponseDto bindingResponseDto = r.result;
                    // Falls back only when the server returned a null or empty masked PAN.
                    if (TextUtils.isEmpty(bindingResponseDto.maskedPan)) {
                        bindingResponseDto.maskedPan = maskCardNumber(request.getCardNumber()); // fall back to the card data the customer entered
                    }
                    PaymentInstrument result = bindingResponseDto.toPaymentInstrument();
                    // isDefault is copied from the request after conversion.
                    result.isDefault = request.isDefault;
                    return result;
                });

    }

    private static String maskCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return null;
        }
        int length = cardNumber.length();
        // Example: 1234567890 has exactly 10 characters, so nothing is kept in front and it
        // becomes ******7890.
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
        // Passes clientSideId as the third argument, unlike the processors here that pass null.
        return Application.getAppComponent().getBindingRepository().deleteBinding(paymentInstrument.getId(), deliveryToken, paymentInstrument.clientSideId);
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
