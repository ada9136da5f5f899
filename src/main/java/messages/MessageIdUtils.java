/*
 * Resends saved messages. syncMessages puts each one into ChatStorage, flags its database row as
 * in sending, and starts an RxJava send on the io scheduler, using the attachment sender when the
 * message has attachments and the text sender otherwise. On completion the saved row is deleted
 * through MessageRemover and the conversation is fetched again from the API into ChatStorage. On
 * error the row's flag is set back to 0 and the error is swallowed. The sends run asynchronously,
 * so syncMessages returns before any of them finish.
 */
package messages;

import kotlin.Unit;

import com.google.gson.Gson;

import app.chat.cache.ChatStorage;

import io.jaldafen.android.data.db.CarrotSdkDB;
import io.jaldafen.android.lib.network.responses.messages.Attachment;
import io.jaldafen.android.lib.network.responses.messages.MessageData;
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import storage.DatabaseHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.chat.sync.AttachmentMessageSender;
import app.chat.sync.MessageObservables;

import api.ApiClient;

public abstract class MessageIdUtils {

    private static final void storeMessage(MessageData message) {
        ChatStorage.Companion.getInstance().addMessage(message);
    }

    public static final void syncMessages(List messages) {
        try {
            Intrinsics.checkNotNullParameter(messages, "messages");
            CarrotSdkDB db = DatabaseHolder.getInstance().getDatabase();
            Intrinsics.checkNotNullExpressionValue(db, "getDatabase(...)");
            Iterator iterator = messages.iterator();
            while (iterator.hasNext()) {
                MessageData message = (MessageData) iterator.next();
                // The message's own Gson JSON is attached as its source data; the JSONObject
                // constructor can throw a checked JSONException, which is why the loop sits in a
                // try that rethrows through sneakyRethrow.
                message.setSourceJsonData(new JSONObject(new Gson().toJson(message)));
                storeMessage(message);
                // Flagging the row before subscribing keeps getNotInSendingProcess from returning
                // it while this send is running.
                db.savedFileDao().setInSendingProcess(message.getId(), 1);
                if (message.getAttachments() != null) {
                    Collection attachments = message.getAttachments();
                    Intrinsics.checkNotNullExpressionValue(attachments, "getAttachments(...)");
                    if (!attachments.isEmpty()) {
                        Observable<MessageData> source = Observable.just(message).take(1L);
                        Intrinsics.checkNotNullExpressionValue(source, "take(...)");
                        // Only the first attachment's URL is passed to the sender, even when the
                        // list holds more.
                        String url = ((Attachment) message.getAttachments().get(0)).getUrl();
                        Intrinsics.checkNotNullExpressionValue(url, "getUrl(...)");
                        Observable uploadStream = AttachmentMessageSender.sendMessageWithAttachment(source, url);
                        Observable observeOn = uploadStream.subscribeOn(Schedulers.io());
                        Function1 onUploadError = value -> markAttachmentFailed(db, message, (Throwable) value);
                        observeOn.doOnComplete(new Action() {
                            @Override
                            public final void run() {
                                onAttachmentUploaded(message);
                            }
                        }).doOnError(value -> {
                            invokeAttachmentCallback(onUploadError, value);
                        }).onErrorResumeNext(error -> {
                            // After doOnError has run, errors are turned into an empty stream, so
                            // the bare subscribe() below never receives one; in RxJava 2 an error
                            // reaching a subscribe without an error consumer would go to
                            // RxJavaPlugins.
                            return Observable.empty();
                        }).subscribe();
                        // Skips the text path, so a message with attachments is sent only once.
                        continue;
                    }
                }
                // Reached when attachments are null or empty.
                Observable<MessageData> source2 = Observable.just(message).take(1L);
                Intrinsics.checkNotNullExpressionValue(source2, "take(...)");
                Observable textStream = MessageObservables.sendTextMessage(source2);
                Observable observeOn2 = textStream.subscribeOn(Schedulers.io());
                Function1 onSendError = value -> markFailed(db, message, (Throwable) value);
                observeOn2.doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        onMessageSent(message);
                    }
                }).doOnError(value -> {
                    invokeCallback(onSendError, value);
                }).onErrorResumeNext(error -> {
                    return Observable.empty();
                }).subscribe();
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Once the send succeeds, the saved copy is no longer needed, so it is deleted before the
     * conversation is reloaded from the API.
     */
    private static final void onAttachmentUploaded(MessageData message) {
        Intrinsics.checkNotNullParameter(message, "$message");
        String id = message.getId();
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        MessageRemover.deleteMessage(id);
        String conversation = message.getConversation();
        Intrinsics.checkNotNullExpressionValue(conversation, "getConversation(...)");
        fetchMessages(conversation);
    }

    private static final Unit markAttachmentFailed(CarrotSdkDB db, MessageData message, Throwable it) {
        Intrinsics.checkNotNullParameter(db, "$db");
        Intrinsics.checkNotNullParameter(message, "$message");
        // Resetting the flag to 0 lets a later loadAllMessages return the row again for another
        // attempt.
        db.savedFileDao().setInSendingProcess(message.getId(), 0);
        return Unit.INSTANCE;
    }

    private static final void invokeAttachmentCallback(final Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    /**
     * Same steps as onAttachmentUploaded, for messages sent by the text path.
     */
    private static final void onMessageSent(MessageData message) {
        Intrinsics.checkNotNullParameter(message, "$message");
        String id = message.getId();
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        MessageRemover.deleteMessage(id);
        String conversation = message.getConversation();
        Intrinsics.checkNotNullExpressionValue(conversation, "getConversation(...)");
        fetchMessages(conversation);
    }

    private static final Unit markFailed(CarrotSdkDB db, MessageData message, Throwable it) {
        Intrinsics.checkNotNullParameter(db, "$db");
        Intrinsics.checkNotNullParameter(message, "$message");
        db.savedFileDao().setInSendingProcess(message.getId(), 0);
        return Unit.INSTANCE;
    }

    private static final void invokeCallback(final Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    private static final void fetchMessages(String conversationId) {
        // take(1) keeps only the first response, and the empty error consumer drops fetch
        // failures, leaving ChatStorage as it was.
        Observable fetchStream = ApiClient.getInstance().getApi().getMessages(conversationId).take(1L);
        Function1 function1 = response -> addFetchedMessages((MessagesResponse) response);
        fetchStream.subscribe(value -> {
            invokeFetchCallback(function1, value);
        }, error -> { });
    }

    private static final Unit addFetchedMessages(MessagesResponse response) {
        ArrayList messages = new ArrayList();
        // Copies the response data into a fresh ArrayList before handing it to ChatStorage; if the
        // data list is null, addAll throws.
        messages.addAll(response.getData());
        ChatStorage.addMessagesDefault(ChatStorage.Companion.getInstance(), (List) messages, false, 2, null);
        return Unit.INSTANCE;
    }

    private static final void invokeFetchCallback(final Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyRethrow(...).
        throw (T) thrown;
    }
}
