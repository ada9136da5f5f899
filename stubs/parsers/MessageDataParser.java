// Stand-in for the chat SDK's message parser (the SDK is not served): a message of the chat's JSON, with that JSON
// kept as its source data.
package parsers;

import com.google.gson.Gson;

import io.jaldafen.android.lib.network.responses.messages.MessageData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.JsonElement;

public final class MessageDataParser {
    private MessageDataParser() {
    }

    public static MessageData parse(JsonElement json) {
        MessageData message = new Gson().fromJson(json, MessageData.class);
        try {
            message.setSourceJsonData(new JSONObject(json.toString()));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a message: " + json, e);
        }
        return message;
    }
}
