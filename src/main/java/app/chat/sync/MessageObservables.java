package app.chat.sync;

import api.ApiClient;

import app.chat.cache.ChatStorage;

import io.jaldafen.android.lib.network.responses.messages.MessageData;
import io.reactivex.Observable;

public abstract class MessageObservables {
    /**
     * Sends the text of each message to the chat server under its random id; the server's copy takes the place of
     * the local one. A refusal ends the stream with an error.
     */
    public static final Observable<MessageData> sendTextMessage(Observable<MessageData> source) {
        // The random id is preferred and the id is the fallback. The server's copy carries this
        // key, which addMessageReplacingOptimistic matches the local copy by.
        return source.flatMap(message -> ApiClient.getInstance().api.sendMessage(message.getConversation(), message.getBody(),
                message.getRandomId() != null ? message.getRandomId() : message.getId())).map(response -> {
            // An error ends the stream, and nothing is stored for that message.
            if (response.getMeta().getError() != null) {
                throw new Exception("Error send message: " + response.getMeta().getError());
            }
            // The copy is stored before messageSent, so subscribers of the sent stream already
            // find it in the storage.
            ChatStorage.Companion.getInstance().addMessageReplacingOptimistic(response.getData());
            ChatStorage.Companion.getInstance().messageSent(response.getData());
            return response.getData();
        });
    }
}
