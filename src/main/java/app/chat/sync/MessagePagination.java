/*
 * Loads the next page of messages for each emitted conversation and writes the page into the chat
 * storage. paginationMessages defers the chain, and each conversation goes through a per-item
 * step. That step either returns an empty list at once or calls the messages API. It maps the
 * response into message objects that carry their raw JSON, and it logs any error under a fixed tag
 * before the error propagates. The paging cursor lives in the storage: it is read before the
 * request and replaced after a successful response, so two overlapping requests would read the
 * same cursor.
 */
package app.chat.sync;

import kotlin.Unit;

import android.text.TextUtils;

import app.chat.cache.ChatStorage;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.jaldafen.android.lib.network.responses.messages.MessageData;
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Iterator;

import api.ApiClient;

import log.AppLogger;

import mappers.MessagesResponseMapper;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public abstract class MessagePagination {

    public static final Observable paginationMessages(Observable source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        // The tag is fixed here and is passed down to the error logger.
        Observable defer = Observable.defer(() -> paginationMessages$lambda$0(source, "Observable.paginationMessages()"));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return defer;
    }

    private static final ObservableSource paginationMessages$lambda$0(Observable source, String $tag) {
        Intrinsics.checkNotNullParameter(source, "$this_paginationMessages");
        Intrinsics.checkNotNullParameter($tag, "$tag");
        return source.flatMap(conversation -> paginationMessages$lambda$0$lambda$1($tag, (DataConversation) conversation));
    }

    private static final ObservableSource paginationMessages$lambda$0$lambda$1(String $tag, DataConversation conversation) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        String conversationId = conversation.getId();
        // A conversation without an id yields an empty list and makes no network call.
        if (conversationId == null) {
            return Observable.just(new ArrayList());
        }
        String messagesAfter = ChatStorage.Companion.getInstance().getMessagesAfter();
        // An empty cursor also yields an empty list; after the last page the cursor is stored as
        // "", so later calls stop here.
        if (TextUtils.isEmpty(messagesAfter)) {
            return Observable.just(new ArrayList());
        }
        // doOnError only logs, and the error still reaches the subscriber.
        return ApiClient.getInstance().api.getMessages(conversationId, messagesAfter)
                .map(response -> paginationMessages$lambda$0$lambda$1$lambda$0((MessagesResponse) response))
                .doOnError(error -> paginationMessages$lambda$0$lambda$1$lambda$1($tag, (Throwable) error));
    }

    private static final ArrayList paginationMessages$lambda$0$lambda$1$lambda$0(MessagesResponse response) throws Exception {
        Intrinsics.checkNotNullParameter(response, "response");
        // A meta error or missing data throws; map turns the exception into onError, which is
        // logged in the last method.
        if (response.getMeta().getError() != null || response.getData() == null) {
            throw new Exception("Error load conversation by pagination: " + response.getMeta().getError());
        }
        // A null next cursor becomes "", so the isEmpty check above ends paging on the next call.
        ChatStorage.Companion.getInstance().setMessagesAfter(response.getMeta().getNextAfter() != null ? response.getMeta().getNextAfter() : "");
        MessagesResponse messagesResponse = MessagesResponseMapper.mapResponse(response);
        ArrayList messagesArray = new ArrayList();
        // For each mapped message, this loop scans the raw source array for the element whose "id"
        // matches. It converts that element to an org.json JSONObject through a Gson round trip.
        // The scan is linear for every message, so a page of n messages costs up to n²
        // comparisons.
        Iterator it = messagesResponse.getData().iterator();
        while (it.hasNext()) {
            MessageData message = (MessageData) it.next();
            JsonElement jsonSource = messagesResponse.getSourceData();
            Intrinsics.checkNotNullExpressionValue(jsonSource, "getSourceData(...)");
            JsonElement matchedJson = null;
            for (JsonElement message_json : jsonSource.getAsJsonArray()) {
                if (Intrinsics.areEqual(message_json.getAsJsonObject().get("id").getAsString(), message.getId())) {
                    matchedJson = message_json;
                    break;
                }
            }
            // A message with no matching raw element is still added, just without source JSON
            // being set here.
            if (matchedJson != null) {
                message.setSourceJsonData(new JSONObject(new Gson().toJson(matchedJson)));
            }
            messagesArray.add(message);
        }
        // Mask 2: the second argument falls back to its default value
        ChatStorage.addMessages$default(ChatStorage.Companion.getInstance(), messagesArray, false, 2, null);
        // The same list that was written to storage is emitted downstream.
        return messagesArray;
    }

    /**
     * Logs the error only; it does not stop the error from propagating.
     */
    private static final Unit paginationMessages$lambda$0$lambda$1$lambda$1(String $tag, Throwable it) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        AppLogger.logError($tag, it.toString());
        return Unit.INSTANCE;
    }
}
