/*
 * Reads saved message rows from the app database through savedFileDao and turns each into a
 * MessageData the chat layer can use. Both public loaders run the same per-row conversion in
 * toMessageData, which rebuilds the fields MessageSaver.saveMessage stored. They differ only in
 * which DAO query picks the rows and in the list type returned. All work runs synchronously on the
 * calling thread.
 */
package messages;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.jaldafen.android.data.db.CarrotSdkDB;
import io.jaldafen.android.lib.models.Admin;
import io.jaldafen.android.lib.network.responses.messages.Attachment;
import io.jaldafen.android.lib.network.responses.messages.MessageData;

import storage.DatabaseHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.dao.FailSendingMessage;

public abstract class MessageIdIndex {

    public static final List loadAllMessages() {
        CarrotSdkDB db = DatabaseHolder.getInstance().getDatabase();
        Intrinsics.checkNotNullExpressionValue(db, "getDatabase(...)");
        // Rows come from getNotInSendingProcess, which reads the flag that
        // MessageIdUtils.syncMessages sets to 1 before sending and back to 0 on failure.
        Iterable rows = db.savedFileDao().getNotInSendingProcess();
        Intrinsics.checkNotNullExpressionValue(rows, "getNotInSendingProcess(...)");
        // collectionSizeOrDefault presizes the list to the row count when rows is a Collection,
        // and to 10 otherwise.
        List messages = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
        for (Object item : rows) {
            FailSendingMessage it = (FailSendingMessage) item;
            Intrinsics.checkNotNull(it);
            messages.add(toMessageData(it));
        }
        return messages;
    }

    public static final List loadMessagesByConversation(String conversationId) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        CarrotSdkDB db = DatabaseHolder.getInstance().getDatabase();
        Intrinsics.checkNotNullExpressionValue(db, "getDatabase(...)");
        Iterable rows = db.savedFileDao().getByConversationId(conversationId);
        Intrinsics.checkNotNullExpressionValue(rows, "getByConversationId(...)");
        Collection messages = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
        for (Object item : rows) {
            FailSendingMessage it = (FailSendingMessage) item;
            Intrinsics.checkNotNull(it);
            messages.add(toMessageData(it));
        }
        // Unlike loadAllMessages, which returns its ArrayList directly, this wraps the mapped
        // items with Kotlin's toList into a read-only list.
        return CollectionsKt.toList(messages);
    }

    private static final MessageData toMessageData(FailSendingMessage entity) {
        MessageData data = new MessageData();
        data.setId(entity.id);
        data.setConversation(entity.conversationId);
        data.setBody(entity.body);
        Admin admin = new Admin();
        // The sender is rebuilt as an Admin carrying only the id, because the row keeps no other
        // sender fields.
        admin.setId(entity.messageFrom);
        data.setMessageFrom(admin);
        data.setCreated(entity.created);
        // A stored preview path becomes a single attachment holding it as its URL; with no path,
        // attachments stay unset.
        if (entity.attachPath != null) {
            ArrayList<Attachment> attachments = new ArrayList<>();
            Attachment attachment = new Attachment();
            attachment.setUrl(entity.attachPath);
            attachments.add(attachment);
            data.setAttachments(attachments);
        }
        String bodyJson = entity.bodyJson;
        if (bodyJson != null) {
            data.setBodyJson(new Gson().fromJson(bodyJson, JsonElement.class));
        }
        data.setDirection(entity.direction);
        data.setFirst(entity.first);
        data.setRandomId(entity.randomId);
        data.setRead(entity.read);
        data.setReplyType(entity.replyType);
        data.setSentVia(entity.sentVia);
        data.setStatus(entity.status);
        data.setType(entity.type);
        return data;
    }
}
