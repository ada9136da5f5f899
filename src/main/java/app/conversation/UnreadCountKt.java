/*
 * Emits, as a single item, the session's last conversation id; the id is read once when
 * getUnreadCount is called, not at subscription, and the source is only checked for null.
 */
package app.conversation;

import app.chat.cache.AccountSession;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public abstract class UnreadCountKt {
    public static final Observable getUnreadCount(Observable source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Observable strJust = Observable.just(AccountSession.Companion.getInstance().getLastConversationId());
        Intrinsics.checkNotNullExpressionValue(strJust, "just(...)");
        return strJust;
    }
}
