package app.conversation;

import app.chat.cache.AccountSession;

import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.reactivex.Observable;

import java.util.ArrayList;

public abstract class ObservableFilters {
    /** For each item of the source, the conversations cached in the session. */
    public static final Observable<ArrayList<DataConversation>> source(Observable<?> source) {
        return source.map(it -> AccountSession.Companion.getInstance().getConversations());
    }
}
