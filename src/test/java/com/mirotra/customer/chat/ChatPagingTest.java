/*
 * Seeds a new conversation on the test server with 25 messages, then checks how the messages come
 * back in pages. The first fetch records 20 message ids, one pagination call brings the other 5,
 * and a second call returns an empty list. The fetch and both pagination calls act on the same
 * conversation and the same id index, so they must run in this order. The finally block drops the
 * recorded ids and resets the storage's messagesAfter value, so later tests start without them.
 */
package com.mirotra.customer.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.ApiClient;

import app.chat.cache.ChatStorage;
import app.chat.sync.MessagePagination;
import app.chat.sync.MessagesFetcher;

import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.reactivex.Observable;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A conversation's messages in pages: the first fetch keeps a page and the cursor the next page is loaded from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatPagingTest {

    @Test
    public void firstFetchKeepsTheCursorAndPagingLoadsTheRestThenStops() {
        ApiClient.ChatApi server = ApiClient.getInstance().api;
        // blockingFirst waits for the server's reply, so the conversation and its id exist before
        // any message is sent to it.
        DataConversation conversation = server.createConversation().blockingFirst().getData();
        for (int i = 1; i <= 25; i++) {
            // Each send is awaited, so all 25 messages are on the server before the fetch.
            server.sendMessage(conversation.getId(), "message " + i, "r" + i).blockingFirst();
        }
        ChatStorage storage = ChatStorage.Companion.getInstance();
        try {
            // 25 messages with a first page of 20 leave 25 - 20 = 5 for the next page.
            MessagesFetcher.fetchMessagesStream(Observable.just(conversation)).blockingFirst();
            assertEquals(20, ids.MessageIdIndex.getMessageIds(conversation.getId()).size());

            List<?> next = (List<?>) MessagePagination.paginationMessages(Observable.just(conversation)).blockingFirst();
            assertEquals(5, next.size());
            assertEquals(25, ids.MessageIdIndex.getMessageIds(conversation.getId()).size());

            // the last page gave no cursor: no further request, nothing more
            assertTrue(((List<?>) MessagePagination.paginationMessages(Observable.just(conversation)).blockingFirst()).isEmpty());
        } finally {
            // This runs even when an assertion fails.
            ids.MessageIdUtils.removeIds(ids.MessageIdIndex.getMessageIds(conversation.getId()));
            storage.setMessagesAfter("");
        }
    }
}
