/*
 * Firebase messaging service that turns data pushes into system notifications and registers
 * refreshed tokens. onMessageReceived first hands debug pushes to DebugFlags and stops there.
 * Otherwise it parses the data's "type" value with the shared Gson into a PushNotificationType and
 * lets that type build a BasePushNotification from the whole data map. showNotification then posts
 * the result on the high-importance CHANNEL_ID channel. onNewToken sends a new token to the push
 * service only while an account is signed in.
 */
package com.mirotra.customer.core.common.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.push.BasePushNotification;
import com.mirotra.customer.core.common.push.PushNotificationType;

import config.DebugFlags;

public class PosFcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "PosFcmListenerService";
    public static final String CHANNEL_ID = "chid";

    private void showNotification(BasePushNotification pushNotification) {

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // 2131951873: string resource with the notification channel name
        NotificationChannel channelPush =
            new NotificationChannel(CHANNEL_ID, getString(2131951873), NotificationManager.IMPORTANCE_HIGH);

        // Runs for every push; for an existing channel ID the platform keeps the channel and the
        // user's settings for it.
        notificationManager.createNotificationChannel(channelPush);

        NotificationCompat.Builder notificationBuilder = pushNotification.buildNotification();
        // A type may build no notification; a null builder means nothing is posted.
        Notification notification = notificationBuilder != null ? notificationBuilder.build() : null;
        if (notification != null) {
            // A later push with the same tag and id replaces this one on screen.
            notificationManager.notify(pushNotification.getTag(), pushNotification.getNotificationId(), notification);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if(DebugFlags.isDebugPush(remoteMessage)) {
            DebugFlags.handleDebugPush(remoteMessage, this);
            return;
        }

        final String typeName = remoteMessage.getData().get("type");
        // A push without a "type" key gives a null string, which Gson turns into null, so it ends
        // in the log branch.
        PushNotificationType type = JsonUtils.getGson().fromJson(typeName, PushNotificationType.class);

        if (type != null) {
            BasePushNotification notification = type.createNotificationBuilder(remoteMessage.getData(), this);

            showNotification(notification);
        } else {
            Logger.logMessage("Received push with unsupported type " + typeName);
        }
    }

    @Override
    public void onNewToken(String s) {


        if (PosAccount.isLogged()) {

            if(!TextUtils.isEmpty(s)) {
                // The subscription is not kept and nothing retries: success and failure are only
                // logged.
                Application.getAppComponent().pushService().registerPushToken(s)
                    .subscribe(
                        r -> Logger.d(TAG, "push token register success"),
                        t -> {
                            Logger.d(TAG, "push token register failed");
                            Logger.logThrowable((Throwable) t);
                        });
            }
            else {
                Logger.logInfo(TAG, "push token is empty on login");
            }
        } else {
            Logger.logInfo(TAG, "user is logged out on push token refresh");
        }
    }
}
