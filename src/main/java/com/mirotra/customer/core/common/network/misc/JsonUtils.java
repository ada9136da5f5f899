/*
 * Holds the one shared Gson, set up with the custom date, string, error-extras, week-period,
 * floor-plan and promo-type handling. It exposes thin wrappers around it, so callers parse and
 * write JSON with the same rules.
 */
package com.mirotra.customer.core.common.network.misc;

import adapters.StringTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.errors.BaseErrorExtrasDto;
import com.mirotra.customer.core.common.serialization.CumulativePromoTypeDeserializer;
import com.mirotra.customer.core.common.serialization.WeekPeriodGsonFactory;
import com.mirotra.customer.core.homescreen.network.dto.CumulativePromoType;

import java.lang.reflect.Type;
import java.util.Date;

public class JsonUtils {
    /**
     * registerTypeAdapter binds to the exact declared type only, while the two factories decide
     * for themselves which types they handle.
     */
    private static Gson gson =
            new GsonBuilder()
                    .registerTypeAdapter(Date.class, new JsonDateAdapter())
                    .registerTypeAdapter(String.class, new StringTypeAdapter())
                    .registerTypeAdapter(BaseErrorExtrasDto.class, new ErrorExtrasDeserializer())
                    .registerTypeAdapterFactory(new WeekPeriodGsonFactory())
                    .registerTypeAdapterFactory(new JsonFloorPlanAdapter())
                    .registerTypeAdapter(CumulativePromoType.class, new CumulativePromoTypeDeserializer())
                    .create();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * The Type overloads keep generic parameters, such as a list's element type, which a Class
     * argument loses to erasure.
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object obj, Type type) {
        return gson.toJson(obj, type);
    }

    public static <T> T fromJsonSafe(String json, Class<T> classOfT) {
        try {
            return fromJson(json, classOfT);
        } catch (Exception ex) {
            // Any exception, not only a parse error, is logged and turned into null, so a null
            // result cannot be told apart from the JSON literal null.
            Logger.logException(ex);
            return null;
        }
    }

    public static Gson getGson() {
        return gson;
    }

}
