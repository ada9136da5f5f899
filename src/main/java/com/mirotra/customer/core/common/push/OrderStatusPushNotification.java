/*
 * Builds the notification for either an order status change or an order refund, chosen by the type
 * passed in. The payload is parsed in the constructor and supplies the order id for the tag and
 * the deep link. It also supplies the status, payment status and reason shown in the text. Each
 * build hands the payload to PushDispatcher. Tapping opens the main screen on its history section,
 * with the order screen on top of it.
 */
package com.mirotra.customer.core.common.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.push.payloads.OrderStatusChangedPayload;

import java.util.Map;

/**
 * Push for changing the status
 */
public class OrderStatusPushNotification extends BasePushNotification {

    private final OrderStatusChangedPayload payload;
    private static final String TYPE_NAME = "order_status_changed";
    /**
     * Selects between the status-change and refund texts; the enum constant passes itself here.
     */
    private final PushNotificationType type;

    public OrderStatusPushNotification(Map data, Context context, PushNotificationType type) {
        super(data, context);

        String payloadStr = (String) data.get(PAYLOAD_KEY);
        Logger.log(payloadStr);
        // Parsed eagerly with no catch, so malformed JSON fails construction; getTag and
        // buildNotification read the payload's fields directly.
        payload = JsonUtils.getGson().fromJson(payloadStr, OrderStatusChangedPayload.class);
        this.type = type;
    }

    @Override
    public int getNotificationId() {
        return 0;
    }

    @Override
    public String getTag() {
        // The tag includes the order id, so pushes for different orders get different tags. For
        // example, order id abc gives order_status_changedabc, while a repeat push for the same
        // order shares that tag.
        return TYPE_NAME + payload.orderId;
    }

    @Override
    public NotificationCompat.Builder buildNotification() {
        Intent orderIntent = ActivityNavigator.buildOrderIntent(context, payload.orderId, null, payload.orderNumber, true, false, null, false);

        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.putExtra("extra_show_profile", NavDrawerSection.HISTORY.navDrawerId);
        // CLEAR_TOP removes activities above an existing main screen instead of stacking a second
        // one.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Both intents go into one back stack; the request code is the order's own (its tag), so
        // each order's notification keeps the pending intent that opens that order.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? TaskStackBuilder.create(context)
                .addNextIntent(mainIntent)
                .addNextIntent(orderIntent)
                .getPendingIntent(getTag().hashCode(), PendingIntent.FLAG_MUTABLE)
                : TaskStackBuilder.create(context)
                .addNextIntent(mainIntent)
                .addNextIntent(orderIntent)
                .getPendingIntent(getTag().hashCode(), PendingIntent.FLAG_ONE_SHOT);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // For a type other than the two handled below, all three strings stay null.
        String notificationTitle = null;
        String notificationText = null;
        String notificationTextExpanded = null;
        if (type == PushNotificationType.ORDER_STATUS_CHANGED) {
            OrderDto.OrderStatuses orderStatus = payload.status;
            // The title format takes the localized status name and the reason, each replaced by an
            // empty string when absent; the two text formats carry only the order number.
            notificationTitle = String.format(context.getString(R.string.order_status_changed_title),
                    orderStatus != null ? context.getString(orderStatus.getNameRes()) : "",
                    !TextUtils.isEmpty(payload.reason) ? payload.reason : "");
            notificationText = String.format(context.getString(R.string.order_status_changed_text), payload.orderNumber);
            notificationTextExpanded = String.format(context.getString(R.string.order_status_changed_text_expanded), payload.orderNumber);
        } else if (type == PushNotificationType.ORDER_REFUND) {
            // A refund uses the payment status name where a status change uses the order status.
            OrderDto.PaymentStatus paymentStatus = payload.payStatus;
            notificationTitle = String.format(context.getString(R.string.order_refund_title),
                    paymentStatus != null ? context.getString(paymentStatus.nameRes) : "",
                    !TextUtils.isEmpty(payload.reason) ? payload.reason : "");
            notificationText = String.format(context.getString(R.string.order_refund_text), payload.orderNumber);
            notificationTextExpanded = String.format(context.getString(R.string.order_refund_text_expanded), payload.orderNumber);
        }

        // Called on every build, for both types, before the builder is returned.
        PushDispatcher.getInstance().notifyOrderStatusChanged(payload);

        // The order-number text is set as the title, the status line fills the body and the big
        // text, and the expanded order-number text goes to the ticker.
        return new NotificationCompat.Builder(context, "chid")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationTitle))
                .setSmallIcon(Application.getAppComponent().themeResId())
                .setColor(context.getResources().getColor(R.color.primary))
                .setContentTitle(notificationText)
                .setContentText(notificationTitle)
                .setTicker(notificationTextExpanded)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(sound)
                .setShowWhen(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent);
    }
}
