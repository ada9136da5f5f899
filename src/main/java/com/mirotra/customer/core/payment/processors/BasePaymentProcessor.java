/*
 * Defines the shared payment flow for a processor: public entry points check the processor's
 * PaymentFlow and their arguments, then call the abstract network hooks a subclass supplies. Each
 * processor owns its own CardsLocalStorage, which holds the saved instruments and the default
 * instrument per store. Successful calls keep that storage in step with the server:
 * loadInstruments replaces the store's list, recurring payments mark the default, and new or
 * standalone instruments are saved. Failed payments also start a background status fetch, and
 * recurring failures can show an alert built from server error codes.
 */
package com.mirotra.customer.core.payment.processors;

import android.text.TextUtils;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.common.network.errors.NetworkError;
import com.mirotra.customer.core.common.network.errors.PosError;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.storages.CardsLocalStorage;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import capabilities.ProcessorCapabilities;
import rx.Single;

public abstract class BasePaymentProcessor {
    private static final String TAG = "BasePaymentProcessor";
    protected CardsLocalStorage storage;
    public final ProcessorCapabilities config;
    public final PaymentProcessorType processorType;

    /**
     * Selects which public entry points a processor accepts: WEB_FORM allows startPaymentForm and
     * finishPaymentForm, AFTER_PAYMENT allows payOrderWithNewInstrument, and STAND_ALONE allows
     * createStandaloneInstrument.
     */
    public enum PaymentFlow {
        NONE(0),
        WEB_FORM(1),
        STAND_ALONE(2),
        AFTER_PAYMENT(3);

        public final int rawValue;

        PaymentFlow(int i) {
            rawValue = i;
        }
    }

    public BasePaymentProcessor(ProcessorCapabilities processorCapabilities, PaymentProcessorType processorType) {
        this.config = processorCapabilities;
        this.processorType = processorType;
        // A fresh storage per processor instance; every storage read and write below goes through
        // this object.
        storage = new CardsLocalStorage();
    }

    public abstract PaymentFlow getPaymentMode();

    public abstract String getReturnUrl();

    public abstract PaymentInstrument findInstrument(String storeId, String instrumentId);

    protected abstract Single fetchBindings(String storeId);

    protected abstract Single removeBinding(PaymentInstrument instrument, String storeId);

    protected abstract Single sendRecurringPayment(String orderId, String storeId, BigDecimal amount, PaymentInstrument instrument);

    protected abstract Single sendPaymentForm(String orderId, String storeId, BigDecimal amount, PaymentInstrument instrument);

    protected abstract Single payWithNewCard(String orderId, String storeId, BigDecimal amount, PaymentRequest request);

    protected abstract Single createInstrument(PaymentRequest request, String storeId);

    protected abstract Single confirmPayment(String orderId, String storeId, PaymentInstrument instrument);

    public PaymentInstrument getPaymentInstrument(String storeId) {
        return storage.getDefaultInstrument(storeId);
    }

    public List<PaymentInstrument> getStoredInstruments(String storeId) {
        return storage.getInstruments(storeId);
    }

    public Single getPaymentStatus(String orderId, String storeId) {
        return Application.getAppComponent().getPaymentsApi().fetchPaymentStatus(orderId, storeId);
    }

    public Single<List<PaymentInstrument>> loadInstruments(StoreFullDto merchant) {
        // A null merchant, or one that does not accept MOBILE payment, gets an empty list without
        // any network call. Otherwise a successful fetch overwrites the stored list for that
        // merchant. Any failure, including one thrown while storing, falls back to the previously
        // stored instruments, so this Single does not emit an error from the fetch.
        return merchant != null && merchant.acceptsPaymentType(OrderDto.PaymentType.MOBILE)
                ? fetchBindings(merchant.id).map(instruments -> {
                    // Server bindings carry no default flag, so each one copies isDefault from the
                    // stored copy with the same id under this merchant.
                    if(instruments != null && !((List) instruments).isEmpty()) {
                        for(PaymentInstrument instrument : (List<PaymentInstrument>) instruments) {
                            PaymentInstrument storedInstrument = storage.getInstrument(merchant.id, instrument.getId());
                            if(storedInstrument != null) {
                                instrument.isDefault = storedInstrument.isDefault;
                            }
                        }
                    }
                    return instruments;
                }).doOnSuccess(instruments -> storage.replaceInstruments((List) instruments, merchant.id)).onErrorResumeNext(t -> Single.just(storage.getInstruments(merchant.id)))
                : Single.just(new ArrayList<>());
    }

    public Single<com.mirotra.customer.core.payment.models.WebFormResult> startPaymentForm(String orderId, String merchantId, BigDecimal amount, PaymentInstrument instrument) {
        // The mode check comes before argument checks, so a processor that is not WEB_FORM reports
        // NotSupportedException even when the ids are empty.
        if(getPaymentMode() != PaymentFlow.WEB_FORM) {
            return Single.error(new NotSupportedException("form payment not supported"));
        }
        if(TextUtils.isEmpty(orderId) || TextUtils.isEmpty(merchantId)) {
            return Single.error(new IllegalArgumentException("startPaymentForm missing orderId or storeId"));
        }

        Logger.info(TAG, "startPaymentForm: orderId: " + orderId);
        // A null amount is sent as zero rather than rejected.
        return sendPaymentForm(orderId, merchantId, amount == null ? BigDecimal.ZERO : amount, instrument);
    }

    public Single finishPaymentForm(String orderId, String merchantId, PaymentInstrument instrument) {
        if(getPaymentMode() != PaymentFlow.WEB_FORM) {
            return Single.error(new NotSupportedException("form payment not supported"));
        }
        if(TextUtils.isEmpty(orderId) || TextUtils.isEmpty(merchantId)) {
            return Single.error(new IllegalArgumentException("finishPaymentForm missing orderId or storeId"));
        }

        Logger.info(TAG, "finishPaymentForm: orderId: " + orderId);

        // Only the mode and ids are checked here; a null instrument is passed straight to the
        // subclass.
        return confirmPayment(orderId, merchantId, instrument);
    }

    /**
     * Unlike the other payment entry points, this one does not check getPaymentMode, so any
     * processor type can attempt it.
     */
    public Single recurringPayOrder(String orderId, String merchantId, String orderAmount, PaymentInstrument instrument, PaymentProcessorType processorHash) {
        if(TextUtils.isEmpty(orderId) || TextUtils.isEmpty(merchantId)) {
            return Single.error(new IllegalArgumentException("recurringPayOrder missing orderId or storeId"));
        }
        // Both processorHash and instrument must be non-null. Otherwise control falls through to
        // the error Single at the end of the method.
        if(processorHash != null && instrument != null) {
            Logger.info(TAG, "recurringPayOrder: orderId: " + orderId + " PI: " + instrument);

            // An empty orderAmount becomes zero. A non-numeric string makes the BigDecimal
            // constructor throw NumberFormatException here, before any Single exists.
            return sendRecurringPayment(orderId, merchantId,
                    TextUtils.isEmpty(orderAmount) ? BigDecimal.ZERO : new BigDecimal(orderAmount), instrument)
                    .doOnSuccess(paymentConfirmResult -> storage.setDefaultInstrument(instrument.getId(), merchantId))
                    .doOnError(throwable -> {
                        // The status fetch is started and left running. Its result is discarded
                        // and its errors are only logged, and it does not change the error this
                        // Single emits.
                        getPaymentStatus(orderId, merchantId).subscribe(paymentStatusResponse -> {
                        }, error -> Logger.logException((Throwable) error));

                        String message = extractErrorMessage((Throwable) throwable);
                        // An empty message means no PosError had text, so no alert is shown. The
                        // original error still reaches the subscriber because doOnError does not
                        // consume it.
                        if(!CryptoUtils.isNullOrEmpty(message)) {
                            DialogHelper.showAlert(Application.getInstance().getCurrentActivity(), StringResources.getString(R.string.payment_error_title), message);
                        }
                    });
        }
        return Single.error(new IllegalArgumentException("recurringPayOrder missing instrument or processorHash"));
    }

    public Single payOrderWithNewInstrument(String orderId, String merchantId, String orderAmount, PaymentRequest paymentRequest, PaymentProcessorType processorHash) {
        if(getPaymentMode() != PaymentFlow.AFTER_PAYMENT) {
            return Single.error(new NotSupportedException("payment with new binding not supported"));
        }
        if(TextUtils.isEmpty(orderId) || TextUtils.isEmpty(merchantId) || processorHash == null || paymentRequest == null) {
            return Single.error(new IllegalArgumentException("payOrderWithNewInstrument missing arguments"));
        }

        Logger.info(TAG, "payOrderWithNewInstrument: orderId: " + orderId);

        // The order is: charge with the new card, then completePayment with no binding id, then
        // save the instrument the charge emitted. The instrument is stored only after completion
        // succeeds.
        return payWithNewCard(orderId, merchantId,
                TextUtils.isEmpty(orderAmount) ? BigDecimal.ZERO : new BigDecimal(orderAmount), paymentRequest)
                .doOnError(throwable -> getPaymentStatus(orderId, merchantId).subscribe(paymentStatusResponse -> {
                        }, error -> Logger.logException((Throwable) error)))
                .flatMap(instrument -> Application.getAppComponent().getPaymentsApi().completePayment(orderId, merchantId, null)
                        .doOnSuccess(paymentConfirmResult -> storage.saveInstrument((PaymentInstrument) instrument, merchantId)));
    }

    public Single createStandaloneInstrument(PaymentRequest paymentRequest, String storeId, PaymentProcessorType processorHash) {
        if(getPaymentMode() != PaymentFlow.STAND_ALONE) {
            return Single.error(new NotSupportedException("creating standalone instruments are not supported"));
        }

        // processorHash is ignored. The created instrument is saved locally only when the subclass
        // emits it successfully.
        return createInstrument(paymentRequest, storeId)
                .doOnSuccess(instrument -> storage.saveInstrument((PaymentInstrument) instrument, storeId));
    }

    public Single removeInstrument(PaymentInstrument instrument, String storeId, PaymentProcessorType processorHash) {
        // The local copy is dropped after a successful server delete.
        return removeBinding(instrument, storeId)
                .doOnSuccess(response -> storage.removeInstrument(instrument.getId(), storeId))
                .onErrorResumeNext(throwable -> {
                    // A processor that cannot delete bindings on the server still removes the
                    // local copy and reports success with an empty PosBaseResponse. Any other
                    // error leaves storage untouched and is passed on.
                    if(throwable instanceof NotSupportedException) {
                        storage.removeInstrument(instrument.getId(), storeId);
                        return Single.just(new PosBaseResponse());
                    } else {
                        return Single.error((Throwable) throwable);
                    }
                });
    }

    /**
     * Returns the first PosError that has a non-empty message, followed by a space and the
     * error-code template formatted with that error's code. Any other throwable, or a container
     * with no message, gives "". For example, errors [{message "", code 1}, {message "Declined",
     * code 5}] produce "Declined " plus the template filled with 5.
     */
    private String extractErrorMessage(Throwable throwable) {
        if(throwable instanceof NetworkError) {
            NetworkError error = (NetworkError) throwable;
            if(error instanceof PosErrorContainer) {
                List<PosError> posErrors = ((PosErrorContainer) error).getErrors();
                for(PosError posError : posErrors) {
                    if(!CryptoUtils.isNullOrEmpty(posError.message)) {
                        return posError.message + " " + StringResources.getFormattedString(R.string.error_code_template_premium, posError.code);
                    }
                }
            }
        }

        return "";
    }

    /**
     * Makes the instrument the store's default one (kept with the stored instruments); emits the
     * instrument.
     */
    public Single<PaymentInstrument> bindPaymentInstrument(PaymentInstrument instrument, String storeId, PaymentProcessorType processorType) {
        // fromCallable defers the storage write until subscription, so building this Single alone
        // changes nothing. processorType is not used.
        return Single.fromCallable(() -> {
            storage.setDefaultInstrument(instrument.getId(), storeId);
            return instrument;
        });
    }

    /** The processor's settings as the order screen reads them: disabled for the store's "no online payment" processor. */
    public final ProcessorSettings settings = new ProcessorSettings(this instanceof DisabledProcessor);

    public static final class ProcessorSettings {
        public final boolean disabled;

        ProcessorSettings(boolean disabled) {
            this.disabled = disabled;
        }
    }

    /** The processor's settings (settings) under the name the payment view model reads them by. */
    public final ProcessorSettings options = settings;
}
