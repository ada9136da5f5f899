/*
 * Turns each item of a source stream into a subscription to ChatStorage's removed-message stream
 * and emits every removed message as MessageData. removeMessageStream defers building the chain,
 * buildRemoveMessageStream flatMaps the source onto observeRemovedMessages, and a map step unwraps
 * each DataWrapper.
 */
package app.chat.sync;

import chatdata.DataWrapper;

import app.chat.cache.ChatStorage;

import io.jaldafen.android.lib.network.responses.messages.MessageData;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class MessageRemoveHandler {
   public static MessageData removedMessageMapper(DataWrapper wrapper) {
      return unwrapRemovedMessage(wrapper);
   }

   /**
    * Defer gives each subscriber its own chain, and nothing subscribes to storage before that.
    */
   public static final Observable removeMessageStream(Observable source) {
      Intrinsics.checkNotNullParameter(source, "<this>");
      Observable deferred = Observable.defer(() -> buildRemoveMessageStream(source));
      Intrinsics.checkNotNullExpressionValue(deferred, "defer(...)");
      return deferred;
   }

   private static final ObservableSource buildRemoveMessageStream(Observable source) {
      Intrinsics.checkNotNullParameter(source, "$this_onRemoveMessage");
      Function1 mapper = it -> observeRemovedMessages(it);
      // Each source item adds another storage subscription, which flatMap keeps alongside the
      // earlier ones while merging their emissions.
      return source.flatMap(it -> invokeRemoveMessageSource(mapper, it));
   }

   private static final ObservableSource observeRemovedMessages(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      Observable removed = ChatStorage.Companion.getInstance().observeRemovedMessage();
      Function1 mapper = value -> removedMessageMapper((DataWrapper) value);
      return removed.map(value -> invokeRemoveMessageMapper(mapper, value));
   }

   private static final MessageData unwrapRemovedMessage(DataWrapper x) {
      Intrinsics.checkNotNullParameter(x, "x");
      // The cast expects the wrapper to hold a MessageData; any other type throws
      // ClassCastException, which map delivers downstream as onError.
      return (MessageData) x.get();
   }

   /**
    * Adapts the Function1 to map's Function; a null wrapper is rejected before the function runs.
    */
   private static final MessageData invokeRemoveMessageMapper(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (MessageData)$tmp0.invoke(p0);
   }

   private static final ObservableSource invokeRemoveMessageSource(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (ObservableSource)$tmp0.invoke(p0);
   }
}
