/*
 * Lists the ids of stored chat messages in one conversation, scanning every message ChatStorage
 * holds and keeping storage order.
 */
package ids;

import app.chat.cache.ChatStorage;

import io.jaldafen.android.lib.network.responses.messages.MessageData;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the messages kept in ChatStorage, by conversation.
 */
public abstract class MessageIdIndex {

    public static final List<String> getMessageIds(String conversationId) {
        List<String> ids = new ArrayList<>();
        for (MessageData message : ChatStorage.Companion.getInstance().getMessages()) {
            // conversationId must not be null; a message whose conversation is null simply does
            // not match.
            if (conversationId.equals(message.getConversation())) {
                ids.add(message.getId());
            }
        }
        return ids;
    }
}
