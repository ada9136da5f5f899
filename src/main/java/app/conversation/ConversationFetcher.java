package app.conversation;

import api.ApiClient;

import app.chat.cache.AccountSession;

import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.reactivex.Observable;

import java.util.ArrayList;

public abstract class ConversationFetcher {
    /** For each item of the source, the user's conversations from the chat server, kept in the session. */
    public static final Observable<ArrayList<DataConversation>> loadConversations(Observable<?> source) {
        // With flatMap, fetches for successive items may overlap, and answers are kept in the
        // order they arrive.
        return source.flatMap(it -> ApiClient.getInstance().api.getConversations()).map(response -> {
            // An error ends the stream and leaves the session as it was.
            if (response.getMeta().getError() != null) {
                throw new Exception("Error load conversations: " + response.getMeta().getError());
            }
            AccountSession.Companion.getInstance().setConversations(response.getData());
            return response.getData();
        });
    }

    /** Each conversation id of the source, fetched from the chat server and kept in the session. */
    public static final Observable<DataConversation> fetchById(Observable<String> ids) {
        return ids.flatMap(id -> ApiClient.getInstance().api.getConversation(id)).map(response -> {
            // The check is on missing data, not on the error field. An answer with both data and
            // an error is stored.
            if (response.getData() == null) {
                throw new Exception("Error get conversation: " + response.getMeta().getError());
            }
            // addConversation fires newConversations only for ids the session did not hold.
            AccountSession.Companion.getInstance().addConversation(response.getData());
            return response.getData();
        });
    }
}
