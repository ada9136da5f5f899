/*
 * Turns each item emitted by the source into a subscription to the chat storage's message-sent
 * stream, and nothing runs until subscription. onAddBatch defers to the first lambda, which
 * flatMaps every source item through the second. The item's value is ignored, and each emission
 * opens one more inner subscription whose events are merged into the output.
 */
package app.chat.sync;

import app.chat.cache.ChatStorage;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.internal.Intrinsics;

public abstract class BatchMessages {

    public static final Observable onAddBatch(Observable source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Observable defer = Observable.defer(() -> onAddBatch$lambda$0(source));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource onAddBatch$lambda$0(Observable source) {
        Intrinsics.checkNotNullParameter(source, "$this_onAddBatch");
        return source.flatMap(it -> onAddBatch$lambda$0$lambda$1(it));
    }

    private static final ObservableSource onAddBatch$lambda$0$lambda$1(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ChatStorage.Companion.getInstance().getMessageSentStream();
    }
}
