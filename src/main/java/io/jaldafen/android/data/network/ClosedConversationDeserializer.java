/*
 * Turns a closed-conversation event into a `ClosedConversationResponse`, reusing the shared
 * message parser for the common fields. It then reads the optional `conversation_closed` flag. For
 * every attachment that has no status yet, it calls the file downloader and marks the attachment
 * "loaded".
 */
package io.jaldafen.android.data.network;

import api.ApiClient;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import io.jaldafen.android.data.network.wss_responses.ClosedConversationResponse;
import io.jaldafen.android.lib.network.responses.messages.Attachment;
import io.jaldafen.android.lib.network.responses.messages.MessageData;

import java.lang.reflect.Type;
import java.util.ArrayList;

import parsers.MessageDataParser;

import json.util.JsonFieldUtils;

public class ClosedConversationDeserializer implements JsonDeserializer<ClosedConversationResponse> {
    @Override
    public ClosedConversationResponse deserialize(
            JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        MessageData messageData = MessageDataParser.parse(json);
        ClosedConversationResponse messageResponse = new ClosedConversationResponse(messageData);

        // If the field is absent, the flag keeps the default set by the response class.
        if(JsonFieldUtils.hasField(json, "conversation_closed")) {
            messageResponse.conversationClosed = json.getAsJsonObject().get("conversation_closed").getAsBoolean();
        }

        if(messageResponse.getAttachments() != null && !messageResponse.getAttachments().isEmpty()) {
            ArrayList<Attachment> newAttachments = new ArrayList<>();
            for (Attachment attachment : messageResponse.getAttachments()){
                // A null status marks an attachment that has not been handled yet. Its status
                // becomes "loaded" as soon as the download call returns.
                if(attachment.getStatus() == null){
                    ApiClient.getInstance().getComponent().getFileDownloader()
                            .download(attachment.getUrl());
                    attachment.setStatus("loaded");
                }
                // Every attachment is kept in its original order, whether or not it was
                // downloaded. The rebuilt list then replaces the old one.
                newAttachments.add(attachment);
            }
            messageResponse.setAttachments(newAttachments);
        }
        return messageResponse;
    }
}
