/*
 * Keeps one shared, in-memory set of chat conversations keyed by id, in first-insertion order, and
 * publishes every change as Rx streams. The methods that touch the map are synchronized on the
 * instance. Each change pushes a fresh list copy to the list stream and the changed conversation
 * to the change stream, and addConversation also signals conversations whose id was unseen. The
 * open conversation's id is a plain field set by callers and is not tied to the map.
 */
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
    /**
     * Every caller reaches the same instance through Companion.getInstance(), which is created
     * when the nested class is first loaded.
     */
    public static final ConversationCacheCompanion Companion = new ConversationCacheCompanion();

    public static final class ConversationCacheCompanion {
        private static final AccountSession INSTANCE = new AccountSession();

        public AccountSession getInstance() {
            return INSTANCE;
        }
    }

    /**
     * A LinkedHashMap keeps the order in which ids were first put, and putting an existing id
     * replaces its value in the old position.
     */
    private final Map<String, DataConversation> conversations = new LinkedHashMap<>();
    /**
     * A BehaviorSubject replays the latest list to each new subscriber, whereas the PublishSubject
     * streams reach only the subscribers present at the change.
     */
    private final BehaviorSubject<ArrayList<DataConversation>> conversationsStream = BehaviorSubject.create();
    private final PublishSubject<DataConversation> conversationChanges = PublishSubject.create();
    private String currentConversationId;

    public synchronized DataConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized ArrayList<DataConversation> getConversations() {
        // Returns a copy, so changing the returned list does not change the map.
        return new ArrayList<>(conversations.values());
    }

    /** Replaces the cached list with the one the server answered. */
    public synchronized void setConversations(ArrayList<DataConversation> loaded) {
        // Clearing first drops conversations that are missing from the server's answer; if an id
        // repeats in the list, the later entry is kept.
        conversations.clear();
        for (DataConversation conversation : loaded) {
            conversations.put(conversation.getId(), conversation);
        }
        conversationsStream.onNext(getConversations());
    }

    public synchronized void addConversation(DataConversation conversation) {
        // The check comes before put, because after it the id is always present.
        boolean isNew = !conversations.containsKey(conversation.getId());
        conversations.put(conversation.getId(), conversation);
        if (isNew) {
            newConversations.onNext(conversation);
        }
        conversationsStream.onNext(getConversations());
        conversationChanges.onNext(conversation);
    }

    /**
     * Stores under the given id rather than conversation.getId(), and notifies both streams even
     * when nothing changed.
     */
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

    private final PublishSubject<DataConversation> newConversations = PublishSubject.create();

    /** The conversations added that the session did not hold before. */
    public Observable<DataConversation> getNewConversations() {
        return newConversations;
    }

    /** The id of the conversation updated last, or null without any. */
    public synchronized String getLastConversationId() {
        ArrayList<DataConversation> list = getConversations();
        if (list.isEmpty()) {
            return null;
        }
        // Sorts the copy and leaves the map's order untouched; the answer is whichever
        // conversation LastUpdateComparator puts first.
        list.sort(new app.conversation.LastUpdateComparator());
        return list.get(0).getId();
    }

    /** The conversation open on screen. */
    public String getActiveConversationId() {
        return getCurrentConversationId();
    }

    /** Empties the conversation (its last part gone), as when its only message expired. */
    public synchronized void resetConversation(String id) {
        DataConversation conversation = conversations.get(id);
        if (conversation != null) {
            // The cached object is changed in place, so anyone holding that same object sees the
            // change before the streams fire.
            conversation.setPartLast(null);
            conversation.setPartsCount(0);
            conversation.setUnreadPartsCount(0);
            replaceConversation(id, conversation);
        }
    }

    public synchronized void markConversationRead(String id) {
        DataConversation conversation = conversations.get(id);
        if (conversation != null) {
            conversation.setUnreadPartsCount(0);
            replaceConversation(id, conversation);
        }
    }
}
