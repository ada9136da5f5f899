/*
 * Turns each item of a source stream into a subscription to ChatStorage's updated-message stream
 * and emits every updated message as MessageData. updateMessageStream defers the chain,
 * buildUpdateMessageStream flatMaps the source onto observeUpdatedMessages, and a map step unwraps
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

public abstract class MessageUpdateHandler {
   public static MessageData updatedMessageMapper(DataWrapper wrapper) {
      return unwrapUpdatedMessage(wrapper);
   }

   /**
    * Defer delays building the chain until subscription and gives each subscriber its own copy.
    */
   public static final Observable updateMessageStream(Observable source) {
      Intrinsics.checkNotNullParameter(source, "<this>");
      Observable deferred = Observable.defer(() -> buildUpdateMessageStream(source));
      Intrinsics.checkNotNullExpressionValue(deferred, "defer(...)");
      return deferred;
   }

   private static final ObservableSource buildUpdateMessageStream(Observable source) {
      Intrinsics.checkNotNullParameter(source, "$this_onUpdateMessage");
      Function1 mapper = it -> observeUpdatedMessages(it);
      // Each source item opens one more subscription to the update stream; flatMap keeps earlier
      // ones and merges their emissions.
      return source.flatMap(it -> invokeUpdateMessageSource(mapper, it));
   }

   private static final ObservableSource observeUpdatedMessages(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      Observable updated = ChatStorage.Companion.getInstance().observeUpdatedMessage();
      Function1 mapper = value -> updatedMessageMapper((DataWrapper) value);
      return updated.map(value -> invokeUpdateMessageMapper(mapper, value));
   }

   private static final MessageData unwrapUpdatedMessage(DataWrapper x) {
      Intrinsics.checkNotNullParameter(x, "x");
      // A wrapper holding anything other than MessageData throws ClassCastException, which reaches
      // subscribers as onError.
      return (MessageData)x.get();
   }

   /**
    * Map adapter; a null wrapper is rejected before the function is invoked.
    */
   private static final MessageData invokeUpdateMessageMapper(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (MessageData)$tmp0.invoke(p0);
   }

   private static final ObservableSource invokeUpdateMessageSource(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (ObservableSource)$tmp0.invoke(p0);
   }
}
