/*
 * Handles a mobile payment push by opening the payment screen for the order named in its payload,
 * instead of showing a notification.
 */
package com.mirotra.customer.core.common.push;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.order.push.payloads.MobilePaymentPayload;
import com.mirotra.customer.core.payment.activities.MobilePaymentActivity;

import java.util.Map;

public class MobilePaymentPushNotification extends BasePushNotification {
    private final MobilePaymentPayload payload;

    private static final String TYPE_NAME = "mobile_payment";

    public MobilePaymentPushNotification(Map data, Context context) {
        super(data, context);

        String payloadStr = (String) data.get(PAYLOAD_KEY);
        Logger.log(payloadStr);
        // The payload is parsed in the constructor with no catch, so malformed JSON fails
        // construction, and getTag reads the parsed payload.
        payload = JsonUtils.getGson().fromJson(payloadStr, MobilePaymentPayload.class);
    }

    @Override
    public int getNotificationId() {
        return 0;
    }

    @Override
    public String getTag() {
        return TYPE_NAME + payload.orderId;
    }

    @Override
    public NotificationCompat.Builder buildNotification() {
        Intent paymentIntent = new Intent(context, MobilePaymentActivity.class);
        paymentIntent.putExtra("order_id", payload.orderId);
        paymentIntent.putExtra("order_number", payload.orderNumber);
        // NEW_TASK is required because the activity is started from a context that need not be an
        // activity.
        paymentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(paymentIntent);
        // Returns null rather than a builder, so callers of buildNotification must handle a null
        // result.
        return null;
    }
}
