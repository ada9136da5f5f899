/*
 * Picks the concrete error-extras class from the numeric extrasType field and maps the same JSON
 * into that class. It returns null when the field is absent or names a type it does not handle.
 */
package com.mirotra.customer.core.common.network.misc;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mirotra.customer.core.common.network.errors.BaseErrorExtrasDto;
import com.mirotra.customer.core.order.network.dtos.OrderItemErrorExtrasDto;
import com.mirotra.customer.core.order.network.dtos.OrderModifierErrorExtrasDto;

import java.lang.reflect.Type;

public class ErrorExtrasDeserializer implements JsonDeserializer<BaseErrorExtrasDto> {


    @Override
    public BaseErrorExtrasDto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The element must be a JSON object; Gson's getAsJsonObject throws for anything else.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement extras_type = jsonObject.get("extrasType");
        if (extras_type == null) {
            return null;
        } else {
            BaseErrorExtrasDto.ExtrasType type = BaseErrorExtrasDto.ExtrasType.fromRawValue(extras_type.getAsInt());
            if (type==BaseErrorExtrasDto.ExtrasType.INVENTORY_ORDER_ITEM) {
                // The context maps the concrete class, which has no adapter of its own registered
                // in JsonUtils, so this deserializer is not entered again.
                return context.deserialize(json, OrderItemErrorExtrasDto.class);
            } else if (type==BaseErrorExtrasDto.ExtrasType.INVENTORY_ORDER_MODIFIER) {
                return context.deserialize(json, OrderModifierErrorExtrasDto.class);
            }
        }
       return null;
    }
}
