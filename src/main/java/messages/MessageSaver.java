/*
 * Copies a MessageData into a new FailSendingMessage row, inserts it through savedFileDao, then
 * removes the message from ChatStorage by id. MessageIdIndex.toMessageData performs the reverse
 * mapping when the row is loaded.
 */
package messages;

import com.google.gson.JsonElement;

import app.chat.cache.ChatStorage;

import io.jaldafen.android.data.db.CarrotSdkDB;
import io.jaldafen.android.lib.network.responses.messages.MessageData;

import storage.DatabaseHolder;

import kotlin.jvm.internal.Intrinsics;

import app.dao.FailSendingMessage;

public abstract class MessageSaver {

    public static final void saveMessage(MessageData message, String previewUrl) {
        Intrinsics.checkNotNullParameter(message, "message");
        CarrotSdkDB db = DatabaseHolder.getInstance().getDatabase();
        Intrinsics.checkNotNullExpressionValue(db, "getDatabase(...)");
        FailSendingMessage entity = new FailSendingMessage(message.getId());
        entity.conversationId = message.getConversation();
        entity.body = message.getBody();
        // Only the sender's id is kept, and getMessageFrom() must not be null here.
        entity.messageFrom = message.getMessageFrom().getId();
        entity.created = message.getCreated();
        // The preview URL, not the message's own attachments, is stored as the attachment path;
        // when it is null, the row is reloaded without attachments.
        entity.attachPath = previewUrl;
        JsonElement bodyJson = message.getBodyJson();
        if (bodyJson != null) {
            entity.bodyJson = bodyJson.toString();
        }
        entity.direction = message.getDirection();
        entity.first = message.isFirst();
        entity.randomId = message.getRandomId();
        entity.read = message.getRead();
        entity.replyType = message.getReplyType();
        entity.sentVia = message.getSentVia();
        entity.status = message.getStatus();
        entity.type = message.getType();
        // Saved rows start as not in sending, so the next sync picks them up.
        entity.inSendingProcess = Boolean.FALSE;
        db.savedFileDao().insert(entity);
        ChatStorage chatStorage = ChatStorage.Companion.getInstance();
        String id = entity.id;
        Intrinsics.checkNotNullExpressionValue(id, "id");
        chatStorage.removeMessageById(id);
    }

    public static void saveMessageDefault(MessageData messageData, String str, int i, Object obj) {
        // Bit 2 of the mask marks previewUrl as defaulted: mask 2 gives saveMessage(message,
        // null), while mask 0 passes str through.
        if ((i & 2) != 0) {
            str = null;
        }
        saveMessage(messageData, str);
    }
}
