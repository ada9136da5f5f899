/*
 * Builds a system notification from the JSON string under the "payload" key of the push data. The
 * payload's title and text fill the heading, ticker, short text and expanded big-text body.
 * Tapping the notification opens MainActivity with the messages drawer section passed in the
 * extra_show_profile extra, and the notification clears itself on tap. getTag and
 * getNotificationId return fixed values.
 */
package com.mirotra.customer.core.common.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.order.push.payloads.SimpleNotificationPayload;

import java.util.Map;

public class MainScreenNotification extends BasePushNotification {

    private static final String TYPE_NAME = "simple";

    public MainScreenNotification(Map data, Context context) {
        super(data, context);
    }

    @Override
    public NotificationCompat.Builder buildNotification() {
        // The push data must hold the payload as a JSON string under "payload"; a value of any
        // other type fails this cast.
        String payloadJson = (String) data.get("payload");

        Logger.log(payloadJson);

        SimpleNotificationPayload payload = JsonUtils.getGson().fromJson(payloadJson, SimpleNotificationPayload.class);


        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_show_profile", NavDrawerSection.MESSAGES.navDrawerId);
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task, so it
        // comes to the front with this intent instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // MessageNotification uses the same fixed request code; FLAG_IMMUTABLE keeps the extras
        // set above from being changed by whoever fires the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, RequestCodes.PUSH_REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        return new NotificationCompat.Builder(context, "chid")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(payload.text))
                .setSmallIcon(Application.getAppComponent().themeResId())
                .setColor(context.getResources().getColor(R.color.accent))
                .setContentTitle(payload.title)
                .setContentText(payload.text)
                .setTicker(payload.title)
                .setAutoCancel(true)
                .setPriority(2)
                .setSound(defaultSoundUri)
                .setVisibility(1)
                .setContentIntent(pendingIntent);
    }

    @Override
    public int getNotificationId() {
        return 0;
    }

    @Override
    public String getTag() {
        return TYPE_NAME;
    }
}
