/*
 * Resolves a conversation id to a DataWrapper holding that conversation, or holding null when the
 * lookup fails. For each source item it first searches the list emitted by
 * ObservableFilters.source. On a miss it subscribes to the source again, loads conversations
 * through ConversationFetcher and searches those. On a second miss it fetches the single
 * conversation by id. Errors are logged under one fixed tag, the outer chains replace them with an
 * empty wrapper, and take(1) limits each lookup to its first result.
 */
package app.conversation;

import chatdata.DataWrapper;

import log.AppLogger;

import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public abstract class GetConversationKt {
    // Looks the conversation up in the cached list first.
    private static final ObservableSource getConversation$lambda$21(String conversationId, Observable source,
            String $tag, Object it) {
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        Intrinsics.checkNotNullParameter(source, "$this_getConversation");
        Intrinsics.checkNotNullParameter($tag, "$tag");
        Intrinsics.checkNotNullParameter(it, "it");
        // The TRUE value only triggers ObservableFilters.source; the cast below treats what that
        // source emits as an ArrayList of conversations.
        Observable just = Observable.just(Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(just, "just(...)");
        Observable cached = ObservableFilters.source(just);
        final Function1 function1 = given -> findInCachedConversations(conversationId, source, $tag,
                (ArrayList) given);
        // For each list emitted, findInCachedConversations either wraps a match or falls through
        // to the loading path.
        Observable observableFlatMap = cached.flatMap(o -> getConversation$lambda$18(function1, o));
        final Function1 function12 = given -> emptyCachedConversation((Throwable) given);
        // Any error from the cached search or the loading path becomes DataWrapper(null), and
        // take(1) then completes after the first wrapper, so each source item yields at most one
        // result.
        return observableFlatMap.onErrorReturn(o -> getConversation$lambda$20(function12, o)).take(1L);
    }

    private static final ObservableSource getConversation$lambda$17(String conversationId, Observable source,
            String $tag, ArrayList x) {
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        Intrinsics.checkNotNullParameter(source, "$this_getConversation");
        Intrinsics.checkNotNullParameter($tag, "$tag");
        Intrinsics.checkNotNullParameter(x, "x");
        // Linear search for the first conversation whose id is non-null and equal to
        // conversationId; entries with a null id are stepped over and do not end the search.
        Iterator iterator = x.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        DataConversation dataConversation;
        do {
            if (!iterator.hasNext()) {
                dataConversation = null;
                break;
            }
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            dataConversation = (DataConversation) next;
        } while (dataConversation.getId() == null || !Intrinsics.areEqual(dataConversation.getId(), conversationId));
        if (dataConversation != null) {
            return Observable.just(new DataWrapper(dataConversation));
        }
        // The fallback is deferred, so the source is subscribed to again only when this miss
        // branch is actually taken.
        return Observable.defer(() -> getConversation$lambda$16(source, $tag, conversationId));
    }

    private static final ObservableSource getConversation$lambda$16(Observable source, String $tag,
            String conversationId) {
        Intrinsics.checkNotNullParameter(source, "$this_getConversation");
        Intrinsics.checkNotNullParameter($tag, "$tag");
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        final Function1 function1 = o -> getConversation$lambda$14($tag, conversationId, o);
        // Each item of the resubscribed source starts its own load and search, and flatMap merges
        // the results.
        return source.flatMap(o -> getConversation$lambda$15(function1, o));
    }

    // Not cached: loads the conversations and looks again.
    private static final ObservableSource getConversation$lambda$14(String $tag, String conversationId, Object it) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        Intrinsics.checkNotNullParameter(it, "it");
        Observable just = Observable.just(Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(just, "just(...)");
        // loadConversations receives a single TRUE trigger; findInLoadedConversations treats its
        // emissions as ArrayLists of conversations.
        Observable loaded = ConversationFetcher.loadConversations(just);
        final Function1 function1 = given -> onConversationsLoadError($tag, (Throwable) given);
        // doOnError sits before take(1), so a load failure is logged under the tag before it
        // propagates; take(1) keeps only the first loaded list.
        Observable observableTake = loaded.doOnError(o -> getConversation$lambda$1(function1, o)).take(1L);
        final Function1 function12 = given -> findInLoadedConversations(conversationId, $tag, (ArrayList) given);
        Observable observableFlatMap = observableTake.flatMap(o -> getConversation$lambda$9(function12, o));
        final Function1 function13 = given -> onConversationLookupError($tag, (Throwable) given);
        // Logs any failure from the load, the search or the fetch together with its throwable;
        // onErrorReturn then replaces it with an empty wrapper, so the stream completes normally.
        Observable observableDoOnError = observableFlatMap.doOnError(o -> getConversation$lambda$11(function13, o));
        final Function1 function14 = given -> emptyConversationOnError((Throwable) given);
        return observableDoOnError.onErrorReturn(o -> getConversation$lambda$13(function14, o));
    }

    private static final Unit getConversation$lambda$0(String $tag, Throwable er) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        AppLogger.logError($tag, "");
        return Unit.INSTANCE;
    }

    private static final void getConversation$lambda$1(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final ObservableSource getConversation$lambda$8(String conversationId, String $tag, ArrayList conversations) {
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        Intrinsics.checkNotNullParameter($tag, "$tag");
        Intrinsics.checkNotNullParameter(conversations, "conversations");
        // The first pass keeps only conversations with a non-null id, so the second pass can
        // compare ids without a null check.
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = conversations.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((DataConversation) next).getId() != null) {
                arrayList.add(next);
            }
        }
        Iterator iterator2 = arrayList.iterator();
        Object match;
        do {
            if (!iterator2.hasNext()) {
                match = null;
                break;
            }
            match = iterator2.next();
        } while (!Intrinsics.areEqual(((DataConversation) match).getId(), conversationId));
        DataConversation dataConversation = (DataConversation) match;
        if (dataConversation != null) {
            return Observable.just(new DataWrapper(dataConversation));
        }
        Observable observableJust = Observable.just(conversationId);
        Intrinsics.checkNotNullExpressionValue(observableJust, "just(...)");
        // The id is in neither list, so the single conversation is fetched by id and only the
        // first emission of that fetch is kept.
        Observable fetched = ConversationFetcher.fetchById(observableJust);
        final Function1 function1 = given -> onConversationFetchError($tag, (Throwable) given);
        Observable observableTake = fetched.doOnError(o -> getConversation$lambda$3(function1, o)).take(1L);
        final Function1 function12 = given -> noConversation((Throwable) given);
        Observable observableOnErrorReturn = observableTake.onErrorReturn(o -> getConversation$lambda$5(function12, o));
        final Function1 function13 = given -> wrapConversation((DataConversation) given);
        // Each fetched conversation is wrapped in a DataWrapper, giving it the same shape as the
        // results of the branches that found it in a list.
        return observableOnErrorReturn.flatMap(o -> getConversation$lambda$7(function13, o));
    }

    private static final Unit getConversation$lambda$2(String $tag, Throwable er) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        AppLogger.logError($tag, "");
        return Unit.INSTANCE;
    }

    private static final void getConversation$lambda$3(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final DataConversation getConversation$lambda$4(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return null;
    }

    private static final DataConversation getConversation$lambda$5(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (DataConversation) tmp0.invoke(p0);
    }

    private static final ObservableSource getConversation$lambda$6(DataConversation it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Observable.just(new DataWrapper(it));
    }

    private static final ObservableSource getConversation$lambda$7(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) tmp0.invoke(p0);
    }

    private static final ObservableSource getConversation$lambda$9(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) tmp0.invoke(p0);
    }

    private static final Unit getConversation$lambda$10(String $tag, Throwable it) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        // Throws if the error is null before it is passed to the log.
        Intrinsics.checkNotNull(it);
        AppLogger.logThrowable($tag, it);
        return Unit.INSTANCE;
    }

    private static final void getConversation$lambda$11(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final DataWrapper getConversation$lambda$12(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // An empty wrapper lets the caller see that the lookup failed, instead of the stream
        // ending with an error.
        return new DataWrapper(null);
    }

    private static final DataWrapper getConversation$lambda$13(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (DataWrapper) tmp0.invoke(p0);
    }

    private static final ObservableSource getConversation$lambda$15(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) tmp0.invoke(p0);
    }

    private static final ObservableSource getConversation$lambda$18(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) tmp0.invoke(p0);
    }

    private static final DataWrapper getConversation$lambda$19(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // This empty wrapper covers errors that reach the outermost chain in
        // getConversation$lambda$21, including errors from the cached source itself.
        return new DataWrapper(null);
    }

    private static final DataWrapper getConversation$lambda$20(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (DataWrapper) tmp0.invoke(p0);
    }

    private static final ObservableSource getConversation$lambda$22(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) tmp0.invoke(p0);
    }

    public static Unit onConversationsLoadError(String tag, Throwable error) {
        return getConversation$lambda$0(tag, error);
    }

    /**
     * The outer source is passed along so that a miss can subscribe to it again for the loading
     * path.
     */
    public static ObservableSource findInCachedConversations(String conversationId, Observable observable, String tag,
            ArrayList conversations) {
        return getConversation$lambda$17(conversationId, observable, tag, conversations);
    }

    public static ObservableSource findInLoadedConversations(String conversationId, String tag, ArrayList conversations) {
        return getConversation$lambda$8(conversationId, tag, conversations);
    }

    public static Unit onConversationLookupError(String tag, Throwable error) {
        return getConversation$lambda$10(tag, error);
    }

    public static DataConversation noConversation(Throwable error) {
        return getConversation$lambda$4(error);
    }

    public static ObservableSource wrapConversation(DataConversation conversation) {
        return getConversation$lambda$6(conversation);
    }

    public static DataWrapper emptyConversationOnError(Throwable error) {
        return getConversation$lambda$12(error);
    }

    public static Unit onConversationFetchError(String tag, Throwable error) {
        return getConversation$lambda$2(tag, error);
    }

    public static DataWrapper emptyCachedConversation(Throwable error) {
        return getConversation$lambda$19(error);
    }

    public static final Observable getConversation(Observable source, String conversationId) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        // The tag is fixed here and threaded through every step, so all log lines from one lookup
        // share it.
        Observable defer = Observable.defer(() -> getConversation$lambda$23(source, conversationId,
                "Observable.getConversation(conversationId)"));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource getConversation$lambda$23(Observable source, String conversationId,
            String $tag) {
        Intrinsics.checkNotNullParameter(source, "$this_getConversation");
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        Intrinsics.checkNotNullParameter($tag, "$tag");
        final Function1 function1 = o -> getConversation$lambda$21(conversationId, source, $tag, o);
        // Every source item starts an independent lookup, and flatMap merges their results, so
        // results may arrive in a different order from the items.
        return source.flatMap(o -> getConversation$lambda$22(function1, o));
    }
}
