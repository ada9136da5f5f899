/*
 * For each source emission, reloads the conversation list and folds a new message into its
 * conversation in the account session. It then stores the message in the chat storage and emits
 * it. addNewMessage defers the chain, and the per-item step takes only the first conversation
 * list. It runs the cache update as a side effect, logs errors under a fixed tag and maps the list
 * to the message. When the conversation is missing from the list, it is fetched from the API in a
 * detached subscription and added to the session when it arrives.
 */
package app.chat.sync;

import kotlin.Unit;

import app.chat.cache.AccountSession;
import app.chat.cache.ChatStorage;
import app.conversation.ConversationFetcher;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.jaldafen.android.lib.network.responses.conversation.ConversationResponse;
import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.jaldafen.android.lib.network.responses.messages.MessageData;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Iterator;

import api.ApiClient;

import log.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public abstract class NewMessageRx {

    public static final Observable addNewMessage(Observable source, MessageData message) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Observable defer = Observable.defer(() -> addNewMessage$lambda$0(source, message, "Observable.addNewMessage()"));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource addNewMessage$lambda$0(Observable source, MessageData $message, String $tag) {
        Intrinsics.checkNotNullParameter(source, "$this_addNewMessage");
        Intrinsics.checkNotNullParameter($message, "$message");
        Intrinsics.checkNotNullParameter($tag, "$tag");
        // The emitted item is only null-checked; its value plays no part in the result.
        return source.flatMap(it -> addNewMessage$lambda$0$lambda$1($message, $tag, it));
    }

    private static final ObservableSource addNewMessage$lambda$0$lambda$1(MessageData $message, String $tag, Object it) {
        Intrinsics.checkNotNullParameter($message, "$message");
        Intrinsics.checkNotNullParameter($tag, "$tag");
        Intrinsics.checkNotNullParameter(it, "it");
        Observable<Boolean> both = Observable.just(true);
        Intrinsics.checkNotNullExpressionValue(both, "just(...)");
        // The fetcher is fed a single true, and take(1) keeps only the first conversation list it
        // emits.
        Observable observableTake = ConversationFetcher.loadConversations(both).take(1);
        return observableTake
                .doOnNext(conversations -> addNewMessage$lambda$0$lambda$1$lambda$5$lambda$3($message, (ArrayList) conversations))
                .doOnError(error -> addNewMessage$lambda$0$lambda$1$lambda$5$lambda$4($tag, (Throwable) error))
                .flatMap(conversations -> addNewMessage$lambda$0$lambda$1$lambda$6($message, (ArrayList) conversations));
    }

    private static final Unit addNewMessage$lambda$0$lambda$1$lambda$5$lambda$3(MessageData $message, ArrayList it) {
        Intrinsics.checkNotNullParameter($message, "$message");
        Intrinsics.checkNotNull(it);
        // A linear search for the first non-null conversation whose id equals the message's
        // conversation. next is reset to null when the iterator runs out, so a missing
        // conversation yields null.
        Iterator iterator = it.iterator();
        Object next;
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            DataConversation conversation = (DataConversation) next;
            if (conversation != null && Intrinsics.areEqual(conversation.getId(), $message.getConversation())) {
                break;
            }
        }
        DataConversation dataConversation = (DataConversation) next;
        if (dataConversation != null) {
            // Skipped when the conversation's last part already is this message
            if (dataConversation.getPartLast() == null
                    || !Intrinsics.areEqual(dataConversation.getPartLast().getId(), $message.getId())
                    && !Intrinsics.areEqual(dataConversation.getPartLast().getId(), $message.getRandomId())
                    && !Intrinsics.areEqual(dataConversation.getPartLast().getRandomId(), $message.getId())
                    && !Intrinsics.areEqual(dataConversation.getPartLast().getRandomId(), $message.getRandomId())) {
                AccountSession.ConversationCacheCompanion conversationCacheCompanion = AccountSession.Companion;
                // Unread parts rise only when the conversation is not the one currently open: 3
                // stays 3 if it is open, otherwise it becomes 4. The parts count always rises by
                // one.
                dataConversation.setUnreadPartsCount(Intrinsics.areEqual(conversationCacheCompanion.getInstance().getCurrentConversationId(), dataConversation.getId()) ? dataConversation.getUnreadPartsCount() : Integer.valueOf(dataConversation.getUnreadPartsCount() + 1));
                dataConversation.setPartsCount(Integer.valueOf(dataConversation.getPartsCount() + 1));
                dataConversation.setLastUpdate($message.getCreated());
                dataConversation.setLastAdmin($message.getMessageFrom());
                // The raw JSON is kept in step with the fields above. The message's source JSON
                // must be non-null, because toString is called on it. The sender must serialize to
                // a JSON object, or getAsJsonObject throws.
                JsonObject sourceJsonData = dataConversation.getSourceJsonData();
                if (sourceJsonData != null) {
                    sourceJsonData.remove("part_last");
                    String sourceData = $message.getSourceJsonData().toString();
                    Intrinsics.checkNotNullExpressionValue(sourceData, "toString(...)");
                    sourceJsonData.add("part_last", new JsonParser().parse(sourceData).getAsJsonObject());
                    sourceJsonData.remove("last_admin");
                    String adminData = new Gson().toJson($message.getMessageFrom());
                    sourceJsonData.add("last_admin", new JsonParser().parse(adminData).getAsJsonObject());
                    dataConversation.setSourceJsonData(sourceJsonData);
                }
                // The updated conversation replaces the cached entry under the message's
                // conversation id.
                conversationCacheCompanion.getInstance().replaceConversation($message.getConversation(), dataConversation);
            }
        } else {
            // The fetch runs detached and its errors are swallowed; the message is stored below
            // without waiting for it.
            ApiClient.getInstance().api.getConversation($message.getConversation())
                    .doOnNext(response -> addNewMessage$lambda$0$lambda$1$lambda$5$lambda$3$lambda$2((ConversationResponse) response))
                    .doOnError(error -> addNewMessage$lambda$0$lambda$1$lambda$5$lambda$3$lambda$4((Throwable) error))
                    .subscribe(response -> { }, error -> { });
        }
        // This runs in both branches, including when the last-part check skipped the counter
        // update.
        ChatStorage.Companion.getInstance().addMessageReplacingOptimistic($message);
        return Unit.INSTANCE;
    }

    private static final Unit addNewMessage$lambda$0$lambda$1$lambda$5$lambda$3$lambda$2(ConversationResponse response) {
        DataConversation it = response.getData();
        // Only a returned conversation that has an id is added to the session.
        if (it != null && it.getId() != null) {
            AccountSession.Companion.getInstance().addConversation(it);
        }
        return Unit.INSTANCE;
    }

    private static final Unit addNewMessage$lambda$0$lambda$1$lambda$5$lambda$3$lambda$4(Throwable it) {
        return Unit.INSTANCE;
    }

    /**
     * Logs the error, which still propagates to the subscriber.
     */
    private static final Unit addNewMessage$lambda$0$lambda$1$lambda$5$lambda$4(String $tag, Throwable it) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        AppLogger.logError($tag, it.toString());
        return Unit.INSTANCE;
    }

    private static final ObservableSource addNewMessage$lambda$0$lambda$1$lambda$6(MessageData $message, ArrayList it) {
        Intrinsics.checkNotNullParameter($message, "$message");
        Intrinsics.checkNotNullParameter(it, "it");
        // Emits the original message rather than the list; with take(1) above, that is at most one
        // per source item.
        return Observable.just($message);
    }
}
