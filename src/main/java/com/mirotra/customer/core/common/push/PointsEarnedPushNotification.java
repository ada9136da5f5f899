/*
 * Builds the notification that tells the user how many points an order earned; tapping it opens
 * the main screen on its history section. The payload is parsed only when the notification is
 * built, and a malformed payload still yields a notification, with an empty body.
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
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.promo.network.dto.PointsEarnedNotificationPayload;

import java.util.Map;

/**
 * Push for points earned for order
 */
public class PointsEarnedPushNotification extends BasePushNotification {

    private static final String TYPE_NAME = "points_earned";

    public PointsEarnedPushNotification(Map data, Context context) {
        super(data, context);
    }

    @Override
    public int getNotificationId() {
        return 0;
    }

    @Override
    public String getTag() {
        // Every points push shares this one tag and id 0.
        return TYPE_NAME;
    }

    @Override
    public NotificationCompat.Builder buildNotification() {
        String payloadStr = (String) data.get(PAYLOAD_KEY);
        Logger.log(payloadStr);

        PointsEarnedNotificationPayload payload = null;
        try {
            // Only JsonSyntaxException is caught; the raw payload is logged again next to the
            // exception.
            payload = JsonUtils.getGson().fromJson(payloadStr, PointsEarnedNotificationPayload.class);
        } catch (JsonSyntaxException e) {
            Logger.log(payloadStr);
            Logger.logException(e);
        }

        // The count is formatted into the text resource, so 150 points gives that string with 150
        // in its place; with no payload the body is empty.
        String text = payload != null ? String.format(StringResources.getString(R.string.points_earned_text), payload.pointsEarned) : "";

        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.putExtra("extra_show_profile", NavDrawerSection.HISTORY.navDrawerId);
        // CLEAR_TOP brings an existing main screen forward and drops the activities above it,
        // instead of opening another one.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 3 identifies this push's pending intent. From the S release on, the flag
        // must state mutability, so FLAG_MUTABLE is used; earlier releases use FLAG_ONE_SHOT, so
        // the intent fires once.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.getActivity(context, 3, mainIntent, PendingIntent.FLAG_MUTABLE)
                : PendingIntent.getActivity(context, 3, mainIntent, PendingIntent.FLAG_ONE_SHOT);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        return new NotificationCompat.Builder(context, "chid")
                .setSmallIcon(Application.getAppComponent().themeResId())
                .setColor(context.getResources().getColor(R.color.primary))
                .setContentTitle(StringResources.getString(R.string.points_earned_title))
                .setContentText(text)
                .setTicker(text)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(sound)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)
                ;
    }
}
