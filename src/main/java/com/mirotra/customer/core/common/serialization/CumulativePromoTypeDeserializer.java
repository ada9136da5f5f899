/*
 * Gson deserializer for CumulativePromoType: it reads the JSON value with getAsInt and passes the
 * number to CumulativePromoType.fromValue, so what an unknown number maps to is decided there.
 */
package com.mirotra.customer.core.common.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mirotra.customer.core.homescreen.network.dto.CumulativePromoType;

import java.lang.reflect.Type;

public class CumulativePromoTypeDeserializer implements JsonDeserializer<CumulativePromoType> {
    @Override
    public CumulativePromoType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return CumulativePromoType.fromValue(json.getAsInt());
    }
}
