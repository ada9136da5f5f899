/*
 * Turns each item of a source stream into a live feed of updates for one conversation.
 * assignedConversation waits until subscription, then flatMaps every source item into the
 * session's conversation-change stream. That stream is filtered by matchesConversationId, so only
 * updates whose non-null id equals the requested id pass. Because flatMap merges the inner
 * streams, two source items give two parallel subscriptions, and each matching change is emitted
 * twice.
 */
package app.conversation;

import app.chat.cache.AccountSession;

import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AssignedConversationKt {
    /**
     * Returns true only when the conversation has an id and that id equals conversationId, so a
     * conversation with a null id never matches.
     */
    public static boolean matchesConversationId(String conversationId, DataConversation conversation) {
        return assignedConversation$lambda$0(conversationId, conversation);
    }

    public static final Observable assignedConversation(Observable source, String conversationId) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        // Deferring builds the flatMap chain afresh for each subscriber, so AccountSession is not
        // touched until something subscribes.
        Observable defer = Observable.defer(() -> assignedConversation$lambda$4(source, conversationId));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource assignedConversation$lambda$4(final Observable source, final String conversationId) {
        Intrinsics.checkNotNullParameter(source, "$this_assignedConversation");
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        final Function1 function1 = o -> assignedConversation$lambda$2(conversationId, o);
        return source.flatMap(o -> assignedConversation$lambda$3(function1, o));
    }

    private static final ObservableSource assignedConversation$lambda$2(final String conversationId, Object it) {
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        Intrinsics.checkNotNullParameter(it, "it");
        // The session's change stream is looked up anew for every source item; the item only
        // triggers this step and its value is otherwise unused.
        Observable conversationChanges = AccountSession.Companion.getInstance().getConversationChanges();
        final Function1 function1 = given -> matchesConversationId(conversationId, (DataConversation) given);
        return conversationChanges.filter(o -> assignedConversation$lambda$1(function1, o));
    }

    private static final boolean assignedConversation$lambda$0(String conversationId, DataConversation it) {
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        Intrinsics.checkNotNullParameter(it, "it");
        // Example: with conversationId "c7", a change carrying id "c7" passes, while a change with
        // id "c8" or a null id is dropped.
        return it.getId() != null && Intrinsics.areEqual(it.getId(), conversationId);
    }

    private static final boolean assignedConversation$lambda$1(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Boolean) tmp0.invoke(p0);
    }

    private static final ObservableSource assignedConversation$lambda$3(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) tmp0.invoke(p0);
    }
}
