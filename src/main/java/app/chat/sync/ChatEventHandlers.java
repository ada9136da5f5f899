/*
 * Builds RxJava streams that react to changes in ChatStorage. Each public ...Stream method wraps a
 * source so that every item the source emits subscribes to a storage stream, and side effects run
 * as that storage stream emits. The conversation stream logs the id of the conversation behind
 * each message. The expiration stream starts a timer for a lone message that has an expiration
 * time; on expiry it deletes the message, calls removeUnread when its conversation is not the
 * active one, and may reset the conversation. The message stream only forwards the storage stream.
 * Lambdas are held as Function1 values and handed to RxJava through small invoke and accept
 * adapters that reject a null function.
 */
package app.chat.sync;

import chatdata.DataWrapper;

import kotlin.Unit;

import app.chat.cache.AccountSession;

import app.chat.cache.ChatStorage;

import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.jaldafen.android.lib.network.responses.messages.MessageData;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import log.AppLogger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.conversation.ObservableFilters;

public abstract class ChatEventHandlers {
   /**
    * Defer builds nothing until a subscriber arrives, and each subscriber gets its own flatMap
    * chain over source.
    */
   public static final Observable conversationAddStream(Observable source) {
      Intrinsics.checkNotNullParameter(source, "<this>");
      Observable deferred = Observable.defer(() -> buildConversationAddStream(source));
      Intrinsics.checkNotNullExpressionValue(deferred, "defer(...)");
      return deferred;
   }

   private static final ObservableSource buildConversationAddStream(Observable source) {
      Intrinsics.checkNotNullParameter(source, "$this_onAddConversation");
      Function1 mapper = it -> observeAddedConversations(it);
      // Every item from source opens one more storage subscription, and flatMap keeps the earlier
      // ones running; after three emissions, three listeners log each storage change.
      return source.flatMap(it -> invokeConversationSource(mapper, it));
   }

   private static final ObservableSource observeAddedConversations(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // logMessageConversations reads each emitted list as MessageData items; doOnNext runs that
      // lookup as a side effect and passes the list on unchanged.
      Observable messages = ChatStorage.Companion.getInstance().observeConversations();
      Function1 listener = value -> conversationsListener((ArrayList) value);
      return messages.doOnNext(value -> invokeConversationConsumer(listener, value));
   }

   // Looks up the conversation of every message and logs its id.
   private static final Unit logMessageConversations(ArrayList conversations) {
      Iterator iterator = conversations.iterator();
      Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

      while(iterator.hasNext()) {
         Object next = iterator.next();
         Intrinsics.checkNotNullExpressionValue(next, "next(...)");
         MessageData message = (MessageData)next;
         // A one-item trigger lets filterByConversation resolve the conversation for this id, and
         // take(1) completes each per-message lookup after its first result.
         Observable trigger = Observable.just(Boolean.TRUE);
         Intrinsics.checkNotNullExpressionValue(trigger, "just(...)");
         String conversationId = message.getConversation();
         Intrinsics.checkNotNullExpressionValue(conversationId, "getConversation(...)");
         Observable conversation = ObservableFilters.filterByConversation(trigger, conversationId).take(1L);
         Function1 filter = value -> conversationFilter((DataWrapper) value);
         // The filter must come before the map: unwrapConversation asserts a non-null value, so an
         // empty wrapper, or one whose conversation has no id, is dropped here instead of raising
         // an error.
         Observable filtered = conversation.filter(value -> invokeConversationPredicate(filter, value));
         Function1 mapper = value -> conversationMapper((DataWrapper) value);
         Observable mapped = filtered.map(value -> invokeConversationMapper(mapper, value));
         Function1 logger = value -> conversationLogger((DataConversation) value);
         Consumer onNext = value -> acceptConversation(logger, value);
         Function1 errorLogger = value -> conversationErrorLogger((Throwable) value);
         // Lookup errors go to logConversationError instead of RxJava's global error handler.
         mapped.subscribe(onNext, value -> acceptConversationError(errorLogger, value));
      }

      return Unit.INSTANCE;
   }

   /**
    * Consumer adapter for the error callback; the Throwable itself is passed on without a null
    * check.
    */
   private static final void acceptConversationError(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }

   /**
    * True only when the wrapper holds a conversation and that conversation has an id; a wrapper
    * with a null value fails the first test, so the cast is never reached.
    */
   private static final boolean hasConversationId(DataWrapper x) {
      Intrinsics.checkNotNullParameter(x, "x");
      return x.getValue() != null && ((DataConversation)x.getValue()).getId() != null;
   }

   /**
    * Bridges a Function1 to an RxJava Predicate; the returned Boolean is unboxed, so a function
    * that returned null would throw.
    */
   private static final boolean invokeConversationPredicate(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (Boolean)$tmp0.invoke(p0);
   }

   /**
    * Intrinsics.checkNotNull throws NullPointerException on a null value; hasConversationId
    * filters those out earlier in the chain.
    */
   private static final DataConversation unwrapConversation(DataWrapper x) {
      Intrinsics.checkNotNullParameter(x, "x");
      Object value = x.getValue();
      Intrinsics.checkNotNull(value);
      return (DataConversation)value;
   }

   private static final DataConversation invokeConversationMapper(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (DataConversation)$tmp0.invoke(p0);
   }

   private static final Unit logConversation(DataConversation conversation) {
      // Logs under the tag "Observable.getConversations() "; a conversation with id c1 produces
      // "conversation with id = c1".
      AppLogger.info("Observable.getConversations() ", "conversation with id = " + conversation.getId());
      return Unit.INSTANCE;
   }

   private static final void acceptConversation(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }

   private static final Unit logConversationError(Throwable t) {
      // Uses the same tag as logConversation, so failures appear beside successful lookups.
      AppLogger.logThrowable("Observable.getConversations() ", t);
      return Unit.INSTANCE;
   }

   private static final void invokeConversationConsumer(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }

   /**
    * Returns the Function1 result as the ObservableSource that flatMap needs; the upstream item
    * must be non-null.
    */
   private static final ObservableSource invokeConversationSource(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (ObservableSource)$tmp0.invoke(p0);
   }

   /**
    * Same deferred shape as conversationAddStream, but each item from source attaches the
    * expiration scheduler to the storage stream.
    */
   public static final Observable expirationMessageStream(Observable source) {
      Intrinsics.checkNotNullParameter(source, "<this>");
      Observable deferred = Observable.defer(() -> buildExpirationStream(source));
      Intrinsics.checkNotNullExpressionValue(deferred, "defer(...)");
      return deferred;
   }

   private static final ObservableSource buildExpirationStream(Observable source) {
      Intrinsics.checkNotNullParameter(source, "$this_onAddExpirationMessages");
      Function1 mapper = it -> observeExpiringMessages(it);
      return source.flatMap(it -> invokeExpirationSource(mapper, it));
   }

   private static final ObservableSource observeExpiringMessages(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Each list emitted by observeConversations is treated as messages to schedule; doOnNext
      // passes it on unchanged.
      Observable messages = ChatStorage.Companion.getInstance().observeConversations();
      Function1 listener = value -> expirationListener((ArrayList) value);
      return messages.doOnNext(value -> acceptExpirationMessages(listener, value));
   }

   private static final Unit scheduleExpiration(ArrayList messages) {
      // Only a list of exactly one message is handled; empty lists and lists of two or more are
      // ignored.
      if (messages.size() == 1) {
         Object first = messages.get(0);
         Intrinsics.checkNotNullExpressionValue(first, "get(...)");
         MessageData message = (MessageData)first;
         Long expirationTime = message.getExpiraionTime();
         // A message without an expiration time is skipped.
         if (expirationTime != null) {
            ChatStorage storage = ChatStorage.Companion.getInstance();
            String id = message.getId();
            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
            // cancelExpiration is called for this id before the new timer is started.
            storage.cancelExpiration(id);
            // The expiration time is in seconds; wait at least 30 seconds before removing the message.
            long delta = expirationTime * 1000 - new Timestamp(System.currentTimeMillis()).getTime();
            // With expirationTime 1000 s and the clock at 990000 ms, delta is 10000 ms and the
            // 30000 ms floor applies. At 900000 ms, delta is 100000 ms and is used as is. A time
            // already past gives a negative delta and also gets the floor.
            long delay = delta < 30000L ? 30000L : delta;
            // The single TRUE is delayed by delay ms and take(1) completes the timer. delay runs
            // on RxJava's computation scheduler by default, so the tick is handled off the calling
            // thread.
            Observable timer = Observable.just(Boolean.TRUE).subscribeOn(Schedulers.newThread())
                  .delay(delay, TimeUnit.MILLISECONDS).take(1L);
            Function1 listener = value -> expirationTickListener(message, (Boolean) value);
            timer.subscribe(value -> acceptExpirationTick(listener, value));
         }
      }

      return Unit.INSTANCE;
   }

   private static final Unit onExpirationElapsed(MessageData $message, Boolean elapsed) {
      Intrinsics.checkNotNullParameter($message, "$message");
      // When the timer fires, the current message id list is read. This subscription has no take,
      // so each later emission of observeMessages repeats the check.
      Observable messageIds = ChatStorage.Companion.getInstance().observeMessages();
      Function1 listener = value -> refreshedMessagesListener($message, (ArrayList) value);
      messageIds.subscribe(value -> acceptRefreshedMessages(listener, value));
      return Unit.INSTANCE;
   }

   private static final Unit removeExpiredMessage(MessageData $message, ArrayList messageIds) {
      Intrinsics.checkNotNullParameter($message, "$message");
      // Nothing happens when the message id is no longer in the list from storage.
      if (messageIds.contains($message.getId())) {
         String activeConversationId = AccountSession.Companion.getInstance().getActiveConversationId();
         // removeUnread is called only when the message belongs to a conversation other than the
         // active one; deleteMessage runs in both cases.
         if (!Intrinsics.areEqual($message.getConversation(), activeConversationId)) {
            ChatStorage storage = ChatStorage.Companion.getInstance();
            String id = $message.getId();
            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
            storage.removeUnread(id);
         }
         ChatStorage storage = ChatStorage.Companion.getInstance();
         String id = $message.getId();
         Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
         storage.deleteMessage(id);
         Observable trigger = Observable.just(Boolean.TRUE);
         Intrinsics.checkNotNullExpressionValue(trigger, "just(...)");
         String conversationId = $message.getConversation();
         Intrinsics.checkNotNullExpressionValue(conversationId, "getConversation(...)");
         // After deletion the conversation is looked up once, through take(1), to decide whether
         // it must be reset.
         Observable conversation = ObservableFilters.filterByConversation(trigger, conversationId).take(1L);
         Function1 listener = value -> expiredRemovalListener($message, (DataWrapper) value);
         conversation.subscribe(value -> acceptExpiredRemoval(listener, value));
      }

      return Unit.INSTANCE;
   }

   // Resets the conversation when the removed message was its only part.
   private static final Unit resetConversationIfEmpty(MessageData $message, DataWrapper wrapper) {
      Intrinsics.checkNotNullParameter($message, "$message");
      // Every guard must pass: the wrapper holds a conversation, the conversation has an id, its
      // partsCount is exactly 1, and its partLast has the removed message's id. For example,
      // partsCount 2 or a different last part leaves the conversation untouched.
      if (wrapper.getValue() != null) {
         DataConversation conversation = (DataConversation)wrapper.getValue();
         if (conversation.getId() != null) {
            Integer partsCount = conversation.getPartsCount();
            if (partsCount != null && partsCount.intValue() == 1) {
               MessageData partLast = conversation.getPartLast();
               // areEqual accepts a null partLast, which gives null and so never matches the
               // message id, already checked as non-null.
               if (Intrinsics.areEqual(partLast != null ? partLast.getId() : null, $message.getId())) {
                  AccountSession session = AccountSession.Companion.getInstance();
                  String id = conversation.getId();
                  Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                  session.resetConversation(id);
               }
            }
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * The accept methods adapt a Function1 to an RxJava Consumer, so each subscribe callback
    * forwards its value to the stored lambda.
    */
   private static final void acceptExpiredRemoval(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }

   private static final void acceptRefreshedMessages(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }

   private static final void acceptExpirationTick(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }

   private static final void acceptExpirationMessages(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }

   /**
    * Called from the timer with the message captured when the timer was scheduled.
    */
   public static Unit expirationTickListener(MessageData message, Boolean elapsed) {
      return onExpirationElapsed(message, elapsed);
   }

   private static final ObservableSource invokeExpirationSource(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (ObservableSource)$tmp0.invoke(p0);
   }

   public static DataConversation conversationMapper(DataWrapper wrapper) {
      return unwrapConversation(wrapper);
   }

   /**
    * Deferred like the other streams, but the per-item stream carries no side effect.
    */
   public static final Observable messageAddStream(Observable source) {
      Intrinsics.checkNotNullParameter(source, "<this>");
      Observable deferred = Observable.defer(() -> buildMessageAddStream(source));
      Intrinsics.checkNotNullExpressionValue(deferred, "defer(...)");
      return deferred;
   }

   private static final ObservableSource buildMessageAddStream(Observable source) {
      Intrinsics.checkNotNullParameter(source, "$this_onAddMessages");
      Function1 mapper = it -> observeAddedMessages(it);
      return source.flatMap(it -> invokeMessageSource(mapper, it));
   }

   private static final ObservableSource observeAddedMessages(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Each source item is simply replaced by the storage conversations stream, unchanged.
      return ChatStorage.Companion.getInstance().observeConversations();
   }

   private static final ObservableSource invokeMessageSource(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (ObservableSource)$tmp0.invoke(p0);
   }

   /**
    * Public wrappers called from the lambdas above; each delegates to its private counterpart and
    * returns that result unchanged.
    */
   public static Unit conversationsListener(ArrayList list) {
      return logMessageConversations(list);
   }

   public static boolean conversationFilter(DataWrapper wrapper) {
      return hasConversationId(wrapper);
   }

   public static Unit refreshedMessagesListener(MessageData message, ArrayList list) {
      return removeExpiredMessage(message, list);
   }

   public static Unit conversationErrorLogger(Throwable e) {
      return logConversationError(e);
   }

   public static Unit expirationListener(ArrayList list) {
      return scheduleExpiration(list);
   }

   public static Unit expiredRemovalListener(MessageData message, DataWrapper wrapper) {
      return resetConversationIfEmpty(message, wrapper);
   }

   public static Unit conversationLogger(DataConversation conversation) {
      return logConversation(conversation);
   }
}
