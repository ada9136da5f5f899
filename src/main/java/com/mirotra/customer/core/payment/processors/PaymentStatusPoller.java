/*
 * Polls the payment service, one check per run, to learn whether an order's payment has finished.
 * It reschedules itself on the processor's Handler every 3000 ms. It reads and writes the
 * SbpProcessor's shared state: awaitingConfirmation and suspended stop a run, retryCount caps the
 * loop, and handler plus pollTask are used to reschedule or cancel. On a confirmed finish it saves
 * the payment and reports onSuccess. On a failure it reports onError and does not reschedule.
 */
package com.mirotra.customer.core.payment.processors;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.application.Application;

import rx.Single;

import rx.schedulers.Schedulers;

class PaymentStatusPoller implements Runnable {

        final SbpProcessor processor;
        final SbpProcessor.PaymentCallback callback;
        final String orderId;
        final String userId;


        PaymentStatusPoller(
                SbpProcessor processor,
                SbpProcessor.PaymentCallback callback,
                String orderId,
                String userId
        ) {
            this.processor = processor;
            this.callback = callback;
            this.orderId = orderId;
            this.userId = userId;
        }

        @Override
        public void run() {
            // A paused run returns without rescheduling, so resumePolling or the cancel dialog
            // must post the task again to restart the loop.
            if (processor.awaitingConfirmation || processor.suspended) return;

            // Starting from 0, after 20 unfinished checks (20 waits of 3000 ms, about 60 s plus
            // request time) the next run reports onError instead of checking.
            if (processor.retryCount >= 20) {
                callback.onError("Payment status check exceeded max retry count.");
                return;
            }

            Single observable2 = Application.getAppComponent().getPaymentService().checkPaymentStatus(orderId, userId, null);

            observable2.subscribeOn(Schedulers.io()).subscribe(
                    r -> {
                        Object res = ((PosBaseResponse) r).result;

                        // Only a ValueWrapperDto holding Boolean true counts as finished. Any
                        // other result type or value leads to another poll.
                        Boolean paymentSystemConfirmsOfPaymentFinished = res instanceof com.mirotra.customer.core.auth.network.dto.ValueWrapperDto
                                ? (Boolean) ((com.mirotra.customer.core.auth.network.dto.ValueWrapperDto) res).value
                                : null;

                        if (paymentSystemConfirmsOfPaymentFinished != null && paymentSystemConfirmsOfPaymentFinished) {
                            // Clears any queued run before saving, so no further status check
                            // starts.
                            processor.handler.removeCallbacks(processor.pollTask);

                            Single paySaveCall = Application.getAppComponent().getPaymentService().savePayment(orderId, userId, null);

                            paySaveCall.subscribe(x -> {
                                        callback.onSuccess();
                                    },
                                    error -> callback.onError("Failed to save payment: " + ((Throwable) error).getMessage())
                            );
                        } else {
                            // Not finished, schedule next poll
                            if (!processor.awaitingConfirmation) {
                                // The flag is checked again because the cancel dialog may have
                                // opened while this request was in flight. Rescheduling then would
                                // restart the polling the dialog just stopped.
                                processor.retryCount++;
                                processor.handler.postDelayed(this, 3000L);
                            }
                        }
                    },
                    error -> {
                        processor.handler.removeCallbacks(processor.pollTask);
                        callback.onError("Failed to check payment status: " + ((Throwable) error).getMessage());
                    }
            );
        }
    }
