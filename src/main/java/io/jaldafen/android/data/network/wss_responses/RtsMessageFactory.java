/*
 * Turns one real-time payload into a typed response object, or into null. create cuts the event
 * name down to a prefix, drops payloads whose conversation id and data hash were seen recently,
 * and then picks a deserialization for each event type. The list of recent keys is static and
 * shared by every call; it grows by one key per new payload and is emptied once it holds more than
 * 500. Typing, reply-changed, bot-finished and parts-batch events use the shared Gson, the rest
 * use a plain Gson built per call, and several branches first send the payload to the event log.
 */
package io.jaldafen.android.data.network.wss_responses;

import eventlog.EventLogger;
import eventlog.EventLogType;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import rts.RtsPayload;
import events.RtsEventType;
import config.DebugFlags;
import log.AppLogger;

import io.jaldafen.android.data.network.ClosedConversationDeserializer;
import io.jaldafen.android.data.network.ConversationPartsBatchDeserializer;
import io.jaldafen.android.data.network.MessageEventDeserializer;
import io.jaldafen.android.data.network.StoryDeserializer;
import io.jaldafen.android.data.network.TypingEventDeserializer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import bots.RoutingBotConversations;

/**
 * Parses incoming RTS messages.
 *
 * Includes deduplication so that the same message is not processed twice.
 */
public abstract class RtsMessageFactory {

    /**
     * Shared parser with custom deserializers for five response types. Branches that build new
     * Gson() instead get default reflection mapping and none of these adapters.
     */
    private static final Gson gson = new GsonBuilder()
        .registerTypeAdapter(ClosedConversationResponse.class, new ClosedConversationDeserializer())
        .registerTypeAdapter(MessageResponse.class, new MessageEventDeserializer())
        .registerTypeAdapter(PopUpMessage.class, new StoryDeserializer())
        .registerTypeAdapter(TypingResponse.class, new TypingEventDeserializer())
        .registerTypeAdapter(ConversationPartsBatchResponse.class, new ConversationPartsBatchDeserializer())
        .create();

    /**
     * Deduplication key combining conversation ID and payload hash.
     * This identifies a message without storing the full JSON.
     */
    private static class DedupKey {
        private final String conversationId;
        /**
         * Only the hash of the data's text is kept, so two payloads in the same conversation whose
         * texts hash alike count as the same key.
         */
        private final int contentHash;

        DedupKey(String conversationId, String payloadJson) {
            this.conversationId = conversationId;
            this.contentHash = payloadJson == null ? 0 : payloadJson.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DedupKey dedupKey = (DedupKey) o;
            return conversationId.equals(dedupKey.conversationId) && contentHash == dedupKey.contentHash;
        }

        @Override
        public int hashCode() {
            return Objects.hash(conversationId, contentHash);
        }
    }

    /**
     * Searched one key at a time by contains, and each add copies the backing array, so the
     * 500-key cap bounds both costs.
     */
    private static CopyOnWriteArrayList<DedupKey> recentKeys = new CopyOnWriteArrayList<>();
    /**
     * Read once when the class loads and attached to every log entry.
     */
    private static String sourceTag = DebugFlags.getSourceTag();

    public static RtsMessage create(RtsPayload rtsPayload) {
        // Use the part of the event name before the first dot,
        // unless the dot is at index 0 or 1 or missing; then use the whole name.
        int dotIndex = rtsPayload.getEventName().indexOf('.');
        // For example, "users_removed.extra" has its dot at index 13 and yields "users_removed",
        // while "a.b" has its dot at index 1 and stays "a.b".
        int end = dotIndex > 1 ? dotIndex : rtsPayload.getEventName().length();
        final String eventName = rtsPayload.getEventName().substring(0, end);

        // Deduplication check using conversation ID + payload hash
        final String convId = rtsPayload.getConversationId();
        // The key uses the data's toString text, and a null data field becomes an empty string
        // here.
        final DedupKey currentKey = new DedupKey(convId, rtsPayload.getData() == null ? "" : rtsPayload.getData().toString());

        // Check if we've seen this message recently
        if (recentKeys.contains(currentKey)) {
            return null; // Duplicate, skip processing
        }

        // The list can reach 501 keys. The next new payload empties it before being added, leaving
        // one key, and earlier payloads are then no longer recognised as repeats.
        if (recentKeys.size() > 500) {
            recentKeys.clear();
        }
        recentKeys.add(currentKey);

        if (eventName.equalsIgnoreCase(RtsEventType.conversation_reply.name())) {
            // Reply events are recorded as seen but produce no response object.
            return null;

        } else if (eventName.equalsIgnoreCase(RtsEventType.conversation_read.name())) {
            return new Gson().fromJson(rtsPayload.getData(), ConversationReadResponse.class);

        } else if (eventName.equalsIgnoreCase(RtsEventType.message_conversation_started.name())) {
            logMessage(rtsPayload, eventName);

            ConversationStartedUserMessage message = new Gson().fromJson(rtsPayload.getData(), ConversationStartedUserMessage.class);
            // The raw data is handed to the conversation before the routing-bot check.
            // Conversations of type "routing_bot" have their id registered in
            // RoutingBotConversations before the message is returned.
            message.conversation.updateConversationSource(rtsPayload.getData());

            if ("routing_bot".equals(message.conversation.type)) {
                RoutingBotConversations.add(message.conversation.id);
            }
            return message;

        } else if (eventName.equalsIgnoreCase(RtsEventType.users_removed.name())) {
            logMessage(rtsPayload, eventName);
            return new Gson().fromJson(rtsPayload.getData(), UsersRemovedResponse.class);

        } else if (eventName.equalsIgnoreCase(RtsEventType.user_ban.name())) {
            logMessage(rtsPayload, eventName);
            return new Gson().fromJson(rtsPayload.getData(), UserBanResponse.class);

        } else if (eventName.equalsIgnoreCase(RtsEventType.conversation_typing.name())) {
            return gson.fromJson(rtsPayload.getData(), TypingResponse.class);

        } else if (eventName.equalsIgnoreCase(RtsEventType.conversation_assigned.name())) {
            return new Gson().fromJson(rtsPayload.getData(), ConversationAssignedResponse.class);

        } else if (eventName.equalsIgnoreCase(RtsEventType.app_online_changed.name())) {
            logMessage(rtsPayload, eventName);
            return new Gson().fromJson(rtsPayload.getData(), io.jaldafen.android.data.network.wss_responses.AppOnlineChangedResponse.class);

        } else if (!eventName.equalsIgnoreCase(RtsEventType.popup.name())) {
            if (eventName.equalsIgnoreCase(RtsEventType.conversation_reply_changed.name())) {
                logMessage(rtsPayload, eventName);
                return gson.fromJson(rtsPayload.getData(), MessageResponse.class);

            } else if (eventName.equalsIgnoreCase(RtsEventType.chat_bot_conversation_finished.name())) {
                logMessage(rtsPayload, eventName);
                return gson.fromJson(rtsPayload.getData(), ChatBotConversationFinishedResponse.class);

            } else if (eventName.equalsIgnoreCase(RtsEventType.conversation_parts_batch.name())) {
                logMessage(rtsPayload, eventName);
                return gson.fromJson(rtsPayload.getData(), ConversationPartsBatchResponse.class);
            }
        }

        // Unhandled event
        return null;
    }

    private static void logMessage(RtsPayload rtsPayload, String eventName) {
        // Any exception from parsing, copying or logging is caught and reported below, so a
        // logging failure does not stop create from returning its response.
        try {
            Map<String, Object> map = new HashMap<>();
            // The empty map only supplies HashMap as Gson's target type, and the result is then
            // copied into a fresh HashMap for the logger.
            Map<String, Object> payload = gson.fromJson(rtsPayload.getData(), map.getClass());
            HashMap<String, Object> payloadForLog = new HashMap<>(payload);

            EventLogger.getInstance().log(
                sourceTag,
                "RTS message: " + eventName,
                EventLogType.RTS_MESSAGE,
                payloadForLog
            );
        } catch (Exception e) {
            AppLogger.logThrowable("RtsMessageFactory_SendLog", e);
        }
    }
}
