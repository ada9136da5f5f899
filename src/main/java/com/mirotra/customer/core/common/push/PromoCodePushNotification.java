/*
 * Builds the notification that announces a new promo code; only the first code in the payload is
 * shown, with its validity in days when present. Tapping it opens the main screen on its messages
 * section. Parsing happens only when the notification is built, and a missing or malformed payload
 * leaves the body empty.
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

import com.google.gson.JsonSyntaxException;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.promo.network.dto.PromoCodeDto;
import com.mirotra.customer.core.promo.network.dto.PromoCodeNotificationPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Push with new promocode
 */
public class PromoCodePushNotification extends BasePushNotification {

    private static final String TYPE_NAME = "promocode";

    public PromoCodePushNotification(Map data, Context context) {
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

        PromoCodeNotificationPayload payload = null;
        try {
            // A JsonSyntaxException leaves the payload null; it is logged and the notification is
            // still built.
            payload = JsonUtils.getGson().fromJson(payloadStr, PromoCodeNotificationPayload.class);
        } catch (JsonSyntaxException e) {
            Logger.log(payloadStr);
            Logger.logException(e);
        }
        // A missing payload or code list becomes an empty list, so the checks below only need to
        // test for emptiness.
        List<PromoCodeDto> promoCodeDtoList = (payload != null && payload.promoCodes != null) ? payload.promoCodes : new ArrayList<PromoCodeDto>();

        String text = "";
        // The richer text is chosen only when the first code has validity days and a non-empty
        // code. For example, code SAVE10 with 7 days puts both values into
        // promocode_text_daysofvalidity.
        if (!CryptoUtils.isCollectionEmpty(promoCodeDtoList) && promoCodeDtoList.get(0).daysOfValidity != null && !TextUtils.isEmpty(promoCodeDtoList.get(0).promoCode) && promoCodeDtoList.get(0).daysOfValidity != null) {
                text = String.format(StringResources.getString(R.string.promocode_text_daysofvalidity), promoCodeDtoList.get(0).promoCode, promoCodeDtoList.get(0).daysOfValidity);
        } else if (!CryptoUtils.isCollectionEmpty(promoCodeDtoList) && promoCodeDtoList.get(0).promoCode != null) {
            text = String.format(StringResources.getString(R.string.promocode_text), promoCodeDtoList.get(0).promoCode);
        }

        Intent mainIntent = new Intent(context, MainActivity.class);
        // The extra selects the messages section of the navigation drawer.
        mainIntent.putExtra("extra_show_profile", NavDrawerSection.MESSAGES.navDrawerId);
        // CLEAR_TOP reuses an existing main screen and clears whatever sits above it.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The request code is this push's own (its tag), so the points push (request code 3) keeps its own intent.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.getActivity(context, getTag().hashCode(), mainIntent, PendingIntent.FLAG_MUTABLE)
                : PendingIntent.getActivity(context, getTag().hashCode(), mainIntent, PendingIntent.FLAG_ONE_SHOT);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The title is a fixed resource, and the chosen text fills both the body and the ticker.
        return new NotificationCompat.Builder(context, "chid")
                .setSmallIcon(Application.getAppComponent().themeResId())
                .setColor(context.getResources().getColor(R.color.primary))
                .setContentTitle(StringResources.getString(R.string.promocode_title))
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
