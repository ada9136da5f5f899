/*
 * Builds a `TypingResponse` for an admin typing event. It gives the event a synthetic id from the
 * current clock and type `typing_admin`, writing both into the response and into the incoming JSON
 * object. It also reads the optional `duration` and `admin`, copies the admin object under `from`,
 * and stores an `org.json` copy of the changed JSON as source data.
 */
package io.jaldafen.android.data.network;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.jaldafen.android.data.network.wss_responses.TypingResponse;
import io.jaldafen.android.lib.models.Admin;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import json.util.JsonFieldUtils;

public class TypingEventDeserializer implements JsonDeserializer<TypingResponse> {
    @Override
    public TypingResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        TypingResponse typingResponse = new TypingResponse();

        if(JsonFieldUtils.hasField(json, "conversation")) {
            typingResponse.setConversation(json.getAsJsonObject().get("conversation").getAsString());
        }

        // The id is the current time in milliseconds as text, so a clock of 123456 ms gives
        // "123456". Two events parsed in the same millisecond get the same id.
        String randomId = String.valueOf(System.currentTimeMillis());
        JsonObject obj = json.getAsJsonObject();
        // These writes change the caller's JSON tree, which is later stored as the source data.
        obj.addProperty("id", randomId);
        obj.addProperty("type", "typing_admin");

        typingResponse.setId(randomId);
        typingResponse.setRandomId(randomId);
        typingResponse.setType("typing_admin");

        if(json.getAsJsonObject().has("duration")) {
            typingResponse.setDuration(json.getAsJsonObject().get("duration").getAsInt());
        }

        if(json.getAsJsonObject().has("admin")){
            // An `admin` value that is not an object is ignored, leaving the sender unset.
            if(json.getAsJsonObject().get("admin").isJsonObject()) {
                Admin admin = new Admin();
                JsonObject adminJson = json.getAsJsonObject().get("admin").getAsJsonObject();

                if (JsonFieldUtils.hasObjectField(adminJson, "id")) {
                    admin.setId(adminJson.get("id").getAsString());
                }
                if (JsonFieldUtils.hasObjectField(adminJson, "name")) {
                    admin.setName(adminJson.get("name").getAsString());
                }
                if (JsonFieldUtils.hasObjectField(adminJson, "type")) {
                    admin.setType(adminJson.get("type").getAsString());
                }
                if (JsonFieldUtils.hasObjectField(adminJson, "avatar")) {
                    admin.setAvatar(adminJson.get("avatar").getAsString());
                }
                // The same admin JSON object is attached under `from`, so the stored source data
                // names the sender the same way other messages do.
                obj.add("from", adminJson);
                typingResponse.setMessageFrom(admin);
            }
        }

        try {
            // Gson serialises the changed object to a string, which `org.json` then parses. If
            // that fails, the stack trace is printed and the source data is left unset.
            typingResponse.setSourceJsonData(new JSONObject(new Gson().toJson(obj)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return typingResponse;
    }
}
