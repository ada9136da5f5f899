/*
 * Pays through the form URL returned by requestSbpPayment and then polls for the outcome. The base
 * processor's Single-returning operations are not used for this and all return null here.
 * startPolling creates a main-looper Handler and a PaymentStatusPoller, which rechecks the status
 * every 3000 ms and reports through PaymentCallback. suspendPolling and resumePolling pause and
 * restart that loop, and confirmPayment or confirmCancellation stop it and ask the user whether to
 * cancel. The Handler, the poll task, the retry count and the two pause flags are package-private
 * so the poller can read and change them.
 */
package com.mirotra.customer.core.payment.processors;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.models.WebFormResult;
import com.mirotra.customer.core.payment.network.dtos.TryPayResponseDto;

import java.math.BigDecimal;

import rx.Single;

import capabilities.ProcessorCapabilities;

public class SbpProcessor extends BasePaymentProcessor {

    /**
     * Set by startPolling. The methods that post or remove the task check it first, so calls made
     * before startPolling leave polling untouched.
     */
    Runnable pollTask;
    Handler handler;
    private static final long POLL_INTERVAL_MS = 3000; // 3 seconds
    private final int maxRetries = 20;
    /**
     * Incremented by the poller after each unfinished check; the poller stops once it reaches 20.
     */
    int retryCount = 0;
    /**
     * True while the cancel dialog or its cancel request is pending. The poller neither runs nor
     * reschedules while it is set.
     */
    boolean awaitingConfirmation = false;
    private boolean pollingEnabled = false;
    /**
     * Set by suspendPolling; a run that starts while it is true returns without rescheduling.
     */
    boolean suspended = false;

    public SbpProcessor() {
        super(buildCapabilities(), PaymentProcessorType.SBP);
    }

    /**
     * Eight positional flags; only the second is set.
     */
    private static ProcessorCapabilities buildCapabilities() {
        return new ProcessorCapabilities(
                false,
                true,
                false,
                false,
                false,
                false,
                false,
                false
        );
    }

    @Override
    public String getReturnUrl() {
        return "https://pay.vendor-ru.example/paymentComplete";
    }

    @Override
    public PaymentFlow getPaymentMode() {
        return PaymentFlow.WEB_FORM;
    }

    @Override
    protected Single sendRecurringPayment(String orderId, String persistedPhoneNumber, BigDecimal total, PaymentInstrument instrument) {
        // This and the other base overrides below return null, not a Single. The payment is
        // started through requestSbpPayment instead.
        return null;
    }

    @Override
    protected Single sendPaymentForm(String orderId, String persistedPhoneNumber, BigDecimal total, PaymentInstrument instrument) {
        return null;
    }

    @Override
    protected Single payWithNewCard(String orderId, String persistedPhoneNumber, BigDecimal total, PaymentRequest paymentRequest) {
        return null;
    }

    public void confirmCancellation(Context context, String orderId, String persistedPhoneNumber, SbpProcessor.PaymentCallback callback) {
        // The flag is raised before the queued run is removed, so a status response already in
        // flight will not reschedule polling behind the dialog.
        awaitingConfirmation = true;
        if (handler != null && pollTask != null) {
            handler.removeCallbacks(pollTask);
        }

        DialogHelper.showConfirmationDialog(
                context,
                R.string.payment_not_completed,
                () -> {
                    // On confirmation the payment is cancelled server-side. Polling stays stopped (a failed
                    // cancel resumes it and reports onError),
                    // and onCancelled fires only if the cancel succeeds.
                    Single cancelPaymentCall = Application.getAppComponent().getPaymentService().cancelPayment(orderId, persistedPhoneNumber);

                    cancelPaymentCall
                            .subscribe(r -> {
                                callback.onCancelled();
                            }, error -> {
                                Logger.logException((Throwable) error);
                                awaitingConfirmation = false;
                                if (handler != null && pollTask != null) {
                                    handler.post(pollTask);
                                }
                                callback.onError(((Throwable) error).getMessage());
                            });
                },
                (dialog, which) -> {
                    // Declining the dialog clears the flag and posts the task at once, so polling
                    // restarts right away rather than after an interval.
                    awaitingConfirmation = false;
                    if (pollTask != null) {
                        handler.post(pollTask);
                    }
                    dialog.dismiss();
                });
    }

    public void startPolling(String orderId, String persistedPhoneNumber, SbpProcessor.PaymentCallback callback) {
        // Each call makes a new Handler and a new poller and replaces the stored ones, so later
        // suspend, resume and cancel calls act on this latest task.
        handler = new Handler(Looper.getMainLooper());

        pollTask = new PaymentStatusPoller(this, callback, orderId, persistedPhoneNumber);

        handler.post(pollTask);
    }

    public Single<WebFormResult> requestSbpPayment(String orderId, String persistedPhoneNumber, BigDecimal orderTotal, PaymentInstrument instrument) {
        Single<WebFormResult> dtoObservable2 =
                Application.getAppComponent()
                        .getPaymentService()
                        .requestPayment(orderId, persistedPhoneNumber, PaymentProcessorType.SBP, 7, orderTotal, null, "")
                        .map(r -> {
                                    TryPayResponseDto dto = r.result;
                                    return new WebFormResult(dto.formUrl, null, dto.redirectUrl);
                                }
                        );

        return dtoObservable2;
    }

    public void suspendPolling() {
        suspended = true;
        if (handler != null && pollTask != null) {
            // Removing the queued run covers the wait between polls; the flag covers a run that is
            // already executing.
            handler.removeCallbacks(pollTask);
        }
    }

    public void resumePolling() {
        suspended = false;
        if (handler != null && pollTask != null) {
            // Posted immediately, not after the interval, because a suspended run returned without
            // scheduling the next one.
            handler.post(pollTask);
        }
    }

    @Override
    protected Single createInstrument(PaymentRequest paymentRequest, String persistedPhoneNumber) {
        return null;
    }

    @Override
    protected Single removeBinding(PaymentInstrument instrument, String persistedPhoneNumber) {
        return null;
    }

    @Override
    protected Single fetchBindings(String persistedPhoneNumber) {
        return null;
    }

    @Override
    public PaymentInstrument findInstrument(String orderId, String persistedPhoneNumber) {
        return null;
    }

    @Override
    protected Single confirmPayment(String orderId, String persistedPhoneNumber, PaymentInstrument instrument) {
        return null;
    }

    /**
     * onSuccess follows a confirmed status and a successful save, and onCancelled follows a
     * successful cancel request. onError carries a message from the retry limit, a failed status
     * check, a failed save or a failed cancel.
     */
    public interface PaymentCallback {
        void onSuccess();
        void onCancelled();
        void onError(String errorMessage);
    }

    /**
     * Leaving the SBP screen before the payment is confirmed: polling stops and the user is asked whether to
     * cancel the payment (confirmCancellation).
     */
    public void confirmPayment(Context context, String orderId, String persistedPhoneNumber, SbpProcessor.PaymentCallback callback) {
        // Separate from the protected confirmPayment override above, which returns null; this
        // overload only opens the cancellation flow.
        confirmCancellation(context, orderId, persistedPhoneNumber, callback);
    }
}
