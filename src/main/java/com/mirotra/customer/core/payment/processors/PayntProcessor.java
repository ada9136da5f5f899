/*
 * Runs a web-form payment inside a bundled local HTML page rather than a page built by the server.
 * sendPaymentForm calls tryPay and pulls the widget URL, integrity value and result URL from the
 * response. It URL-encodes them, adds theme colours as query parameters of that page, and returns
 * it as a local WebFormResult. Card bindings can be listed and deleted through the binding
 * service, and recurring payments call tryPay and then save. findInstrument returns a fixed
 * instrument for any input, which confirmPayment then saves against.
 */
package com.mirotra.customer.core.payment.processors;

import android.content.Context;
import android.util.Log;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.ColorThemeBuilder;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.models.WebFormResult;
import com.mirotra.customer.core.payment.network.dtos.BindingResponseDto;
import com.mirotra.customer.core.payment.network.dtos.PayloadPaynt;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import rx.Single;

import capabilities.ProcessorCapabilities;

public class PayntProcessor extends BasePaymentProcessor {

    public PayntProcessor() {
        super(buildCapabilities(), PaymentProcessorType.PAYNT);
    }

    /**
     * Eight positional flags, all false.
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

    /**
     * Encodes in form style with UTF-8, so a space becomes + and & becomes %26; for example "a
     * b&c" gives "a+b%26c". If encoding fails, the value is logged and replaced by an empty
     * string, so the page gets an empty parameter instead of an exception.
     */
    private String urlEncode(String str) {
        String result;
        try {
            result = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("safeEncodeURIComponent", "Encoding failed for value: " + str, e);
            result = "";
        }
        return result;
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.WEB_FORM;
    }

    @Override
    public String getReturnUrl() {
        return "https://pay.vendor.example/paymentComplete";
    }

    @Override
    protected Single sendRecurringPayment(String orderId, String phoneNumberE164, BigDecimal total, PaymentInstrument instrument) {
        // Only a real, online instrument contributes a binding id. The tryPay result is ignored,
        // and savePayment follows with no instrument id.
        String cardBindingId = (!instrument.isPlaceholder() && instrument.isOnline()) ? instrument.getId() : null;

        return Application.getAppComponent().getPaymentService().tryPay(orderId, phoneNumberE164, processorType, total, cardBindingId, null).flatMap(notUsed -> Application.getAppComponent().getPaymentService().savePayment(orderId, phoneNumberE164, null));
    }

    @Override
    protected Single sendPaymentForm(String orderId, String phoneNumberE164, BigDecimal total, PaymentInstrument instrument) {
        String cardBindingId = (instrument != null && !instrument.isPlaceholder() && instrument.isOnline()) ? instrument.getId() : null;

        return Application.getAppComponent().getPaymentService().tryPay(orderId, phoneNumberE164, processorType, total, cardBindingId, null).map(t -> t.result).flatMap(tryPayResponse -> {
            // A null payload is replaced by an empty one, so the integrity lookup below still has
            // an object to read and the page receives empty values.
            PayloadPaynt payload = JsonUtils.fromJson(tryPayResponse.requestPayload, PayloadPaynt.class);
            if (payload == null) payload = new PayloadPaynt("", "");
            // Null and empty URLs both become empty strings, which still encode and appear as
            // empty query values.
            String shopperResultUrl = tryPayResponse.redirectUrl != null && !tryPayResponse.redirectUrl.isEmpty() ? tryPayResponse.redirectUrl : "";
            String payntWidgetUrl = tryPayResponse.formUrl != null && !tryPayResponse.formUrl.isEmpty() ? tryPayResponse.formUrl : "";

            String encodedIntegrity = urlEncode(payload.getIntegrityValue() != null ? payload.getIntegrityValue() : "");
            String encodedShopperResultUrl = urlEncode(shopperResultUrl);
            String encodedPayntWidgetUrl = urlEncode(payntWidgetUrl);

            // Colours are resolved through the application's base context, not a screen's context.
            Context context = Application.getInstance().getBaseContext();
            // Each addColor pairs a CSS variable name with a colour resource. The built string is
            // appended after & as further query text.
            String cssVariables = new ColorThemeBuilder(context)
                    .addColor("btnPayBgColor", R.color.base2)
                    .addColor("btnPayBgColorFocused", R.color.base5)
                    .addColor("btnPayBgColorDisabled", R.color.base3)
                    .addColor("inputBorderColorFocused", R.color.base2)
                    .addColor("inputPlaceholderTextColor", R.color.base1)
                    .addColor("spinnerColor", R.color.base2)
                    .addColor("bodyBgColor", R.color.base0)
                    .addColor("bodyTextColor", R.color.aWhite)
                    .build();
            String paramStr = "&" + cssVariables;

            // The parameter order is widget URL, integrity, result URL, then the colour variables.
            // The trailing & and the colours are left off when build returns an empty string.
            String url = "file:///android_asset/paynt_payment.html?payntWidgetUrl=" + encodedPayntWidgetUrl + "&integrity=" + encodedIntegrity + "&shopperResultUrl=" + encodedShopperResultUrl + (!cssVariables.isEmpty() ? paramStr : "");

            // No HTML is passed because the page is loaded from the app's assets. isLocalPage
            // flags this for the caller, and the unencoded result URL is kept as the redirect URL.
            WebFormResult webFormResult = new WebFormResult(url, null, shopperResultUrl);
            webFormResult.isLocalPage = true;
            return Single.just(webFormResult);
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
        return Application.getAppComponent().getBindingService().deleteBinding(instrument.getId(), persistedPhoneNumber, null);
    }

    @Override
    protected Single fetchBindings(String persistedPhoneNumber) {
        return Application.getAppComponent().getBindingService().getBindings(persistedPhoneNumber).map(r -> {
            // A missing response or result list yields an empty list. DTOs that convert to null
            // are skipped, so the returned list holds only non-null instruments.
            List<BindingResponseDto> bindingsFromServer = r.result != null && r.result.results != null ? r.result.results : new ArrayList<>();
            List<PaymentInstrument> instruments = new ArrayList<>();
            for (BindingResponseDto bindingDto : bindingsFromServer) {
                PaymentInstrument instrument = bindingDto.toPaymentInstrument();
                if (instrument != null) {
                    instruments.add(instrument);
                }
            }
            return instruments;
        });
    }

    @Override
    public PaymentInstrument findInstrument(String orderId, String persistedPhoneNumber) {
        // Ignores both arguments and always builds an instrument with the fixed id "not null" and
        // no card mask, so the result is never null.
        return PaymentInstrument.create("not null", PaymentProcessorType.PAYNT, null, null);
    }

    @Override
    protected Single confirmPayment(String orderId, String persistedPhoneNumber, PaymentInstrument instrument) {
        // A null instrument saves with no instrument id; the instrument from findInstrument sends
        // its fixed id.
        return Application.getAppComponent().getPaymentService().savePayment(orderId, persistedPhoneNumber, instrument != null ? instrument.getId() : null);
    }
}
