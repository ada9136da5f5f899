/*
 * Base for push handlers: each keeps the raw push data map and the context. Subclasses turn the
 * JSON string stored under the payload key into a notification builder.
 */
package com.mirotra.customer.core.common.push;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.Map;

public abstract class BasePushNotification {

    protected static final String PAYLOAD_KEY = "payload";

    protected final Map data;
    protected final Context context;

    public BasePushNotification(Map data, Context context) {
        this.data = data;
        this.context = context;
    }

    public abstract int getNotificationId();

    public abstract String getTag();

    public abstract NotificationCompat.Builder buildNotification();
}
