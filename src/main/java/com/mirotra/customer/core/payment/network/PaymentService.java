package com.mirotra.customer.core.payment.network;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.auth.network.dto.ValueWrapperDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.order.network.dtos.CompleteBindingCreationDto;
import com.mirotra.customer.core.order.network.dtos.SavePaymentRequestDto;
import com.mirotra.customer.core.order.network.dtos.TryPayRequestDto;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.network.dtos.TryPayResponseDto;
import com.mirotra.customer.core.payment.network.response.GetPaymentProcessorBindingsResponse;

import com.mirotra.customer.core.payment.models.PaymentInstrument;
import errors.ErrorMessages;

import java.math.BigDecimal;
import java.util.Map;

import okhttp3.ResponseBody;
import payment.BindingApiResponse;
import retrofit2.Retrofit;
import responses.ProcessorResponse;
import rx.Single;
import util.SuccessErrorCallback;

/**
 * The payment calls of the backend, which talks to the store's payment gateway: TryPay charges the order
 * (with a saved card, a card payload or a payment form), SavePayment records the processor's transaction,
 * IsNewOrderPaid tells whether the order is paid. The processors call some of them under several names.
 */
public class PaymentService {

    /**
     * TryPay with no payment type. orderId goes both in the request body and as the call's last
     * argument.
     */
    public Single<ProcessorResponse<TryPayResponseDto>> tryPay(String orderId, String storeId, PaymentProcessorType processorType,
                                                               BigDecimal tipAmount, String bindingId, String additionalInfo) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().tryPay(
                new TryPayRequestDto(orderId, storeId, tipAmount, processorType, bindingId, additionalInfo), PosAccount.getToken(), orderId));
    }

    /** TryPay for a given payment type (SBP's QR payment, for one). */
    public Single<ProcessorResponse<TryPayResponseDto>> requestPayment(String orderId, String storeId, PaymentProcessorType processorType,
                                                                       Integer paymentType, BigDecimal tipAmount, String bindingId, String additionalInfo) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().tryPay(
                new TryPayRequestDto(orderId, storeId, tipAmount, processorType, paymentType, bindingId, additionalInfo), PosAccount.getToken(), orderId));
    }

    /** Starts binding a card with the store's processor; the answer holds the processor's form. */
    public Single<ProcessorResponse<TryPayResponseDto>> tryPay(String storeId, PaymentProcessorType processorType) {
        // This shares the tryPay name but makes a different call: the account api's
        // startBindingCreation, with no order.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi().startBindingCreation(
                new TryPayRequestDto(storeId, processorType), PosAccount.getToken()));
    }

    public Single<PosBaseResponse> completeBindingCreation(String storeId) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi().completeBindingCreation(
                new CompleteBindingCreationDto(storeId), PosAccount.getToken()));
    }

    public Single<PosBaseResponse> savePayment(String orderId, String storeId, String bindingId) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().savePayment(
                new SavePaymentRequestDto(orderId, storeId, bindingId), PosAccount.getToken(), orderId));
    }

    public Single<Void> completePayment(String orderId, String storeId, String bindingId) {
        // The save's response is dropped and null is emitted. Only an error from savePayment fails
        // this Single.
        return savePayment(orderId, storeId, bindingId).map(response -> null);
    }

    /** Charges the order with the customer's saved card; tips are the plain amount or null. */
    public Single<ProcessorResponse<TryPayResponseDto>> payWithInstrument(String orderId, String storeId, String tips,
                                                                          PaymentInstrument instrument, PaymentProcessorType processorType) {
        return payWithInstrumentId(orderId, storeId, tips, instrument.getId(), processorType);
    }

    /** Binds the entered card with the store's processor, then charges the order with it. */
    public Single<ProcessorResponse<TryPayResponseDto>> payWithCard(String orderId, String storeId, String tips,
                                                                    PaymentRequest card, PaymentProcessorType processorType) {
        // A fresh request id is made for each card. The charge starts only after the binding
        // succeeds and uses the new binding's id. A failed binding fails the whole Single, and no
        // charge is made.
        return createBinding(card, storeId, ErrorMessages.newRequestId().toString())
                .flatMap(binding -> payWithInstrumentId(orderId, storeId, tips, binding.result.bindingId, processorType));
    }

    private Single<ProcessorResponse<TryPayResponseDto>> payWithInstrumentId(String orderId, String storeId, String tips,
                                                                            String bindingId, PaymentProcessorType processorType) {
        // tips must be a plain decimal string such as "50" or "12.5". Anything else makes new
        // BigDecimal throw NumberFormatException: directly from payWithInstrument, or as an error
        // inside payWithCard's flatMap.
        return tryPay(orderId, storeId, processorType, tips == null ? null : new BigDecimal(tips), bindingId, null);
    }

    public Single<PosBaseResponse> cancelPayment(String orderId, String storeId) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().cancelPayment(orderId, storeId, PosAccount.getToken()));
    }

    public Single<PosBaseResponse<ValueWrapperDto<Boolean>>> fetchPaymentStatus(String orderId, String storeId) {
        // Passes no partial payment id.
        return checkPaymentStatus(orderId, storeId, null);
    }

    /** Whether the order (or its partial payment) is paid. */
    public Single<Boolean> checkPayment(String orderId, String storeId, String partialPaymentId) {
        // Reads false when the result or its value is null, so an empty answer counts as unpaid.
        return checkPaymentStatus(orderId, storeId, partialPaymentId)
                .map(response -> response.result != null && Boolean.TRUE.equals(response.result.value));
    }

    public Single<Boolean> getPaymentState(String orderId, String storeId, String partialPaymentId) {
        return checkPayment(orderId, storeId, partialPaymentId);
    }

    public Single<PosBaseResponse<ValueWrapperDto<Boolean>>> checkPaymentStatus(String orderId, String storeId, String partialPaymentId) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().getPaidStatus(orderId, storeId, partialPaymentId, PosAccount.getToken(), orderId));
    }

    /** The customer's saved cards with the store's processor. */
    public Single<GetPaymentProcessorBindingsResponse> getBindings(String storeId) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi().getBindings(storeId, PosAccount.getToken()));
    }

    public Single<GetPaymentProcessorBindingsResponse> loadBindings(String storeId) {
        return getBindings(storeId);
    }

    /** Binds the entered card with the store's processor. */
    public Single<BindingApiResponse> createBinding(PaymentRequest request, String storeId, String requestId) {
        // Binding goes through the auth service, not through the order and account apis used
        // above.
        return Application.getAppComponent().getAuthService().createBinding(request, storeId, requestId);
    }

    /** Its callers read nothing from the answer; each declares its own type for it. */
    @SuppressWarnings("rawtypes")
    public Single deleteBinding(String bindingId, String storeId, String additionalInfo) {
        return Application.getAppComponent().getAuthService().deleteBinding(bindingId, storeId, additionalInfo);
    }

    /** Posts the processor's form fields to its form url (a gateway's own host); the answer is the payment page. */
    public Single<ResponseBody> postForm(String formUrl, Map<String, String> params) {
        // A new Retrofit is built on every call, sharing the app's OkHttpClient. No converter is
        // added, so the api can only return raw ResponseBody bodies.
        CardstreamServicesApi api = new Retrofit.Builder().baseUrl(ApiClientManager.getBaseUrl())
                .client(ApiClientManager.getOkHttpClient()).build().create(CardstreamServicesApi.class);
        return SuccessErrorCallback.fromCall(() -> api.getForm(formUrl, params));
    }
}
