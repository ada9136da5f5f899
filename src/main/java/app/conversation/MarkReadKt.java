/*
 * Marks conversations as read on the server and, when the server answers with status 200, mirrors
 * that in the session cache. markConversationAsRead takes DataWrappers and passes through any
 * wrapper without a conversation or an id. For the rest it calls readConversation and re-emits the
 * same wrapper. markConversationAsReadById does the same for bare id strings and re-emits the id,
 * but its logged errors still travel downstream. Both wait until subscription, turn each source
 * item into its own call through flatMap, and log under one shared tag.
 */
package app.conversation;

import api.ApiClient;

import app.chat.cache.AccountSession;

import chatdata.DataWrapper;

import io.jaldafen.android.lib.network.responses.base.NetworkResponse;
import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import log.AppLogger;

public abstract class MarkReadKt {
    private static final void markConversationAsRead$lambda$3(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final NetworkResponse markConversationAsRead$lambda$4(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return null;
    }

    private static final NetworkResponse markConversationAsRead$lambda$5(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (NetworkResponse) tmp0.invoke(p0);
    }

    private static final ObservableSource markConversationAsRead$lambda$6(DataWrapper $it, NetworkResponse response) {
        Intrinsics.checkNotNullParameter($it, "$it");
        Intrinsics.checkNotNullParameter(response, "response");
        // The response is only checked for null and otherwise ignored; every response re-emits the
        // original wrapper unchanged, so downstream sees the input and not the server reply.
        return Observable.just($it);
    }

    private static final ObservableSource markConversationAsRead$lambda$7(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) tmp0.invoke(p0);
    }

    private static final ObservableSource markConversationAsRead$lambda$9(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) tmp0.invoke(p0);
    }

    /**
     * Expects a source of conversation id strings; the cast in readConversationById fails on an
     * item of any other type.
     */
    public static final Observable markConversationAsReadById(Observable source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Observable defer = Observable.defer(() -> markConversationAsReadById$lambda$8(source,
                "Observable.markConversationAsRead()"));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource markConversationAsReadById$lambda$8(Observable source,
            String $tag) {
        Intrinsics.checkNotNullParameter(source, "$this_markConversationAsReadById");
        Intrinsics.checkNotNullParameter($tag, "$tag");
        final Function1 function1 = given -> readConversationById($tag, (String) given);
        return source.flatMap(o -> markConversationAsReadById$lambda$7(function1, o));
    }

    private static final ObservableSource markConversationAsReadById$lambda$6(String $tag, final String conversationId) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        // One request is made per id, and each emitted response runs through the steps below in
        // order.
        Observable observableV = ApiClient.getInstance().api.readConversation(conversationId);
        final Function1 function1 = given -> handleReadResponse(conversationId, (NetworkResponse) given);
        // The cache is updated in doOnNext, before the id is re-emitted, so subscribers see the
        // session already marked when they receive the id.
        Observable observableDoOnNext = observableV.doOnNext(o -> markConversationAsReadById$lambda$1(function1, o));
        final Function1 function12 = given -> logReadByIdError($tag, (Throwable) given);
        // Errors are logged here but not replaced, so a failed request ends the whole returned
        // stream through flatMap.
        Observable observableDoOnError = observableDoOnNext.doOnError(o -> markConversationAsReadById$lambda$3(function12, o));
        final Function1 function13 = given -> emitConversationId(conversationId, (NetworkResponse) given);
        return observableDoOnError.flatMap(o -> markConversationAsReadById$lambda$5(function13, o));
    }

    private static final Unit markConversationAsReadById$lambda$0(String conversationId, NetworkResponse postResponse) {
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        // Only an exact 200 status marks the conversation read locally; any other status, such as
        // 204, leaves the session unchanged.
        if (postResponse.getStatus() == 200) {
            AccountSession.Companion.getInstance().markConversationRead(conversationId);
        }
        return Unit.INSTANCE;
    }

    private static final void markConversationAsReadById$lambda$1(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final Unit markConversationAsReadById$lambda$2(String $tag, Throwable er) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        AppLogger.logThrowable($tag, er);
        return Unit.INSTANCE;
    }

    private static final void markConversationAsReadById$lambda$3(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final ObservableSource markConversationAsReadById$lambda$4(String conversationId, NetworkResponse response) {
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        Intrinsics.checkNotNullParameter(response, "response");
        // The id is emitted once per response whatever its status, so a reply with status 500
        // still yields the id.
        return Observable.just(conversationId);
    }

    private static final ObservableSource markConversationAsReadById$lambda$5(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) tmp0.invoke(p0);
    }

    private static final ObservableSource markConversationAsReadById$lambda$7(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) tmp0.invoke(p0);
    }

    public static ObservableSource emitConversationId(String conversationId, NetworkResponse response) {
        return markConversationAsReadById$lambda$4(conversationId, response);
    }

    public static ObservableSource readConversationById(String tag, String conversationId) {
        return markConversationAsReadById$lambda$6(tag, conversationId);
    }

    public static Unit handleReadResponse(String conversationId, NetworkResponse response) {
        return markConversationAsReadById$lambda$0(conversationId, response);
    }

    public static Unit logReadByIdError(String tag, Throwable error) {
        return markConversationAsReadById$lambda$2(tag, error);
    }

    public static ObservableSource emitConversation(DataWrapper wrapper, NetworkResponse response) {
        return markConversationAsRead$lambda$6(wrapper, response);
    }

    public static NetworkResponse emptyResponse(Throwable error) {
        return markConversationAsRead$lambda$4(error);
    }

    public static Unit handleConversationReadResponse(DataConversation conversation, NetworkResponse response) {
        return markConversationAsRead$lambda$0(conversation, response);
    }

    /**
     * Entry point that markConversationAsRead calls for each source item; the item must be a
     * DataWrapper.
     */
    public static ObservableSource markWrappedConversation(String tag, DataWrapper wrapper) {
        return markConversationAsRead$lambda$8(tag, wrapper);
    }

    public static Unit logReadError(String tag, Throwable error) {
        return markConversationAsRead$lambda$2(tag, error);
    }

    public static final Observable markConversationAsRead(Observable source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Observable defer = Observable.defer(() -> markConversationAsRead$lambda$10(source,
                "Observable.markConversationAsRead()"));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource markConversationAsRead$lambda$10(Observable source,
            String $tag) {
        Intrinsics.checkNotNullParameter(source, "$this_markConversationAsRead");
        Intrinsics.checkNotNullParameter($tag, "$tag");
        final Function1 function1 = given -> markWrappedConversation($tag, (DataWrapper) given);
        return source.flatMap(o -> markConversationAsRead$lambda$9(function1, o));
    }

    private static final ObservableSource markConversationAsRead$lambda$8(final String $tag, final DataWrapper it) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        Intrinsics.checkNotNullParameter(it, "it");
        // A wrapper without data, such as the empty one getConversation produces when a lookup
        // fails, passes through without any network call.
        if (it.getData() == null) {
            return Observable.just(it);
        }
        final DataConversation dataConversation = (DataConversation) it.getData();
        // A conversation with no id cannot be named in the request, so it is also passed through
        // untouched.
        if (dataConversation.getId() == null) {
            return Observable.just(it);
        }
        Observable observableV = ApiClient.getInstance().api.readConversation(dataConversation.getId());
        final Function1 function1 = given -> handleConversationReadResponse(dataConversation, (NetworkResponse) given);
        // As in the id variant, the session is updated in doOnNext before the wrapper is
        // re-emitted.
        Observable observableDoOnNext = observableV.doOnNext(o -> markConversationAsRead$lambda$1(function1, o));
        final Function1 function12 = given -> logReadError($tag, (Throwable) given);
        Observable observableDoOnError = observableDoOnNext.doOnError(o -> markConversationAsRead$lambda$3(function12, o));
        final Function1 function13 = given -> emptyResponse((Throwable) given);
        // doOnError comes before onErrorReturn, so the original error is logged before
        // emptyResponse handles it.
        Observable observableOnErrorReturn = observableDoOnError.onErrorReturn(o -> markConversationAsRead$lambda$5(function13, o));
        final Function1 function14 = given -> emitConversation(it, (NetworkResponse) given);
        // Each response maps back to the input wrapper, so the stream keeps the same item type as
        // its input.
        return observableOnErrorReturn.flatMap(o -> markConversationAsRead$lambda$7(function14, o));
    }

    private static final Unit markConversationAsRead$lambda$0(DataConversation $conversation, NetworkResponse postResponse) {
        // Only status 200 updates the session; markConversationAsRead$lambda$8 has already checked
        // the id for null before the request, and the getId check here repeats that check.
        if (postResponse.getStatus() == 200) {
            AccountSession session = AccountSession.Companion.getInstance();
            String id = $conversation.getId();
            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
            session.markConversationRead(id);
        }
        return Unit.INSTANCE;
    }

    private static final void markConversationAsRead$lambda$1(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final Unit markConversationAsRead$lambda$2(String $tag, Throwable it) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        AppLogger.logThrowable($tag, it);
        return Unit.INSTANCE;
    }
}
