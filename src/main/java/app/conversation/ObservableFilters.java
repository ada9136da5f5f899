package app.conversation;

import app.chat.cache.AccountSession;

import chatdata.DataWrapper;

import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.reactivex.Observable;

import java.util.ArrayList;

public abstract class ObservableFilters {
    /** For each item of the source, the conversations cached in the session. */
    public static final Observable<ArrayList<DataConversation>> source(Observable<?> source) {
        // This reads the cache without a request, giving a fresh copy for each item.
        return source.map(it -> AccountSession.Companion.getInstance().getConversations());
    }

    /** For each item of the trigger, the session's conversation with this id (a wrapper of null without one). */
    public static final Observable<DataWrapper<DataConversation>> filterByConversation(Observable<?> trigger, String conversationId) {
        // The wrapper lets a missing conversation pass, because RxJava streams cannot carry null.
        return trigger.map(it -> new DataWrapper<>(AccountSession.Companion.getInstance().getConversation(conversationId)));
    }

    /** The source, subscribed again after a failure, up to three times. */
    public static final <T> Observable<T> retry(Observable<T> source) {
        // retry(3) allows four attempts in all. The fourth error reaches the subscriber.
        return source.retry(3);
    }
}
