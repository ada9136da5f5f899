/*
 * Charges a card typed into the app by sending its details as a JSON payload through tryPay, and
 * turns any binding in the reply into a saved PaymentInstrument. Saved instruments are charged by
 * tryPay followed by getPaymentState. The JSON-escaping and card-masking helpers serve only
 * payWithNewCard. Web forms, instrument creation, binding listing and removal, and confirmation
 * all fail with NotSupportedException.
 */
package com.mirotra.customer.core.payment.processors;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.network.dtos.BindingResponseDto;
import com.mirotra.customer.core.payment.network.dtos.TryPayResponseDto;

import java.math.BigDecimal;

import org.json.JSONObject;

import capabilities.ProcessorCapabilities;

import rx.Single;

public class DeepStackV2Processor extends BasePaymentProcessor {

    public DeepStackV2Processor() {
        super(buildCapabilities(), PaymentProcessorType.DEEP_STACK_V2);
    }

    /**
     * The flags are positional and must follow the ProcessorCapabilities constructor order.
     */
    private static ProcessorCapabilities buildCapabilities() {
        return new ProcessorCapabilities(false, true, true, false, false, false,
                true, true);
    }

    @Override
    public String getReturnUrl() {
        return "https://pay.orderhost-uk.example/paymentComplete";
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.AFTER_PAYMENT;
    }

    @Override
    protected Single sendRecurringPayment(String orderId, String deliveryToken, BigDecimal finalSum, PaymentInstrument instrument) {
        // Placeholder or offline instruments pay without a binding id. The instrument itself must
        // be non-null because it is dereferenced directly.
        String bindingId = instrument.isPlaceholder() || !instrument.isOnline() ? null : instrument.getId();
        // The tryPay reply is dropped, and the Single emits the state that is read after it
        // succeeds.
        return Application.getAppComponent().getPaymentRepository().tryPay(orderId, deliveryToken, processorType, finalSum, bindingId, null)
                .flatMap(o -> Application.getAppComponent().getPaymentRepository().getPaymentState(orderId, deliveryToken, null));
    }

    @Override
    protected Single sendPaymentForm(String orderId, String deliveryToken, BigDecimal finalSum, PaymentInstrument instrument) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single payWithNewCard(String orderId, String deliveryToken, BigDecimal finalSum, PaymentRequest request) {
        // Fields are JSON-escaped (formatJson) before they go into the template; unescaped, a
        // quote or backslash in any field
        // produces invalid JSON. Argument order must match the template's placeholder order.
        String fullPayload = formatJson(cardJsonTemplate, request.cardNumber, request.cvn,
                request.expiryMonth, request.expiryYear, request.postalCode, request.address,
                request.cardholderName);

        // No binding id is passed; the card data travels only in the JSON payload.
        return Application.getAppComponent().getPaymentRepository().tryPay(orderId, deliveryToken, processorType, finalSum, null, fullPayload)
                .map(r -> {
                    TryPayResponseDto data = r.result;
                    BindingResponseDto processorBinding = data.binding;
                    // If the reply has no binding, the Single emits null rather than an error, so
                    // callers must handle a null instrument.
                    if (processorBinding != null) {
                        processorBinding.maskedPan = maskCardNumber(request.getCardNumber()); // masked PAN is derived from the card data the customer entered
                        PaymentInstrument instrument = processorBinding.toPaymentInstrument();
                        // isDefault comes from the request, not the server, and is set after
                        // conversion so it overrides whatever toPaymentInstrument produced.
                        instrument.isDefault = request.isDefault;
                        return instrument;
                    }

                    return null;
                });
    }

    /**
     * Has seven %s slots, each already wrapped in quotes, so formatJson must receive exactly seven
     * values in this order.
     */
    private static final String cardJsonTemplate = "{ \"Number\":\"%s\", \"CVN\":\"%s\", \"ExpiryMonth\":\"%s\", \"ExpiryYear\":\"%s\", \"CardholderPostalCode\":\"%s\", \"CardholderAddress\":\"%s\", \"CardholderName\":\"%s\" }";

    /**
     * String.format with each value JSON-escaped first (Android's JSONObject.quote, less its
     * quotes); null stays null.
     */
    private static String formatJson(String template, Object... values) {
        Object[] escaped = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            // Example: the input a"b quotes to "a\"b". Dropping the first and last characters
            // leaves a\"b, which fits inside the template's own quotes.
            String quoted = values[i] == null ? null : JSONObject.quote(String.valueOf(values[i]));
            escaped[i] = quoted == null ? null : quoted.substring(1, quoted.length() - 1);
        }
        // A null value stays null, and String.format prints it as the text null inside the quotes.
        return String.format(template, escaped);
    }

    private static String maskCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return null;
        }
        int length = cardNumber.length();
        // For 1234567890123456 (16 characters), the first 6 and last 4 are kept, giving
        // 123456******3456. Values of 10 characters or fewer keep only the end, so 12345678
        // becomes ****5678.
        int keepStart = length > 10 ? 6 : 0;
        // Capping at length keeps substring in range: a 3-character input gets keepEnd 3, the loop
        // runs zero times, and the value comes back unchanged.
        int keepEnd = Math.min(4, length);
        StringBuilder sb = new StringBuilder(cardNumber.substring(0, keepStart));
        for (int i = keepStart; i < length - keepEnd; i++) {
            sb.append('*');
        }
        sb.append(cardNumber.substring(length - keepEnd));
        return sb.toString();
    }

    @Override
    protected Single createInstrument(PaymentRequest request, String deliveryToken) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single removeBinding(PaymentInstrument instrument, String deliveryToken) {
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
