/*
 * Gson-mapped body of a plain notification push: an event id plus a title and text.
 */
package com.mirotra.customer.core.order.push.payloads;

import com.google.gson.annotations.SerializedName;

public class SimpleNotificationPayload {

    @SerializedName("eventId") public String eventId;
    @SerializedName("title") public String title;
    @SerializedName("text") public String text;
}
