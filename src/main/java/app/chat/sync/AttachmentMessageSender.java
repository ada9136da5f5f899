/*
 * Uploads the first attachment of each incoming message and emits the message in the state it
 * should have after the upload. sendMessageWithAttachment defers subscription, then flatMaps each
 * source item through uploadAttachment. uploadAttachment strips a prefix from the local path,
 * uploads the file, and turns upload errors into a status-400 response. A status-200 response
 * without an error yields a "loaded" copy, which is saved to ChatStorage, written into the cached
 * conversation in AccountSession, and emitted. Any other response yields a "warning" copy from
 * copyWithWarningStatus, which is saved, reported to UploadFailureHandler and emitted.
 */
package app.chat.sync;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import log.AppLogger;

import io.jaldafen.android.lib.network.responses.base.Meta;
import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.jaldafen.android.lib.network.responses.messages.Attachment;
import io.jaldafen.android.lib.network.responses.messages.MessageData;
import io.jaldafen.android.lib.network.responses.messages.ReplyFileResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import api.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import app.chat.cache.AccountSession;
import app.chat.cache.ChatStorage;

import upload.UploadFailureHandler;

public abstract class AttachmentMessageSender {
    public static final Observable sendMessageWithAttachment(
            Observable observable, String strFakeStart
    ) {
        // Deferring builds the flatMap chain again for each subscriber, at subscription time
        // rather than when this method is called.
        Observable observableWrap = Observable.defer(
                () -> flatMapAttachmentUpload(observable, strFakeStart)
        );
        return observableWrap;
    }

    private static ObservableSource flatMapAttachmentUpload(
            Observable source, String strFakeStart
    ) {
        return source.flatMap(
                t -> uploadAttachment(strFakeStart, (MessageData) t)
        );
    }

    private static ObservableSource uploadAttachment(
            String strFakeStart, MessageData message
    ) {
        // Upload timestamp in whole seconds, taken once per message before the request; for
        // example 12345678 ms becomes "12345".
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The path sits in a Ref holder so the anonymous functions below can read it after the
        // prefix has been removed.
        Ref.ObjectRef filePath = new Ref.ObjectRef();
        ArrayList<Attachment> attachments = message.getAttachments();
        // Only the first attachment is uploaded. A null list leaves the path null, so the check
        // below throws, and an empty list makes get(0) throw; inside flatMap either one reaches
        // subscribers as an error.
        filePath.element = attachments != null ? attachments.get(0).getUrl() : null;
        Intrinsics.checkNotNull(filePath.element);

        // drop the fake prefix from the file path
        Locale locale = Locale.ROOT;
        // Matching uses the Locale.ROOT-lowercased path with case-sensitive startsWith, so
        // strFakeStart only matches when given in lowercase; "abc:" matches "ABC:x.jpg".
        String current_path_lowercase = ((String) filePath.element).toLowerCase(locale);
        if (StringsKt.startsWith(current_path_lowercase, strFakeStart, false)) {
            // The cut is made on the path as it was before lowercasing, so "ABC:X.jpg" becomes
            // "X.jpg" with its case kept.
            String substring = ((String) filePath.element).substring(strFakeStart.length());
            filePath.element = substring;
        }

        Observable updloadAttachment = ApiClient.getInstance()
                .api.uploadFile(
                        message.getConversation(), new File((String) filePath.element), message.getMessageFrom() != null ? message.getMessageFrom().getId() : null, timeStamp
                );
        // A failed upload becomes a response with status 400 and the exception message, so it
        // takes the same warning branch as a rejected response and does not end the stream.
        Function1 toErrorResponse = new Function1<Throwable, ReplyFileResponse>() {
            public final ReplyFileResponse invoke(Throwable it) {
                ReplyFileResponse replyFileResponse = new ReplyFileResponse();
                Meta meta = new Meta();
                meta.setStatus(400);
                meta.setError(it.getMessage());
                replyFileResponse.setMeta(meta);
                return replyFileResponse;
            }
        };
        // From here on the upload call itself emits no errors; later errors come only from
        // onUploadResponse.
        Observable errorSafe = updloadAttachment.onErrorReturn(t -> (ReplyFileResponse) toErrorResponse.invoke(t));

        Function1 onUploadResponse = new Function1<ReplyFileResponse, ObservableSource<? extends MessageData>>() {
            public final ObservableSource<? extends MessageData> invoke(ReplyFileResponse it) {
                MessageData messageData;
                try {
                    // Both conditions must hold, so a 200 that carries an error text, or the 400
                    // built above, falls through to copyWithWarningStatus.
                    if (it.getMeta().getError() == null && it.getMeta().getStatus() == 200) {
                        long currentTimeStampInSec = System.currentTimeMillis() / 1000;

                        // at least 10 seconds after the original creation time
                        String lastupdateTimeStamp = message.getCreated() == null
                                ? String.valueOf(currentTimeStampInSec) :
                                String.valueOf(
                                        Math.max(Long.parseLong(message.getCreated()) + 10,
                                                currentTimeStampInSec)
                                );
                        // The attachment list is replaced by the single attachment returned by the
                        // server, not the local one.
                        ArrayList<Attachment> attachments = new ArrayList<>();
                        attachments.add(it.getData().getAttachment());

                        MessageData uploadedMessage = new MessageData();
                        uploadedMessage.setId(message.getId());
                        Locale locale = Locale.getDefault();
                        String lowerCase = "LOADED".toLowerCase(locale);
                        uploadedMessage.setStatus(lowerCase);
                        uploadedMessage.setType(message.getType());
                        uploadedMessage.setFirst(message.isFirst());
                        uploadedMessage.setDirection(message.getDirection());
                        uploadedMessage.setSentVia(message.getSentVia());
                        uploadedMessage.setCreated(lastupdateTimeStamp);
                        uploadedMessage.setConversation(message.getConversation());
                        uploadedMessage.setBody(message.getBody());
                        uploadedMessage.setAttachments(attachments);
                        uploadedMessage.setBodyJson(message.getBodyJson());
                        uploadedMessage.setMessageFrom(message.getMessageFrom());
                        uploadedMessage.setMessageMetaData(message.getMessageMetaData());
                        uploadedMessage.setRandomId(message.getRandomId());
                        uploadedMessage.setRead(message.getRead());
                        uploadedMessage.setReplyType(message.getReplyType());
                        // The JSON object returned by the original message is edited directly
                        // rather than rebuilt, and is then set on the new message.
                        JSONObject sourceJsonData = message.getSourceJsonData();
                        if (sourceJsonData != null) {

                            // add updated status
                            if (sourceJsonData.has("status")) {
                                sourceJsonData.remove("status");
                            }
                            Locale jsonLocale = Locale.getDefault();
                            String jsonStatus = "LOADED".toLowerCase(jsonLocale);
                            sourceJsonData.put("status", jsonStatus);

                            // Add updated attachments
                            if (!attachments.isEmpty()) {
                                if (sourceJsonData.has("attachments")) {
                                    sourceJsonData.remove("attachments");
                                }
                                JSONArray jsonArrayAddAttachment = new JSONArray();
                                Iterator<Attachment> attachmentIterator = attachments.iterator();

                                while (attachmentIterator.hasNext()) {
                                    Object next = attachmentIterator.next();
                                    // Each attachment is serialized with Gson and reparsed as an
                                    // org.json object so it can go into the org.json array; a
                                    // parse failure goes to rethrow.
                                    String jsonAttachmentData = new Gson().toJson((Attachment) next);
                                    JSONObject jsonData = new JSONObject(jsonAttachmentData);
                                    jsonArrayAddAttachment.put(jsonData);
                                }
                                sourceJsonData.put("attachments", jsonArrayAddAttachment);
                            }
                        }
                        uploadedMessage.setSourceJsonData(sourceJsonData);

                        // updating conversation with part_last and last_updated
                        DataConversation currentConversation = AccountSession.Companion.getInstance().getConversation(message.getConversation());
                        if (currentConversation != null) {
                            // update part last and last update
                            currentConversation.setPartLast(uploadedMessage);
                            currentConversation.setLastUpdate(uploadedMessage.getCreated());


                            // update the raw JSON of the conversation
                            JsonObject currentConverationCompleteData = currentConversation.getSourceJsonData();
                            if (currentConverationCompleteData != null) {
                                // replace part_last
                                currentConverationCompleteData.remove("part_last");
                                if (uploadedMessage.getSourceJsonData() != null) {
                                    String messageDataString = uploadedMessage.getSourceJsonData().toString();

                                    currentConverationCompleteData
                                            .add("part_last", new JsonParser().parse(messageDataString).getAsJsonObject());
                                    currentConversation.setSourceJsonData(currentConverationCompleteData);
                                }

                                // update parts_count
                                if (currentConversation.getPartsCount() != null
                                        && currentConversation.getPartsCount() >= 0) {
                                    if (currentConverationCompleteData.has("parts_count")) {
                                        currentConverationCompleteData.remove("parts_count");
                                    }
                                    currentConverationCompleteData
                                            .addProperty("parts_count", currentConversation.getPartsCount().toString());
                                }

                                // update last update
                                if (currentConverationCompleteData.has("last_update")) {
                                    currentConverationCompleteData.remove("last_update");
                                }
                                currentConverationCompleteData
                                        .addProperty("last_update", currentConversation.getLastUpdate());
                            }

                            // save the updated conversation
                            AccountSession.Companion.getInstance().updateConversation(message.getConversation(), currentConversation);
                        }

                        ChatStorage chatStorage = ChatStorage.Companion.getInstance();
                        // Saving happens before emission, so storage already holds the loaded
                        // state when subscribers receive the message.
                        chatStorage.saveMessage(uploadedMessage);

                        return Observable.just(uploadedMessage);
                    }
                    // A failed or rejected upload is emitted as a normal item carrying the warning
                    // copy, not as an error.
                    messageData = AttachmentMessageSender.copyWithWarningStatus(message, (String) filePath.element);
                } catch (Throwable e) {
                    // rethrow lets checked exceptions such as JSONException leave invoke
                    // unchanged, although invoke cannot declare them; flatMap then turns them into
                    // an error.
                    throw rethrow(e);
                }
                return Observable.just(messageData);
            }
        };

        Observable observableMessage = errorSafe
                .flatMap(t -> (ObservableSource<? extends MessageData>) onUploadResponse.invoke(t));

        // Runs for errors raised while handling the response: logs them with an empty tag and
        // saves and reports a warning copy, whose return value is not used.
        Function1 onUploadError = new Function1<Throwable, Unit>() {
            public final Unit invoke(Throwable e) {
                AppLogger.logError("", e.toString());
                AttachmentMessageSender.copyWithWarningStatus(
                        message, (String) filePath.element
                );
                return Unit.INSTANCE;
            }
        };

        // doOnError only observes, so the error still reaches the subscriber after the warning
        // copy has been stored.
        return observableMessage.doOnError(t -> onUploadError.invoke(t));

    }

    /**
     * Builds a copy of the message with status "warning" that keeps the original created time and
     * attachments but not the source JSON. It saves the copy and passes it with the upload path to
     * UploadFailureHandler before returning it.
     */
    private static MessageData copyWithWarningStatus(MessageData message, String filePath) {
        MessageData messageData = new MessageData();
        messageData.setId(message.getId());
        Locale locale = Locale.getDefault();
        String lowerCase = "WARNING".toLowerCase(locale);
        messageData.setStatus(lowerCase);
        messageData.setType(message.getType());
        messageData.setFirst(message.isFirst());
        messageData.setDirection(message.getDirection());
        messageData.setSentVia(message.getSentVia());
        messageData.setCreated(message.getCreated());
        messageData.setConversation(message.getConversation());
        messageData.setBody(message.getBody());
        messageData.setAttachments(message.getAttachments());
        messageData.setBodyJson(message.getBodyJson());
        messageData.setMessageFrom(message.getMessageFrom());
        messageData.setMessageMetaData(message.getMessageMetaData());
        messageData.setRandomId(message.getRandomId());
        messageData.setRead(message.getRead());
        messageData.setReplyType(message.getReplyType());
        ChatStorage.Companion.getInstance().saveMessage(messageData);
        UploadFailureHandler.onUploadFailed(messageData, filePath);
        return messageData;
    }

    // rethrows checked exceptions (e.g. JSONException) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so any Throwable is thrown as is; the
        // RuntimeException return type lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
