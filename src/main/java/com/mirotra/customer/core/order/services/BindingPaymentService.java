/*
 * Pays for an order with either a saved payment instrument or card details taken from intent
 * extras, and reports the outcome through a PendingIntent supplied by the caller. onHandleIntent
 * reads the order, store and tips extras, loads the store, and then asks that store's payment
 * service to pay, passing the store's processor type. The chosen Single is subscribed once. Its
 * success or error becomes a result Intent built by sendSuccess or sendFailure, which both carry
 * the boolean payment_success and send under request code PAYMENT_RESULT.
 */
package com.mirotra.customer.core.order.services;

import errors.ErrorMessages;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;

import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;

import rx.Single;

public class BindingPaymentService extends IntentService {

    public static final String SERVICE_NAME = "binding payment";

    public BindingPaymentService() {
        super(SERVICE_NAME);
    }

    @Override protected void onHandleIntent(Intent intent) {
        String orderId = intent.getStringExtra("order_id");
        String storeId = intent.getStringExtra("store_id");
        String tipsAmount = intent.getStringExtra("ex_tips_amount");
        PendingIntent pendingIntent = intent.getParcelableExtra("payment_activty_result");

        PaymentInstrument paymentInstrument = intent.getParcelableExtra("parcel_payment_instrument");
        PaymentRequest cardInfo = intent.getParcelableExtra("card_info");
        Single<?> result;
        // The instrument is checked first, so when both an instrument and card details are present
        // the instrument is used and the card is ignored.
        if (paymentInstrument != null) {
            result = Application.getAppComponent().storeService().loadStore(storeId).flatMap(store -> {
                return store.paymentService().payWithInstrument(orderId, storeId, tipsAmount, paymentInstrument, store.paymentProcessorType);
            });
        } else if (cardInfo != null) {
            result = Application.getAppComponent().storeService().loadStore(storeId).flatMap(store -> {
                return store.paymentService().payWithCard(orderId, storeId, tipsAmount, cardInfo, store.paymentProcessorType);
            });
        } else {
            result = null;
        }

        // With neither extra there is nothing to pay with, so the problem is logged and
        // ActivityNavigator.handleFailure is called instead of replying through the PendingIntent.
        if (result == null) {
            Logger.logException(new IllegalArgumentException("BindingPaymentService missing PI"));
            ActivityNavigator.handleFailure(this);
            return;
        }

        // The response value is discarded, because only success matters. Any error is turned into
        // message text by ErrorMessages.forError before it is reported.
        result.subscribe(
                response -> {
                    sendSuccess(pendingIntent);
                },
                error -> {
                    sendFailure(pendingIntent, ErrorMessages.forError(error, this).message);
                });
    }

    private void sendSuccess(PendingIntent pendingIntent) {
        try {
            Intent data = new Intent();
            data.putExtra("payment_success", true);
            pendingIntent.send(this, RequestCodes.PAYMENT_RESULT, data);
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    private void sendFailure(PendingIntent pendingIntent, String errorText) {
        try {
            Intent data = new Intent();
            data.putExtra("payment_success", false);
            // error_text is added only when a message exists, so receivers must tolerate its
            // absence.
            if (errorText != null) {
                data.putExtra("error_text", errorText);
            }
            pendingIntent.send(this, RequestCodes.PAYMENT_RESULT, data);
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning null means the service cannot be bound and is only used through started intents.
     */
    @Override public IBinder onBind(Intent intent) {
        return null;
    }
}
