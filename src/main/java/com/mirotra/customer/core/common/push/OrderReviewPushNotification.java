/*
 * Builds the notification that asks the user to review an order. It parses the payload only in
 * buildNotification and fills the title and text from string resources. Tapping the notification
 * opens the review screen for that order in editable mode. All pushes of this kind share one tag
 * and id 0.
 */
package com.mirotra.customer.core.common.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.JsonSyntaxException;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.order.activities.OrderReviewActivity;
import com.mirotra.customer.core.store.network.dtos.ReviewNotificationPayload;

import java.util.Map;

public class OrderReviewPushNotification extends BasePushNotification {
    private static final String TYPE_NAME = "order_review";

    public OrderReviewPushNotification(Map data, Context context) {
        super(data, context);
    }

    @Override
    public int getNotificationId() {
        return 0;
    }

    @Override
    public String getTag() {
        return TYPE_NAME;
    }

    @Override
    public NotificationCompat.Builder buildNotification() {
        String payloadStr = (String) data.get(PAYLOAD_KEY);
        Logger.log(payloadStr);

        ReviewNotificationPayload payload = null;
        // Only JsonSyntaxException is caught; on it the payload stays null and the notification is
        // still built with empty order details.
        try {
            payload = JsonUtils.getGson().fromJson(payloadStr, ReviewNotificationPayload.class);
        } catch (JsonSyntaxException e) {
            Logger.log(payloadStr);
            Logger.logException(e);
        }

        String title = StringResources.getString(R.string.order_review_title);
        // String.valueOf turns the order number into text, and a missing payload or number becomes
        // an empty string, so the formatted text still renders.
        String orderNumber = payload != null && payload.orderNumber != null ? String.valueOf(payload.orderNumber) : "";
        String text = StringResources.getFormattedString(R.string.order_review_text, orderNumber);

        Intent reviewIntent = new Intent(context, OrderReviewActivity.class);
        // A missing id is sent as an empty string rather than left out of the intent.
        String orderId = payload != null && payload.orderId != null ? payload.orderId : "";
        reviewIntent.putExtra("order_id", orderId);
        reviewIntent.putExtra("is_editable", true);

        // From the S release on, a pending intent must declare its mutability, so FLAG_MUTABLE is
        // used there. Earlier releases use FLAG_ONE_SHOT, so the intent fires at most once.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.getActivity(context, RequestCodes.ORDER_REVIEW, reviewIntent, PendingIntent.FLAG_MUTABLE)
                : PendingIntent.getActivity(context, RequestCodes.ORDER_REVIEW, reviewIntent, PendingIntent.FLAG_ONE_SHOT);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Posts on channel chid with maximum priority, the default notification sound and public
        // visibility; auto-cancel removes the notification once it is tapped.
        return new NotificationCompat.Builder(context, "chid")
                .setSmallIcon(Application.getAppComponent().themeResId())
                .setColor(context.getResources().getColor(R.color.primary))
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setTicker(text)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(sound)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)
                ;
    }
}
