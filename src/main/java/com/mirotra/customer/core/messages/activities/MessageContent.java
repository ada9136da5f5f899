/*
 * Draws the message screen body by reading the event id and title from the shared KeyValueStore
 * singleton and passing them, with the activity, to ShowMessage.
 */
package com.mirotra.customer.core.messages.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import com.mirotra.customer.core.common.misc.KeyValueStore;
import com.mirotra.customer.core.messages.views.ShowMessageViewKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class MessageContent extends Lambda implements Function2 {
    final MessageActivity activity;

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips when the masked change bits equal 2 and the composer allows skipping, keeping the
        // earlier output.
        if (($changed & (0xb)) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The key -289701015 is the same one MessageActivity passes to rememberComposableLambda
        // when it creates this lambda.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-289701015, $changed, -1, "com.mirotra.customer.core.messages.activities.MessageActivity.onCreate.<anonymous>.<anonymous> (MessageActivity.kt:20)");
        }
        KeyValueStore store = KeyValueStore.KeyValueStoreHolder.getInstance();
        // String.valueOf turns a null stored value into the text "null", so ShowMessage gets
        // non-null strings.
        ShowMessageViewKt.ShowMessage(String.valueOf(store.get("extra_event_id")), String.valueOf(store.get("extra_event_title")), activity, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    MessageContent(MessageActivity messageActivity) {
        super(2);
        activity = messageActivity;
    }
}
