package app.chat.cache;

import chatdata.DataWrapper;

import io.jaldafen.android.lib.network.responses.messages.MessageData;
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The chat's messages in memory, in the order they were added, with streams of what changes.
 */
public final class ChatStorage {
    /**
     * The one instance for the process, reached through Companion.getInstance().
     */
    public static final MessageStoreCompanion Companion = new MessageStoreCompanion();

    public static final class MessageStoreCompanion {
        private static final ChatStorage INSTANCE = new ChatStorage();

        public ChatStorage getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Lookups by id scan this list, so their cost grows with the number of messages stored.
     */
    private final List<MessageData> messages = new ArrayList<>();
    /**
     * New subscribers get the latest ids at once. Nothing is emitted before the first change.
     */
    private final BehaviorSubject<ArrayList<String>> messagesStream = BehaviorSubject.create();
    private final PublishSubject<ArrayList<MessageData>> addedStream = PublishSubject.create();
    private final PublishSubject<MessageData> sentStream = PublishSubject.create();
    /**
     * A set, so an id that arrives unread more than once is kept only once.
     */
    private final Set<String> unreadIds = new LinkedHashSet<>();
    private final PublishSubject<DataWrapper<MessageData>> updatedStream = PublishSubject.create();
    private final PublishSubject<DataWrapper<MessageData>> removedStream = PublishSubject.create();
    private MessageData pendingMessage;
    private MessagesResponse messagesResponse;
    private String messagesAfter = "";

    /** Adds the message, or replaces the stored one with the same id. */
    public synchronized void addMessage(MessageData message) {
        // A replaced message keeps its position in the list.
        int index = indexOf(message.getId());
        if (index >= 0) {
            messages.set(index, message);
        } else {
            messages.add(message);
        }
        // The ids stream updates before the added stream fires.
        publish();
        added(java.util.Collections.singletonList(message));
    }

    /** Adds a message from the server in place of the local copy that was sent under its id or random id. */
    public synchronized void addMessageReplacingOptimistic(MessageData message) {
        for (int i = 0; i < messages.size(); i++) {
            MessageData stored = messages.get(i);
            // Because && binds tighter than ||, the null check applies to the third test only. A
            // local copy matches when it is stored under the server's id, when it is stored under
            // the server's random id, or when the two random ids are equal.
            if (same(stored.getId(), message.getId()) || same(stored.getId(), message.getRandomId())
                    || same(stored.getRandomId(), message.getRandomId()) && message.getRandomId() != null) {
                // Only the first match is replaced, and it keeps its position.
                messages.set(i, message);
                publish();
                added(java.util.Collections.singletonList(message));
                return;
            }
        }
        // No local copy matched, so the message is stored as a new one.
        addMessage(message);
    }

    /** Adds a page of messages; with replace set, they take the place of all stored ones. */
    public synchronized void addMessages(List<MessageData> page, boolean replace) {
        if (replace) {
            // Clearing first means that, with replace set, an empty page leaves no messages.
            messages.clear();
        }
        for (MessageData message : page) {
            // This lookup also finds earlier messages of the same page, so for a repeated id the
            // later copy wins.
            int index = indexOf(message.getId());
            if (index >= 0) {
                messages.set(index, message);
            } else {
                messages.add(message);
            }
        }
        publish();
        added(page);
    }

    /** Kotlin default-argument bridge: bit 2 of mask leaves replace at its default, false. */
    public static void addMessagesDefault(ChatStorage storage, List<MessageData> page, boolean replace, int mask, Object marker) {
        // Bit 0 stands for page and bit 1 for replace. A mask of 2 forces replace to false
        // whatever was passed.
        if ((mask & 2) != 0) {
            replace = false;
        }
        storage.addMessages(page, replace);
    }

    /** Stores a changed message: replaces the one with its id, or adds it. */
    public synchronized void saveMessage(MessageData message) {
        // updatedStream fires even for a message that was new. The added stream and unread ids are
        // updated as well.
        addMessage(message);
        updatedStream.onNext(new DataWrapper<>(message));
    }

    public synchronized void updateMessage(MessageData message) {
        int index = indexOf(message.getId());
        // An unknown id stores nothing and emits nothing, unlike saveMessage.
        if (index >= 0) {
            messages.set(index, message);
            publish();
            updatedStream.onNext(new DataWrapper<>(message));
        }
    }

    public synchronized void removeMessage(MessageData message) {
        removeMessageById(message.getId());
    }

    /**
     * Only the first message with the id is removed, and an unknown id does nothing. Unread ids
     * are left as they are; deleteMessage clears them.
     */
    public synchronized void removeMessageById(String id) {
        Iterator<MessageData> it = messages.iterator();
        while (it.hasNext()) {
            MessageData message = it.next();
            if (same(message.getId(), id)) {
                it.remove();
                publish();
                removedStream.onNext(new DataWrapper<>(message));
                return;
            }
        }
    }

    public synchronized ArrayList<MessageData> getMessages() {
        return new ArrayList<>(messages);
    }

    /** The ids of the stored messages, each time they change. */
    public Observable<ArrayList<String>> observeMessages() {
        return messagesStream;
    }

    public Observable<DataWrapper<MessageData>> observeUpdatedMessage() {
        return updatedStream;
    }

    public Observable<DataWrapper<MessageData>> observeRemovedMessage() {
        return removedStream;
    }

    public MessageData getPendingMessage() {
        return pendingMessage;
    }

    public void setPendingMessage(MessageData pendingMessage) {
        this.pendingMessage = pendingMessage;
    }

    public MessagesResponse getMessagesResponse() {
        return messagesResponse;
    }

    public void setMessagesResponse(MessagesResponse messagesResponse) {
        this.messagesResponse = messagesResponse;
    }

    public String getMessagesAfter() {
        return messagesAfter;
    }

    public void setMessagesAfter(String messagesAfter) {
        this.messagesAfter = messagesAfter;
    }

    private int indexOf(String id) {
        for (int i = 0; i < messages.size(); i++) {
            if (same(messages.get(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean same(String a, String b) {
        // A null id never matches, not even another null. So a message with a null id is always
        // appended, never replaced.
        return a != null && a.equals(b);
    }

    private void publish() {
        ArrayList<String> ids = new ArrayList<>();
        for (MessageData message : messages) {
            // The ids come in stored order and may include null.
            ids.add(message.getId());
        }
        messagesStream.onNext(ids);
    }

    /** Tells of messages added (a page, or one), and keeps the ids of those the user has not read. */
    private void added(List<MessageData> page) {
        for (MessageData message : page) {
            // A null read flag does not count as unread. Messages already in the set stay there
            // even when later copies are read.
            if (Boolean.FALSE.equals(message.getRead())) {
                unreadIds.add(message.getId());
            }
        }
        // The page is copied, so later changes to the caller's list do not reach subscribers.
        addedStream.onNext(new ArrayList<>(page));
    }

    /** The messages added to the conversations, a page (or one message) at a time. */
    public Observable<ArrayList<MessageData>> observeConversations() {
        return addedStream;
    }

    /** The server's copies of messages the user sent. */
    public Observable<MessageData> getMessageSentStream() {
        return sentStream;
    }

    /** Tells that the server has kept a message the user sent (its copy). */
    public void messageSent(MessageData message) {
        sentStream.onNext(message);
    }

    /** The stored messages, as a messages answer. */
    public Observable<MessagesResponse> loadMessages() {
        // The snapshot is taken at each subscription, not when this method is called.
        return Observable.fromCallable(() -> {
            MessagesResponse response = new MessagesResponse();
            response.setData(getMessages());
            return response;
        });
    }

    /** Keeps a fetched page of a conversation's messages (its earlier ones removed by the caller) and the answer. */
    public synchronized void storeMessages(MessagesResponse response) {
        setMessagesResponse(response);
        // Null data counts as an empty page, which still publishes and fires the added stream. The
        // messages are merged, not replaced.
        addMessages(response.getData() != null ? response.getData() : new ArrayList<>(), false);
    }

    /** The paging cursor, under the name the first fetch stores it by (read back by getMessagesAfter). */
    public void setNextAfter(String nextAfter) {
        setMessagesAfter(nextAfter);
    }

    /**
     * The same bridge under the name Kotlin callers link to.
     */
    public static void addMessages$default(ChatStorage storage, List<MessageData> page, boolean replace, int mask, Object marker) {
        addMessagesDefault(storage, page, replace, mask, marker);
    }

    public synchronized void deleteMessage(String id) {
        // The id is dropped from the unread set before the message is removed, because
        // removeMessageById leaves that set alone.
        unreadIds.remove(id);
        removeMessageById(id);
    }

    public synchronized void removeUnread(String id) {
        unreadIds.remove(id);
    }

    /**
     * Called before a message's expiry timer is set. The timers are not held here: each, when it fires, checks that
     * the message is still stored (observeMessages), so there is nothing to cancel.
     */
    public void cancelExpiration(String id) {
    }
}
