/*
 * Turns each item of a source stream into one DataWrapper holding the conversation list, ordered
 * newest first. For each item it subscribes to ObservableFilters.source wrapped by
 * ObservableFilters.retry. It sorts each emitted list with LastUpdateComparator, logs any error
 * using the error's text, and keeps only the first result. Work waits until subscription, and
 * flatMap merges the results for each item.
 */
package app.conversation;

import kotlin.collections.CollectionsKt;

import chatdata.DataWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import log.AppLogger;

public abstract class LastConversationKt {
    public static Unit logLastConversationError(String tag, Throwable error) {
        return getLastConversation$lambda$2(tag, error);
    }

    public static ObservableSource sortByLastUpdate(ArrayList conversations) {
        return getLastConversation$lambda$0(conversations);
    }

    public static final Observable getLastConversation(Observable source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Observable defer = Observable.defer(() -> getLastConversation$lambda$6(source,
                "Observable.getLastConversation()"));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource getLastConversation$lambda$6(Observable source,
            String $tag) {
        Intrinsics.checkNotNullParameter(source, "$this_getLastConversation");
        Intrinsics.checkNotNullParameter($tag, "$tag");
        Function1 function1 = o -> getLastConversation$lambda$4($tag, o);
        return source.flatMap(o -> getLastConversation$lambda$5(function1, o));
    }

    private static final ObservableSource getLastConversation$lambda$4(String $tag, Object it) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        Intrinsics.checkNotNullParameter(it, "it");
        Observable just = Observable.just(Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(just, "just(...)");
        // The TRUE value is only a trigger; the list handling below treats what the retried source
        // emits as an ArrayList of conversations.
        Observable retry = ObservableFilters.retry(ObservableFilters.source(just));
        final Function1 function1 = given -> sortByLastUpdate((ArrayList) given);
        Observable observableSorted = retry.flatMap(o -> getLastConversation$lambda$1(function1, o));
        final Function1 function12 = given -> logLastConversationError($tag, (Throwable) given);
        // doOnError logs the error before it reaches the caller, but the error is not replaced, so
        // a failure ends the stream; take(1) completes after the first sorted list.
        return observableSorted.doOnError(o -> getLastConversation$lambda$3(function12, o)).take(1L);
    }

    // Sorts the conversations newest first and wraps the result.
    private static final ObservableSource getLastConversation$lambda$0(ArrayList x) {
        Intrinsics.checkNotNullParameter(x, "x");
        // Lists of zero or one element are already in order, so sorting is skipped for them.
        // sortWith sorts in place, so the list that was passed in is reordered as well. Example:
        // lastUpdate values 5, 9, 7 become 9, 7, 5.
        if (x.size() > 1) {
            CollectionsKt.sortWith(x, new LastUpdateComparator());
        }
        // The wrapper holds the list that CollectionsKt.toList builds from x after sorting.
        return Observable.just(new DataWrapper(CollectionsKt.toList(x)));
    }

    private static final ObservableSource getLastConversation$lambda$1(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) tmp0.invoke(p0);
    }

    private static final Unit getLastConversation$lambda$2(String $tag, Throwable it) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        AppLogger.logError($tag, it.toString());
        return Unit.INSTANCE;
    }

    private static final void getLastConversation$lambda$3(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final ObservableSource getLastConversation$lambda$5(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) tmp0.invoke(p0);
    }
}
