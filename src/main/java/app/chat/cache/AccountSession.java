package app.chat.cache;

import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user's chat conversations in memory, keyed by id, with the conversation that is open.
 */
public final class AccountSession {
    public static final ConversationCacheCompanion Companion = new ConversationCacheCompanion();

    public static final class ConversationCacheCompanion {
        private static final AccountSession INSTANCE = new AccountSession();

        public AccountSession getInstance() {
            return INSTANCE;
        }
    }

    private final Map<String, DataConversation> conversations = new LinkedHashMap<>();
    private final BehaviorSubject<ArrayList<DataConversation>> conversationsStream = BehaviorSubject.create();
    private final PublishSubject<DataConversation> conversationChanges = PublishSubject.create();
    private String currentConversationId;

    public synchronized DataConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized ArrayList<DataConversation> getConversations() {
        return new ArrayList<>(conversations.values());
    }

    /** Replaces the cached list with the one the server answered. */
    public synchronized void setConversations(ArrayList<DataConversation> loaded) {
        conversations.clear();
        for (DataConversation conversation : loaded) {
            conversations.put(conversation.getId(), conversation);
        }
        conversationsStream.onNext(getConversations());
    }

    public synchronized void addConversation(DataConversation conversation) {
        conversations.put(conversation.getId(), conversation);
        conversationsStream.onNext(getConversations());
        conversationChanges.onNext(conversation);
    }

    public synchronized void replaceConversation(String id, DataConversation conversation) {
        conversations.put(id, conversation);
        conversationsStream.onNext(getConversations());
        conversationChanges.onNext(conversation);
    }

    public synchronized void updateConversation(String id, DataConversation conversation) {
        replaceConversation(id, conversation);
    }

    public Observable<ArrayList<DataConversation>> observeConversations() {
        return conversationsStream;
    }

    public Observable<DataConversation> getConversationChanges() {
        return conversationChanges;
    }

    public String getCurrentConversationId() {
        return currentConversationId;
    }

    public void setCurrentConversationId(String currentConversationId) {
        this.currentConversationId = currentConversationId;
    }
}
