/*
 * Replaces each item of a source stream with the session's stream of newly created conversations,
 * waiting until subscription. The source item's value is ignored and only starts a subscription.
 * Because flatMap merges the results, n source items mean n concurrent subscriptions to the same
 * new-conversation stream.
 */
package app.conversation;

import app.chat.cache.AccountSession;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class CreateConversationKt {
    public static final Observable createConversation(Observable source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Observable defer = Observable.defer(() -> createConversation$lambda$2(source));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource createConversation$lambda$2(final Observable source) {
        Intrinsics.checkNotNullParameter(source, "$this_onCreateConversation");
        final Function1 function1 = o -> createConversation$lambda$0(o);
        return source.flatMap(o -> createConversation$lambda$1(function1, o));
    }

    private static final ObservableSource createConversation$lambda$0(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Beyond the non-null check, the item plays no part; everything emitted comes from the
        // session.
        return AccountSession.Companion.getInstance().getNewConversations();
    }

    private static final ObservableSource createConversation$lambda$1(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) tmp0.invoke(p0);
    }
}
