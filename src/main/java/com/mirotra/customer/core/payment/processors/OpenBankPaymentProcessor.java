/*
 * Pays through a web form whose page is not fetched here. sendPaymentForm calls tryPay and returns
 * the reply's form and redirect URLs with null page content. Recurring payments run tryPay and
 * then checkPayment; confirmPayment runs checkPayment alone. Both pass a null instrument id to the
 * check. Saved bindings are listed and deleted through the bindings API. New-card payments and
 * instrument creation fail with NotSupportedException, and findInstrument returns null.
 */
package com.mirotra.customer.core.payment.processors;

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
import java.util.ArrayList;
import java.util.List;

import rx.Single;

import capabilities.ProcessorCapabilities;

public class OpenBankPaymentProcessor extends BasePaymentProcessor {
    public OpenBankPaymentProcessor() {
        super(buildCapabilities(), PaymentProcessorType.OPEN_BANK);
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
                    // The tryPay reply is not inspected; the emitted Boolean is checkPayment's
                    // answer.
                    return Application.getAppComponent().paymentsApi().checkPayment(orderId, cuttingReceipt, null);
                });
    }

    @Override
    protected Single<WebFormResult> sendPaymentForm(String orderId, String cuttingReceipt, BigDecimal sum, PaymentInstrument instrument) {
        // A null instrument is accepted here and yields a null id, as a placeholder or offline one
        // does.
        String instrumentId = instrument == null || instrument.isPlaceholder() || !instrument.isOnline() ? null : instrument.getId();
        return Application.getAppComponent().paymentsApi().tryPay(orderId, cuttingReceipt, processorType, sum, instrumentId, null)
                .map(response -> {
                    TryPayResponseDto responseDto = response.result;
                    // Only the two URLs are kept; the page content argument is null.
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
        // Deletes by instrument id and token, with the third argument null.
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
                            // Bindings that toPaymentInstrument turns into null are left out.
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
        // The instrument argument is ignored; the check always sends a null instrument id.
        return Application.getAppComponent().paymentsApi().checkPayment(orderId, clientPaymentId, null);
    }
}
