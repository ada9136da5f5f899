/*
 * Loads and stores messages for each conversation a source emits. fetchMessagesStream defers a
 * flatMap that calls the API's getMessages with each conversation's id and hands every response to
 * handleMessagesResponse. That handler logs a missing meta or a meta error and emits an empty
 * DataWrapper. Otherwise it saves the next-after cursor, maps the response, clears the message ids
 * indexed for the conversation, stores the mapped response and emits it wrapped. Subscribers must
 * therefore check whether the emitted wrapper's value is null.
 */
package app.chat.sync;

import log.AppLogger;

import chatdata.DataWrapper;

import app.chat.cache.ChatStorage;

import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import api.ApiClient;

import ids.MessageIdIndex;

import ids.MessageIdUtils;

import mappers.MessagesResponseMapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class MessagesFetcher {
   public static ObservableSource messagesResponseHandler(DataConversation conversation, MessagesResponse response) {
      return handleMessagesResponse(conversation, response);
   }

   public static ObservableSource conversationMessagesLoader(DataConversation conversation) {
      return loadConversationMessages(conversation);
   }

   public static final Observable fetchMessagesStream(Observable source) {
      Intrinsics.checkNotNullParameter(source, "<this>");
      // Defer builds the chain only once something subscribes, one chain per subscriber.
      Observable deferred = Observable.defer(() -> buildFetchMessagesStream(source));
      Intrinsics.checkNotNullExpressionValue(deferred, "defer(...)");
      return deferred;
   }

   private static final ObservableSource buildFetchMessagesStream(Observable source) {
      Intrinsics.checkNotNullParameter(source, "$this_getMessages");
      Function1 loader = value -> conversationMessagesLoader((DataConversation) value);
      // Each conversation triggers its own request; flatMap merges the results in arrival order,
      // which need not match source order.
      return source.flatMap(value -> invokeFetchSource(loader, value));
   }

   private static final ObservableSource loadConversationMessages(DataConversation it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // A conversation without an id gets an empty wrapper, and no request is made.
      if (it.getId() == null) {
         return Observable.just(new DataWrapper((MessagesResponse)null));
      }
      Observable responses = ApiClient.getInstance().api.getMessages(it.getId());
      Function1 handler = value -> messagesResponseHandler(it, (MessagesResponse) value);
      return responses.flatMap(value -> flatMapConversationFetch(handler, value));
   }

   private static final ObservableSource handleMessagesResponse(DataConversation $it, MessagesResponse messageResponse) {
      Intrinsics.checkNotNullParameter($it, "$it");
      Intrinsics.checkNotNullParameter(messageResponse, "messageResponse");
      // Meta is checked first, because the error and cursor reads below dereference it.
      if (messageResponse.getMeta() == null) {
         AppLogger.logError("", "Error Get messages: messageResponse.meta is NULL");
         return Observable.just(new DataWrapper((MessagesResponse)null));
      }
      if (messageResponse.getMeta().getError() != null) {
         AppLogger.logError("", "Error Get messages: " + messageResponse.getMeta().getError());
         return Observable.just(new DataWrapper((MessagesResponse)null));
      }
      // This handler calls setNextAfter only when the response carries a cursor.
      if (messageResponse.getMeta() != null && messageResponse.getMeta().getNextAfter() != null) {
         ChatStorage storage = ChatStorage.Companion.getInstance();
         String nextAfter = messageResponse.getMeta().getNextAfter();
         Intrinsics.checkNotNullExpressionValue(nextAfter, "getNextAfter(...)");
         storage.setNextAfter(nextAfter);
      }

      // Mapping happens after the cursor is saved; the mapped response is what gets stored and
      // emitted.
      MessagesResponse response = MessagesResponseMapper.map(messageResponse);
      String id = $it.getId();
      Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
      // Ids indexed for this conversation are passed to removeIds before the new page is stored;
      // an empty list skips the call.
      List messageIds = MessageIdIndex.getMessageIds(id);
      if (!messageIds.isEmpty()) {
         MessageIdUtils.removeIds(messageIds);
      }

      ChatStorage storage = ChatStorage.Companion.getInstance();
      // A null result from MessagesResponseMapper.map makes checkNotNull throw
      // NullPointerException, which flatMap delivers downstream as onError.
      Intrinsics.checkNotNull(response);
      storage.storeMessages(response);
      return Observable.just(new DataWrapper(response));
   }

   /**
    * Adapters from Function1 to flatMap's Function; each rejects a null item before invoking the
    * function.
    */
   private static final ObservableSource flatMapConversationFetch(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (ObservableSource)$tmp0.invoke(p0);
   }

   private static final ObservableSource invokeFetchSource(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (ObservableSource)$tmp0.invoke(p0);
   }
}
