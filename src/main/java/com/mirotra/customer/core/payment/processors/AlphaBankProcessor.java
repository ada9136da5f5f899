/*
 * Adapts one payment gateway to the BasePaymentProcessor contract, using a hosted web form plus
 * saved card bindings. Every server call goes through repositories from
 * Application.getAppComponent(): tryPay starts a payment, getPaymentState reads its outcome, and
 * the binding repository lists or deletes saved instruments. Recurring payments chain tryPay into
 * getPaymentState. Form payments stop after tryPay and return the form and redirect URLs, and the
 * outcome is read afterwards through confirmPayment. New-card payments and instrument creation
 * fail with NotSupportedException.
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

import capabilities.ProcessorCapabilities;

import rx.Single;

public class AlphaBankProcessor extends BasePaymentProcessor {

    public AlphaBankProcessor() {
        super(buildCapabilities(), PaymentProcessorType.ALPHA_BANK);
    }

    /**
     * The eight flags are positional, so their order must follow the ProcessorCapabilities
     * constructor.
     */
    private static ProcessorCapabilities buildCapabilities() {
        return new ProcessorCapabilities(false, true, false, false, false,
                false, false, false);
    }


    @Override
    public String getReturnUrl() {
        return "https://pay.orderhost-ru.example/paymentComplete";
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.WEB_FORM;
    }

    @Override
    protected Single sendRecurringPayment(String orderId, String deliveryToken, BigDecimal finalSum, PaymentInstrument instrument) {
        // A placeholder or offline instrument gives a null binding id, so tryPay goes out without
        // a saved binding. Unlike sendPaymentForm, instrument is not null-checked here.
        String bindingId = instrument.isPlaceholder() || !instrument.isOnline() ? null : instrument.getId();
        // flatMap discards the tryPay reply and emits the payment state instead, so the state is
        // read only after tryPay succeeds; a tryPay error skips it.
        return Application.getAppComponent().getPaymentRepository().tryPay(orderId, deliveryToken, processorType, finalSum, bindingId, null)
                .flatMap(o -> Application.getAppComponent().getPaymentRepository().getPaymentState(orderId, deliveryToken, null));
    }

    @Override
    protected Single sendPaymentForm(String orderId, String deliveryToken, BigDecimal finalSum, PaymentInstrument instrument) {
        // A null instrument is accepted here and, like a placeholder or offline one, means paying
        // without a binding.
        String bindingId = (instrument == null || instrument.isPlaceholder() || !instrument.isOnline()) ? null : instrument.getId();
        // Sends a fixed JSON options string as the last argument, where the recurring path sends
        // null.
        return Application.getAppComponent().getPaymentRepository().tryPay(orderId, deliveryToken, processorType, finalSum, bindingId, "{\"hidegpaybutton\" : true}")
                .map(r -> {
                    TryPayResponseDto data = r.result;
                    return new WebFormResult(data.formUrl, null, data.redirectUrl);
                });
    }

    @Override
    protected Single payWithNewCard(String orderId, String deliveryToken, BigDecimal finalSum, PaymentRequest request) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single createInstrument(PaymentRequest request, String deliveryToken) {
        return Single.error(new NotSupportedException());
    }

    @Override
    protected Single removeBinding(PaymentInstrument instrument, String deliveryToken) {
        return Application.getAppComponent().getBindingRepository().deleteBinding(instrument.getId(), deliveryToken, null);
    }

    @Override
    protected Single fetchBindings(String deliveryToken) {
        return Application.getAppComponent().getBindingRepository().getBindings(deliveryToken)
                .map(r -> {
                    // A null result or result list yields an empty list rather than an error, and
                    // bindings whose conversion returns null are dropped.
                    GetPaymentProcessorBindingsResponse.Inner result = r.result;
                    List<PaymentInstrument> resultList = new ArrayList<>();
                    if (result != null && result.results != null) {
                        for (BindingResponseDto item : result.results) {
                            PaymentInstrument paymentInstrument = item.toPaymentInstrument();
                            if (paymentInstrument != null)
                                resultList.add(paymentInstrument);
                        }
                    }
                    return resultList;
                });
    }

    @Override
    public PaymentInstrument findInstrument(String orderId, String userId) {
        return null;
    }

    @Override
    protected Single confirmPayment(String orderId, String deliveryToken, PaymentInstrument instrument) {
        // Ignores the instrument and always queries the state with a null binding id.
        return Application.getAppComponent().getPaymentRepository().getPaymentState(orderId, deliveryToken, null);
    }
}
