/*
 * For each item of a source observable, loads the stored messages from ChatStorage and emits a
 * DataWrapper holding the first message whose id equals messageId. The wrapper holds null when no
 * message matches or the list is null. getMessage defers building the chain for each subscriber,
 * and the source item only triggers a load. Storage errors are logged at debug and at error level
 * and still reach the subscriber. fetchMessage only forwards to getMessage.
 */
package app.chat.sync;

import chatdata.DataWrapper;

import io.jaldafen.android.lib.network.responses.messages.MessageData;
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import log.AppLogger;

import app.chat.cache.ChatStorage;

public abstract class MessageLoader {

    public static final Observable getMessage(
           Observable observable, String messageId
    ) {
        Observable observableWrap = Observable.defer(
                () -> fetchMessageChain(observable, "Observable.getMessages() ", messageId)
        );
        return observableWrap;
    }

    private static ObservableSource fetchMessageChain(Observable source, final String tag, final String messageId) {
        // Every source item starts a fresh load from storage, so two items give two lookups and
        // two emitted wrappers.
        return source.flatMap(t -> requestMessages(tag, messageId, t));
    }

    private static ObservableSource requestMessages(
            final String tag,
            final String messageId,
            Object it
    ) {
        Observable processMessages = ChatStorage.Companion.getInstance().loadMessages();
        Function1 logRequestError = new Function1<Throwable, Unit>() {
            public final Unit invoke(Throwable id) {
                // Logs the failure at debug level under the fixed tag; logError below logs the
                // same failure again at error level.
                AppLogger.debug(tag, "id = " + id);
                return Unit.INSTANCE;
            }
        };

        Observable doOnErrorProcess = processMessages.doOnError(t -> logRequestError.invoke(t));
        // first message with the requested id, or null
        Function1 findMessage = new Function1<MessagesResponse, DataWrapper>() {
            public final DataWrapper invoke(MessagesResponse x) {
                Iterable list = x.getData();
                Object obj = null;
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        MessageData next = (MessageData) iterator.next();
                        // areEqual treats two nulls as equal, so a null messageId matches the
                        // first message whose id is null.
                        if (Intrinsics.areEqual(next.getId(), messageId)) {
                            obj = next;
                            break;
                        }
                    }
                    obj = (MessageData) obj;
                }

                // The result is always wrapped because an RxJava 2 map cannot emit null, and "no
                // match" must still reach the subscriber.
                return new DataWrapper(obj);
            }
        };

        Observable mapMessagesRes = doOnErrorProcess.map(t -> (DataWrapper) findMessage.invoke(t));

        Function1 logError = new Function1<Throwable, Unit>() {
            public final Unit invoke(Throwable t) {
                AppLogger.logError(tag, "ERROR: " + t);
                return Unit.INSTANCE;
            }
        };
        return mapMessagesRes.doOnError(t -> logError.invoke(t));
    }

    /** The stored message with this id, under the name the auto-reply update calls it by. */
    public static final Observable fetchMessage(Observable observable, String messageId) {
        return getMessage(observable, messageId);
    }
}
