package com.mirotra.customer.core.common.network.misc;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Class for converting the date from and to the true statement for the API
 */
public class JsonDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * Method deserialize JSOn  to date
     */
    @Override
    public synchronized Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Throws if the element is a JSON null, an array or an object.
        return CustomerFormatHelper.parseFlexibleDate(json.getAsString());
    }

    /**
     * method for serializing the date to JSOn
     */
    @Override
    public synchronized JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // src is passed straight through; Gson does not call serializers for null values by
        // default.
        return new JsonPrimitive(CustomerFormatHelper.formatIsoDateTime(src));
    }
}
