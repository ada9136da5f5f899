/*
 * Converts WeekTimePeriod between JSON offsets in seconds (secondsInWeekFrom, secondsInWeekTo) and
 * ISO date-time fields (startDate, endDate). Reading adds RequestCodes.WEEK_START_EPOCH_SECONDS to
 * each offset to get epoch seconds, so an offset of 3600 becomes one hour after that anchor.
 * Writing subtracts the anchor again. Both hooks edit the JSON object in place.
 */
package com.mirotra.customer.core.common.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.network.misc.CustomizedTypeAdapterFactory;
import com.mirotra.customer.core.store.network.dtos.WeekTimePeriod;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class WeekPeriodGsonFactory extends CustomizedTypeAdapterFactory<WeekTimePeriod> {

    public WeekPeriodGsonFactory() {
        super(WeekTimePeriod.class);
    }

    @Override
    protected void onReadJson(JsonElement jsonElement) {

        if (jsonElement != null && !jsonElement.isJsonNull()) {
            JsonObject element = jsonElement.getAsJsonObject();

            // Both offset keys must exist: a missing one makes get return null and getAsLong
            // throw. Each raw key is removed once its date has been added.
            long startSecondsInWeek = element.get("secondsInWeekFrom").getAsLong();
            element.add("startDate", new JsonPrimitive(CustomerFormatHelper.formatIsoDateTime(
                new Date(TimeUnit.SECONDS.toMillis(startSecondsInWeek + RequestCodes.WEEK_START_EPOCH_SECONDS)))));
            element.remove("secondsInWeekFrom");

            long endSecondsInWeek = element.get("secondsInWeekTo").getAsLong();
            element.add("endDate", new JsonPrimitive(CustomerFormatHelper.formatIsoDateTime(
                new Date(TimeUnit.SECONDS.toMillis(endSecondsInWeek + RequestCodes.WEEK_START_EPOCH_SECONDS)))));
            element.remove("secondsInWeekTo");
        }
    }

    @Override
    protected void onWriteJson(WeekTimePeriod from, JsonElement to) {
        if (from != null) {

            to.getAsJsonObject().remove("startDate");
            to.getAsJsonObject().remove("endDate");
            // Both dates must be non-null. Milliseconds are truncated to whole seconds, so 10500
            // ms past the anchor is written as 10.
            to.getAsJsonObject().add("secondsInWeekFrom", new JsonPrimitive(TimeUnit.MILLISECONDS.toSeconds(from.startDate.getTime()) - RequestCodes.WEEK_START_EPOCH_SECONDS));
            to.getAsJsonObject().add("secondsInWeekTo", new JsonPrimitive(TimeUnit.MILLISECONDS.toSeconds(from.endDate.getTime()) - RequestCodes.WEEK_START_EPOCH_SECONDS));
        }
    }
}
