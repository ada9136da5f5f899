/*
 * Adapts a web-form payment provider that also supports saved bindings. All eight capability flags
 * are false. Payments start with tryPay, which either returns form and redirect URLs or, for
 * recurring charges, is followed by getPaymentState. Bindings are listed and deleted through the
 * binding repository. Unlike the other web-form processors, confirmPayment sends the instrument's
 * id when reading the state, and findInstrument returns an instrument instead of null.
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

public class YooMoneyProcessor extends BasePaymentProcessor {

    public YooMoneyProcessor() {
        super(buildCapabilities(), PaymentProcessorType.YOO_MONEY);
    }

    private static ProcessorCapabilities buildCapabilities() {
        // Every one of the eight positional flags is false.
        return new ProcessorCapabilities(false, false, false, false, false,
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
        // Placeholder or offline instruments give a null binding id. The instrument must not be
        // null here.
        String bindingId = instrument.isPlaceholder() || !instrument.isOnline() ? null : instrument.getId();
        // The tryPay reply is discarded, and the state is read only after tryPay succeeds.
        return Application.getAppComponent().getPaymentRepository().tryPay(orderId, deliveryToken, processorType, finalSum, bindingId, null)
                .flatMap(o -> Application.getAppComponent().getPaymentRepository().getPaymentState(orderId, deliveryToken, null));
    }

    @Override
    protected Single sendPaymentForm(String orderId, String deliveryToken, BigDecimal finalSum, PaymentInstrument instrument) {
        // A null, placeholder, or offline instrument means paying through the form without a
        // binding.
        String bindingId = (instrument == null || instrument.isPlaceholder() || !instrument.isOnline()) ? null : instrument.getId();
        // No extra options string is sent here, unlike the fixed JSON that AlphaBankProcessor
        // passes.
        return Application.getAppComponent().getPaymentRepository().tryPay(orderId, deliveryToken, processorType, finalSum, bindingId, null)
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
        // Deletes by server id only, with a null third argument.
        return Application.getAppComponent().getBindingRepository().deleteBinding(instrument.getId(), deliveryToken, null);
    }

    @Override
    protected Single fetchBindings(String deliveryToken) {
        return Application.getAppComponent().getBindingRepository().getBindings(deliveryToken)
                .map(r -> {
                    GetPaymentProcessorBindingsResponse.Inner result = r.result;
                    List<PaymentInstrument> resultList = new ArrayList<>();
                    // A null result or list gives an empty list, and bindings that convert to null
                    // are skipped.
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
        // Creates a new instance on each call and ignores both orderId and userId.
        return PaymentInstrument.create("not null", PaymentProcessorType.YOO_MONEY, null, null); // placeholder so callers always get a non-null instrument
    }

    @Override
    protected Single confirmPayment(String orderId, String deliveryToken, PaymentInstrument instrument) {
        // A null instrument gives a null binding id; otherwise the instrument's id is forwarded so
        // the state lookup is tied to that binding.
        String bindingId = instrument == null ? null : instrument.getId();
        return Application.getAppComponent().getPaymentRepository().getPaymentState(orderId, deliveryToken, bindingId);
    }
}
