/*
 * Operators that, for each emitted id, change a message in the shared chat storage or on the
 * server and then pass a value along. Every public method wraps its work in Observable.defer and
 * flatMaps the source through a per-item step, so nothing runs before subscription and the step
 * repeats for every emission. Most steps change a MessageData taken from a DataWrapper, or given
 * directly, and then call the storage's updateMessage before emitting the id again.
 * updateAutoReplay instead sends the replied flag to the API and emits whether the status was 200.
 * updateAutoReplayLoading reads the message through MessageLoader in a detached subscription.
 */
package app.chat.sync;

import kotlin.Unit;

import app.chat.cache.ChatStorage;

import com.google.gson.JsonObject;

import io.jaldafen.android.lib.network.responses.base.NetworkResponse;
import io.jaldafen.android.lib.network.responses.messages.MessageData;
import io.jaldafen.android.lib.network.responses.messages.MessageMetaData;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Locale;

import api.ApiClient;

import log.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import chatdata.DataWrapper;

public abstract class MessageUpdates {

    public static final Observable updateMessage(Observable source, DataWrapper message) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Observable defer = Observable.defer(() -> updateMessage$lambda$10(source, message));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource updateMessage$lambda$10(Observable source, DataWrapper $message) {
        Intrinsics.checkNotNullParameter(source, "$this_updateMessage");
        Intrinsics.checkNotNullParameter($message, "$message");
        // The source emits conversation ids, and each one is written into the same wrapped
        // message.
        return source.flatMap(conversationId -> updateMessage$lambda$10$lambda$9($message, (String) conversationId));
    }

    private static final ObservableSource updateMessage$lambda$10$lambda$9(DataWrapper $message, String conversationId) {
        Intrinsics.checkNotNullParameter($message, "$message");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        // With null data the storage is untouched, but the id is still passed on.
        MessageData messageData = (MessageData) $message.getData();
        if (messageData != null) {
            // The wrapper's own MessageData is changed in place, so the caller's object sees the
            // new conversation too.
            messageData.setConversation(conversationId);
            ChatStorage.Companion.getInstance().updateMessage(messageData);
        }
        return Observable.just(conversationId);
    }

    public static final Observable updateAutoReplay(Observable source, String messageId, boolean replied) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Observable defer = Observable.defer(() -> updateAutoReplay$lambda$12(source, replied));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource updateAutoReplay$lambda$12(Observable source, boolean $replied) {
        Intrinsics.checkNotNullParameter(source, "$this_updateAutoReplay");
        return source.flatMap(messageId -> updateAutoReplay$lambda$12$lambda$11($replied, (String) messageId));
    }

    private static final ObservableSource updateAutoReplay$lambda$12$lambda$11(boolean $replied, String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        // The request body is {"replied": true} or {"replied": false}.
        JsonObject responseJSON = new JsonObject();
        responseJSON.addProperty("replied", Boolean.valueOf($replied));
        // take(1) means only the first response is mapped, so each emitted id produces at most one
        // Boolean.
        return ApiClient.getInstance().api.updateMessage(messageId, responseJSON).take(1)
                .map(response -> updateAutoReplay$lambda$12$lambda$11$lambda$10((NetworkResponse) response));
    }

    private static final Boolean updateAutoReplay$lambda$12$lambda$11$lambda$10(NetworkResponse x) {
        Intrinsics.checkNotNullParameter(x, "x");
        // Any status other than 200, for example 204, maps to false. Transport errors arrive as
        // onError rather than false.
        return Boolean.valueOf(x.getStatus() == 200);
    }

    public static final Observable updateStatusMessage(Observable source, DataWrapper message, String status) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(status, "status");
        Observable defer = Observable.defer(() -> updateStatusMessage$lambda$20(source, message, status));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource updateStatusMessage$lambda$20(Observable source, DataWrapper $message, String $status) {
        Intrinsics.checkNotNullParameter(source, "$this_updateStatusMessage");
        Intrinsics.checkNotNullParameter($message, "$message");
        Intrinsics.checkNotNullParameter($status, "$status");
        // take(1) applies to the merged output, so only the first id is carried through, and then
        // upstream is disposed. Errors are logged with an empty tag and still propagate.
        return source.flatMap(conversationId -> updateStatusMessage$lambda$20$lambda$18($message, $status, (String) conversationId))
                .doOnError(error -> updateStatusMessage$lambda$20$lambda$19((Throwable) error)).take(1);
    }

    private static final ObservableSource updateStatusMessage$lambda$20$lambda$18(DataWrapper $message, String $status, String conversationId) {
        Intrinsics.checkNotNullParameter($message, "$message");
        Intrinsics.checkNotNullParameter($status, "$status");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        MessageData messageData = (MessageData) $message.getData();
        // A null data payload skips the storage update, but the id is still emitted.
        if (messageData != null) {
            messageData.setStatus($status);
            ChatStorage.Companion.getInstance().updateMessage(messageData);
        }
        return Observable.just(conversationId);
    }

    private static final Unit updateStatusMessage$lambda$20$lambda$19(Throwable it) {
        AppLogger.logError("", it.toString());
        return Unit.INSTANCE;
    }

    public static final Observable updateAutoReplayLoading(Observable source, boolean loading) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Observable defer = Observable.defer(() -> updateAutoReplayLoading$lambda$30(source, loading));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource updateAutoReplayLoading$lambda$30(Observable source, boolean $loading) {
        Intrinsics.checkNotNullParameter(source, "$this_updateAutoReplayLoading");
        // The source itself and the current id are both handed to the per-item step, which passes
        // them to MessageLoader.fetchMessage.
        return source.flatMap(messageId -> updateAutoReplayLoading$lambda$30$lambda$29(source, $loading, (String) messageId));
    }

    private static final ObservableSource updateAutoReplayLoading$lambda$30$lambda$29(Observable source, boolean $loading, String messageId) {
        Intrinsics.checkNotNullParameter(source, "$this_updateAutoReplayLoading");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        // Marks the stored message as loading in the background; the id is passed on right away
        MessageLoader.fetchMessage(source, messageId).take(1)
                .doOnNext(dataWrapper -> updateAutoReplayLoading$lambda$30$lambda$29$lambda$28$lambda$27($loading, (DataWrapper) dataWrapper))
                .subscribe(dataWrapper -> { }, error -> AppLogger.logError("", error.toString()));
        // The id is emitted before the loading flag is stored. The detached subscription is not
        // tied to the returned stream, so disposing downstream does not cancel it, and its errors
        // are only logged.
        return Observable.just(messageId);
    }

    private static final Unit updateAutoReplayLoading$lambda$30$lambda$29$lambda$28$lambda$27(boolean $loading, DataWrapper $dataWrapper) {
        // A message without metadata is still saved again unchanged; a null data payload skips the
        // save.
        MessageData messageData = (MessageData) $dataWrapper.getData();
        if (messageData != null) {
            MessageMetaData messageMetaData = messageData.getMessageMetaData();
            if (messageMetaData != null) {
                messageMetaData.setLoading($loading);
            }
            ChatStorage.Companion.getInstance().updateMessage(messageData);
        }
        return Unit.INSTANCE;
    }

    public static final Observable updateAutoReplayLocal(Observable source, MessageData value) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        Observable defer = Observable.defer(() -> updateAutoReplayLocal$lambda$34(source, value));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource updateAutoReplayLocal$lambda$34(Observable source, MessageData $value) {
        Intrinsics.checkNotNullParameter(source, "$this_updateAutoReplayLocal");
        Intrinsics.checkNotNullParameter($value, "$value");
        return source.flatMap(messageId -> updateAutoReplayLocal$lambda$34$lambda$33($value, (String) messageId));
    }

    /**
     * The same value object is written for every emitted id, and the id is only passed through.
     */
    private static final ObservableSource updateAutoReplayLocal$lambda$34$lambda$33(MessageData $value, String messageId) {
        Intrinsics.checkNotNullParameter($value, "$value");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        ChatStorage.Companion.getInstance().updateMessage($value);
        return Observable.just(messageId);
    }

    public static final Observable updateConversationMessage(Observable source, DataWrapper message) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Observable defer = Observable.defer(() -> updateConversationMessage$lambda$1(source, message));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource updateConversationMessage$lambda$1(Observable source, DataWrapper $message) {
        Intrinsics.checkNotNullParameter(source, "$this_updateConversationMessage");
        Intrinsics.checkNotNullParameter($message, "$message");
        return source.flatMap(conversationId -> updateConversationMessage$lambda$1$lambda$0($message, (String) conversationId));
    }

    /**
     * JSONObject.put can throw JSONException; inside flatMap this becomes onError for the
     * subscriber.
     */
    private static final ObservableSource updateConversationMessage$lambda$1$lambda$0(DataWrapper $message, String conversationId) throws JSONException {
        Intrinsics.checkNotNullParameter($message, "$message");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        MessageData messageData = (MessageData) $message.getData();
        if (messageData != null) {
            messageData.setConversation(conversationId);
            // With no source JSON, the setter below stores null again, and the storage update
            // still runs.
            JSONObject sourceJsonData = messageData.getSourceJsonData();
            if (sourceJsonData != null) {
                // The raw source data gets the "loaded" status as well
                if (sourceJsonData.has("status")) {
                    sourceJsonData.remove("status");
                }
                Locale locale = Locale.getDefault();
                String status = "LOADED".toLowerCase(locale);
                sourceJsonData.put("status", status);
            }
            // The object set here is the one changed in place above.
            messageData.setSourceJsonData(sourceJsonData);
            ChatStorage.Companion.getInstance().updateMessage(messageData);
        }
        return Observable.just(conversationId);
    }
}
