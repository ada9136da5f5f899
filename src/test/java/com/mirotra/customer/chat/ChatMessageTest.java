package com.mirotra.customer.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import api.ApiClient;

import app.chat.cache.ChatStorage;
import app.chat.draft.DraftMessageClearer;
import app.chat.draft.DraftMessageReader;
import app.chat.draft.DraftMessageWriter;
import app.chat.sync.ChatMessagesKt;

import appcore.AppHolder;

import io.jaldafen.android.lib.models.Admin;
import io.jaldafen.android.lib.network.responses.messages.MessageData;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import messages.MessageIdIndex;
import messages.MessageIdUtils;
import messages.MessageRemover;
import messages.MessageSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A chat message: written as a draft, built and kept in the local database, sent, and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatMessageTest {

    @Test
    public void draftIsKeptThenMessageIsStoredLocallySentAndReadBack() throws Exception {
        AppHolder.init(ApplicationProvider.getApplicationContext());
        String conversationId = ApiClient.getInstance().api.createConversation().blockingFirst().getData().getId();

        DraftMessageWriter.saveDraft("Hello\nthere", conversationId);
        String draft = DraftMessageReader.loadDraft(conversationId);
        assertEquals("Hello\nthere", draft);

        MessageData message = ChatMessagesKt.sendTextMessage(Observable.just(true), draft, conversationId).blockingFirst().get();
        assertEquals("Hello<br/>there", message.getBody());
        assertEquals("loading", message.getStatus());
        DraftMessageClearer.clearDraft(conversationId);
        assertNull(DraftMessageReader.loadDraft(conversationId));

        Admin user = new Admin();
        user.setId("user-1");
        message.setMessageFrom(user); // MessageSaver reads the sender's id; a text message is built without one
        MessageSaver.saveMessage(message, null);
        List<MessageData> kept = MessageIdIndex.loadMessagesByConversation(conversationId);
        assertEquals(1, kept.size());
        assertEquals("Hello<br/>there", kept.get(0).getBody());
        assertEquals(message.getId(), kept.get(0).getId());

        MessageIdUtils.syncMessages(MessageIdIndex.loadAllMessages());
        long deadline = System.currentTimeMillis() + com.mirotra.customer.start.AppRun.BUSY_MACHINE_MS;
        while (!MessageIdIndex.loadMessagesByConversation(conversationId).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(MessageIdIndex.loadMessagesByConversation(conversationId).isEmpty());

        List<MessageData> onServer = ApiClient.getInstance().api.getMessages(conversationId).blockingFirst().getData();
        while (onServer.isEmpty() && System.currentTimeMillis() < deadline) { // the send ends on the io scheduler
            Thread.sleep(20);
            onServer = ApiClient.getInstance().api.getMessages(conversationId).blockingFirst().getData();
        }
        assertEquals(1, onServer.size());
        assertEquals("Hello<br/>there", onServer.get(0).getBody());
        assertEquals(message.getRandomId(), onServer.get(0).getRandomId());
        while (ChatStorage.Companion.getInstance().getMessages().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(onServer.get(0).getId(), ChatStorage.Companion.getInstance().getMessages().get(0).getId());
    }

    @Test
    public void storedMessageTheServerRefusesIsKeptForResendWithoutCrashingTheApp() throws Exception {
        AppHolder.init(ApplicationProvider.getApplicationContext());
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error)); // on a device: the app killed
        // a conversation the chat server does not know, as after it was closed: the send is refused
        MessageData message = ChatMessagesKt.sendTextMessage(Observable.just(true), "Hello", "closed").blockingFirst().get();
        Admin user = new Admin();
        user.setId("user-1");
        message.setMessageFrom(user);
        MessageSaver.saveMessage(message, null);
        try {
            MessageIdUtils.syncMessages(MessageIdIndex.loadAllMessages());
            long deadline = System.currentTimeMillis() + com.mirotra.customer.start.AppRun.BUSY_MACHINE_MS;
            while (MessageIdIndex.loadAllMessages().isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            Thread.sleep(2000); // an error no one handles reaches the thread's handler right after
            assertEquals(1, MessageIdIndex.loadAllMessages().size()); // kept, out of sending, for the next resync
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(host);
            MessageRemover.deleteMessage(message.getId());
            ChatStorage.Companion.getInstance().removeMessageById(message.getId());
        }
    }

    /**
     * A message marked as loading while its background fetch fails (here: the id's request, made again for the
     * fetch, finds the server unreachable): the id is passed on, and the failure reaches no global error handler.
     */
    @Test
    public void aMessageMarkedLoadingWhoseFetchFailsDoesNotCrashTheApp() {
        AppHolder.init(ApplicationProvider.getApplicationContext());
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(unhandled::add); // on a device: the app killed
        java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();
        Observable<String> ids = Observable.defer(() -> requests.getAndIncrement() == 0
                ? Observable.just("message-1") : Observable.<String>error(new java.io.IOException("offline")));
        try {
            assertEquals("message-1", app.chat.sync.MessageUpdates.updateAutoReplayLoading(ids, true).blockingFirst());
            assertEquals(2, requests.get()); // the fetch was made, and failed
            assertTrue(unhandled.toString(), unhandled.isEmpty());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }
}
