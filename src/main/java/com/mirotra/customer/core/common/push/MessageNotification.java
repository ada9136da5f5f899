/*
 * Builds a system notification from the JSON "payload" string of the push data and chooses where a
 * tap leads. When the payload has an event id, the tap opens MessageActivity in a fresh task, and
 * the event id and title are handed over through the shared KeyValueStore rather than intent
 * extras. Without an event id, the tap opens MainActivity on the messages drawer section. As in
 * MainScreenNotification, the title and text fill the heading, ticker and expanded body.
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
import com.mirotra.customer.core.common.misc.KeyValueStore;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.messages.activities.MessageActivity;
import com.mirotra.customer.core.order.push.payloads.SimpleNotificationPayload;

import java.util.Map;

public class MessageNotification extends BasePushNotification {

    private static final String TYPE_NAME = "simple";

    public MessageNotification(Map data, Context context) {
        super(data, context);
    }

    @Override
    public NotificationCompat.Builder buildNotification() {
        String payloadJson = (String) data.get("payload");

        Logger.log(payloadJson);

        SimpleNotificationPayload payload = JsonUtils.getGson().fromJson(payloadJson, SimpleNotificationPayload.class);

        Intent intent;

        if (payload.eventId != null) {
            intent = new Intent(context, MessageActivity.class);

            // The values are stored when the notification is built, before any tap, and
            // MessageActivity is not given them through the intent.
            KeyValueStore keyValueStore = KeyValueStore.KeyValueStoreHolder.getInstance();
            keyValueStore.put("extra_event_id", payload.eventId);
            keyValueStore.put("extra_event_title", payload.title);

            // CLEAR_TASK, used together with NEW_TASK, clears any existing task for the activity
            // before it starts, so back from MessageActivity does not return to earlier screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("extra_show_profile", NavDrawerSection.MESSAGES.navDrawerId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // Both branches share this one request code, and FLAG_IMMUTABLE keeps the chosen flags and
        // extras fixed once the notification is shown.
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
