/*
 * Builds a `MessageResponse` from a message event by passing the whole JSON element to the shared
 * message parser.
 */
package io.jaldafen.android.data.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import io.jaldafen.android.data.network.wss_responses.MessageResponse;
import io.jaldafen.android.lib.network.responses.messages.MessageData;

import java.lang.reflect.Type;

import parsers.MessageDataParser;

public class MessageEventDeserializer implements JsonDeserializer<MessageResponse> {
    @Override
    public MessageResponse deserialize(
            JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // Unlike the closed-conversation path, no extra fields or attachments are examined here.
        MessageData messageData = MessageDataParser.parse(json);
        MessageResponse messageResponse = new MessageResponse(messageData);
        return messageResponse;
    }
}
