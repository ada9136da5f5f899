/*
 * Drives a payment through a form issued by the server. sendPaymentForm asks the payment service
 * to try the payment, parses the returned JSON payload into string fields, posts them to the
 * returned form URL and hands back the resulting HTML as a WebFormResult. After the page flow,
 * findInstrument scrapes a transaction reference and a card mask out of the final HTML, and
 * confirmPayment saves the payment against that reference. Recurring payments reuse the same
 * tryPay call and then save at once. The binding operations fail with NotSupportedException.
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

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Single;

import capabilities.ProcessorCapabilities;

public class CardstreamProcessor extends BasePaymentProcessor {

    private static final String TAG3 = "CardstreamPaymentProcessor";

    public CardstreamProcessor() {
        super(buildCapabilities(), PaymentProcessorType.CARDSTREAM);
    }

    /**
     * Eight positional flags, all false for this processor.
     */
    private static ProcessorCapabilities buildCapabilities() {
        return new ProcessorCapabilities(
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false
        );
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.WEB_FORM;
    }

    @Override
    public String getReturnUrl() {
        return "https://pay.vendor-uk.example/paymentComplete";
    }

    @Override
    protected Single sendRecurringPayment(String orderId, String phoneNumberE164, BigDecimal total, PaymentInstrument instrument) {
        // A saved binding id is sent only for a real, online instrument; otherwise tryPay gets
        // null. The tryPay result is discarded, and savePayment runs only after tryPay succeeds,
        // with no instrument id.
        String cardBindingId = (!instrument.isPlaceholder() && instrument.isOnline()) ? instrument.getId() : null;

        return Application.getAppComponent().getPaymentService().tryPay(orderId, phoneNumberE164, processorType, total, cardBindingId, null).flatMap(notUsed -> Application.getAppComponent().getPaymentService().savePayment(orderId, phoneNumberE164, null));
    }

    @Override
    protected Single sendPaymentForm(String orderId, String phoneNumberE164, BigDecimal amount, PaymentInstrument instrument) {
        // Unlike the recurring path, a null instrument is accepted here and simply means no
        // binding id.
        String cardBindingId = (instrument != null && !instrument.isPlaceholder() && instrument.isOnline()) ? instrument.getId() : null;

        return Application.getAppComponent().getPaymentService().tryPay(orderId, phoneNumberE164, processorType, amount, cardBindingId, null).map(t -> t.result).flatMap(tryPayResponse -> {
            // Both the form URL and the field payload are needed to build the POST. If either is
            // null or empty, the chain fails with EmptyResponseBody instead of posting.
            if (!TextUtils.isEmpty(tryPayResponse.formUrl) && !TextUtils.isEmpty(tryPayResponse.requestPayload)) {
                // The TypeToken subclass keeps the generic Map<String, String> type past erasure,
                // so the JSON parser can build a typed map.
                Type hashMapType = new CardstreamResponseType(this).getType();

                Map<String, String> flatMap;
                try {
                    // The payload must be a flat JSON object of strings. For example
                    // {"a":"1","b":"2"} becomes the map a→1, b→2 that postForm sends. Malformed
                    // JSON is logged and ends the chain with that parse error.
                    flatMap = JsonUtils.fromJson(tryPayResponse.requestPayload, hashMapType);
                } catch (JsonSyntaxException e) {
                    Logger.logException(e);
                    return Single.error(e);
                }

                // The response body is read once into a string. A read failure is logged, and the
                // HTML passed on is then null rather than an error.
                return Application.getAppComponent().getFormService().postForm(tryPayResponse.formUrl, flatMap).map(t -> {
                    String string = null;
                    try {
                        string = t.string();
                    } catch (IOException e) {
                        Logger.logException(e);
                    }
                    return string;
                }).map(form -> {
                    // Packs the posted-to URL, the returned HTML and the server's redirect URL
                    // together for the caller.
                    WebFormResult webFormResult = new WebFormResult(tryPayResponse.formUrl, form, tryPayResponse.redirectUrl);
                    return webFormResult;
                });
            } else {
                Logger.log(TAG3, "missing formUrl or requestPayload");
                return Single.error(new EmptyResponseBody());
            }
        });
    }

    @Override
    protected Single payWithNewCard(String orderId, String phoneNumberE164, BigDecimal total, PaymentRequest paymentRequest) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single createInstrument(PaymentRequest paymentRequest, String persistedPhoneNumber) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single removeBinding(PaymentInstrument instrument, String persistedPhoneNumber) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single fetchBindings(String persistedPhoneNumber) {
        return Single.error(new NotSupportedException());
    }

    @Override
    public PaymentInstrument findInstrument(String orderId, String httpResponseBody) {
        // Returns null for a null or empty page, and also whenever no reference is found; the card
        // mask is optional.
        if (TextUtils.isEmpty(httpResponseBody)) return null;

        String xref = null;
        // Case-insensitively finds an input tag that mentions xref and captures the word
        // characters of its value. The value must be wrapped in any one character plus a quote on
        // each side, and the tag must end with > or />. For example value=\"A1b2\" /> captures
        // A1b2, while a plain value="A1b2" does not match.
        Pattern pattern = Pattern.compile("input[^\\n\\r>]+?xref[^\\n\\r>]*?value=.\"([\\d\\w]+).\"(?=\\s*>|\\s*\\/>)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(httpResponseBody);
        if (matcher.find()) {
            try {
                xref = matcher.group(1);
            } catch (IllegalStateException ex) {
            }
        }

        String cardNumberMask = null;
        // Same shape as the reference pattern, but the captured value may hold only digits and
        // asterisks, such as 1234********5678.
        pattern = Pattern.compile("input[^\\n\\r>]+?cardNumberMask[^\\n\\r>]*?value=.\"([\\d\\*]+).\"(?=\\s*>|\\s*\\/>)", Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(httpResponseBody);
        if (matcher.find()) {
            try {
                cardNumberMask = matcher.group(1);
            } catch (IllegalStateException ex) {
            }
        }

        if (TextUtils.isEmpty(xref)) return null;

        // The scraped reference becomes the instrument id, which confirmPayment then passes to
        // savePayment.
        return PaymentInstrument.create(xref, PaymentProcessorType.CARDSTREAM, cardNumberMask, null);
    }

    @Override
    protected Single confirmPayment(String orderId, String persistedPhoneNumber, PaymentInstrument instrument) {
        // A null instrument saves the payment without an instrument id.
        return Application.getAppComponent().getPaymentService().savePayment(orderId, persistedPhoneNumber, instrument != null ? instrument.getId() : null);
    }
}
