/*
 * Builds chat messages that the local user sends (text and attachment) and a welcome message from
 * incoming data, and moves messages into ChatStorage, all as static helpers attached to a caller's
 * upstream RxJava Observable. Each public method wraps its work in Observable.defer, then flatMaps
 * every upstream item through a small bridge into one step that emits a single DataWrapper. The
 * text and attachment paths first look up the conversation through GetConversationKt, stamp the
 * message with the current time in seconds, snapshot it to JSON with Gson, and write the updated
 * conversation back to AccountSession. The ChatStorage singleton is shared by sendTextMessage and
 * by the welcome, remove and save paths, where a welcome message is held as the one pending
 * message until removeWelcomeMessage clears it.
 */
package app.chat.sync;

import chatdata.DataWrapper;

import chatdata.WelcomeData;

import kotlin.Unit;

import android.webkit.URLUtil;

import status.MessageStatus;

import com.google.gson.Gson;

import app.chat.cache.AccountSession;
import app.chat.cache.ChatStorage;

import io.jaldafen.android.lib.models.Admin;
import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.jaldafen.android.lib.network.responses.messages.Attachment;
import io.jaldafen.android.lib.network.responses.messages.MessageData;
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.conversation.GetConversationKt;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

/**
 * Holds only static methods; each takes the upstream Observable as its first argument and either
 * ignores or casts that stream's items, depending on the method.
 */
public abstract class ChatMessagesKt {

    // Attachment message

    public static final Observable<DataWrapper<MessageData>> createAttachmentMessage(
            Observable<?> observable, Attachment attachment, String conversationId, boolean isFirst, MessageStatus status
    ) {
        // Returns a deferred stream, so nothing is looked up or built until subscription, and each
        // subscription assembles the chain again; the timestamp is taken when the message is
        // built, not when this method is called.
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(status, "status");

        Observable<DataWrapper<MessageData>> result =
                Observable.defer(() -> attachmentMessageSource(observable, conversationId, attachment, isFirst, status));
        Intrinsics.checkNotNullExpressionValue(result, "defer(...)");
        return result;
    }

    /**
     * For every item the upstream emits, the item's value is ignored and one conversation lookup
     * plus one attachment message follow; an upstream of three items yields three messages, each
     * stamped when it is built.
     */
    private static final ObservableSource<? extends DataWrapper<MessageData>> attachmentMessageSource(
            Observable<?> source, String conversationId, Attachment attachment, boolean isFirst, MessageStatus status
    ) {
        Intrinsics.checkNotNullParameter(source, "$this_createMessage");
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        Intrinsics.checkNotNullParameter(attachment, "$attachment");
        Intrinsics.checkNotNullParameter(status, "$status");

        Function1<Object, ObservableSource<? extends DataWrapper<MessageData>>> conversationStep =
                (Object unused) -> attachmentConversationStep(conversationId, attachment, isFirst, status, unused);

        return source.flatMap((Object unused) ->
                (ObservableSource<DataWrapper<MessageData>>) invokeAttachmentMessageStep(conversationStep, unused)
        );
    }

    /**
     * Looks up the conversation for conversationId from a single-item trigger stream and builds
     * one message per wrapper that lookup emits, including an empty wrapper, which
     * buildAttachmentMessage handles by falling back to conversationId and empty strings.
     */
    private static final ObservableSource<? extends DataWrapper<MessageData>> attachmentConversationStep(
            String conversationId, Attachment attachment, boolean isFirst, MessageStatus status, Object unused
    ) {
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        Intrinsics.checkNotNullParameter(attachment, "$attachment");
        Intrinsics.checkNotNullParameter(status, "$status");
        Intrinsics.checkNotNullParameter(unused, "it");

        Observable<Boolean> flagObservable = Observable.just(true);
        Intrinsics.checkNotNullExpressionValue(flagObservable, "just(...)");

        Observable<DataWrapper<DataConversation>> conversationStream =
                GetConversationKt.getConversation(flagObservable, conversationId);

        Function1<DataWrapper<DataConversation>, ObservableSource<? extends DataWrapper<MessageData>>> buildStep =
                (DataWrapper<DataConversation> conversation) ->
                        buildAttachmentMessage(conversationId, attachment, isFirst, status, conversation);

        return conversationStream.flatMap((Object conversation) ->
                (ObservableSource<DataWrapper<MessageData>>) invokeAttachmentConversationStep(buildStep, conversation)
        );
    }

    /**
     * Creates the outgoing attachment message and, when the conversation exists, makes it that
     * conversation's latest part. The message id and created time are both the current Unix time
     * in whole seconds as a string: 12345678 ms gives "12345".
     */
    private static final ObservableSource<DataWrapper<MessageData>> buildAttachmentMessage(
            String conversationId, Attachment attachment, boolean isFirst, MessageStatus status,
            DataWrapper<DataConversation> conversationWrapper
    ) {
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        Intrinsics.checkNotNullParameter(attachment, "$attachment");
        Intrinsics.checkNotNullParameter(status, "$status");
        Intrinsics.checkNotNullParameter(conversationWrapper, "conversationOptional");

        long nowSeconds = System.currentTimeMillis() / 1000;
        String nowStr = String.valueOf(nowSeconds);

        Admin admin = new Admin();

        // The sender record takes the found conversation's own id, and the raw conversationId when
        // the wrapper is empty.
        String adminId = (conversationWrapper.get() == null)
                ? conversationId
                : conversationWrapper.get().getId();
        admin.setId(adminId);

        // Avatar, type and name are copied from the sender of the conversation's last part.
        // Without a conversation they become empty strings; with a conversation but no last part
        // or no sender they become null.
        DataConversation conv = (DataConversation) conversationWrapper.get();
        String avatar;
        if (conv == null) {
            avatar = "";
        } else {
            MessageData partLast = conv.getPartLast();
            Admin sender = partLast != null ? partLast.getMessageFrom() : null;
            avatar = sender != null ? sender.getAvatar() : null;
        }
        admin.setAvatar(avatar);

        String adminType;
        if (conversationWrapper.get() == null) {
            adminType = "";
        } else {
            MessageData partLast = conversationWrapper.get().getPartLast();
            Admin sender = partLast != null ? partLast.getMessageFrom() : null;
            adminType = sender != null ? sender.getType() : null;
        }
        admin.setType(adminType);

        String name;
        if (conversationWrapper.get() == null) {
            name = "";
        } else {
            MessageData partLast = conversationWrapper.get().getPartLast();
            Admin sender = partLast != null ? partLast.getMessageFrom() : null;
            name = sender != null ? sender.getName() : null;
        }
        admin.setName(name);

        ArrayList<Attachment> attachments = new ArrayList<>();
        // The caller's Attachment object itself is marked "loaded" before it goes into the
        // single-item list, so the change is visible to anyone holding that object.
        attachment.setStatus("loaded");
        attachments.add(attachment);

        MessageData message = new MessageData();
        // Unlike a text message, no random id is set here and the body stays empty; the attachment
        // list carries the content.
        message.setId(nowStr);
        message.setBody("");
        message.setConversation(conversationId);
        message.setCreated(nowStr);
        message.setSentVia("sdk_android");
        message.setDirection("u2a");
        message.setFirst(isFirst);
        message.setType("reply_user");

        String statusText = "";
        // Any status other than NORMAL is stored as its enum name lower-cased with the device
        // locale, e.g. LOADING becomes "loading"; NORMAL leaves the string empty.
        if (status != MessageStatus.NORMAL) {
            String statusLower = status.name();
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            statusText = statusLower.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(statusText, "toLowerCase(...)");
        }
        message.setStatus(statusText);
        message.setAttachments(attachments);
        message.setMessageFrom(admin);

        JSONObject json;
        try {
            // The snapshot is taken after the sender and attachment list are set, so it contains
            // them; a JSONException is rethrown unchecked through sneakyThrow, which ends the
            // stream with that error.
            json = new JSONObject(new Gson().toJson(message));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        message.setSourceJsonData(json);

        // The cached conversation object is changed in place, then handed to AccountSession under
        // conversationId; a parts count of 4 becomes 5. Nothing is written when no conversation
        // was found, but the message is still emitted.
        if (conversationWrapper.get() != null) {
            DataConversation updatedConv = (DataConversation) conversationWrapper.get();
            updatedConv.setMessage(message);
            updatedConv.setPartLast(message);

            int newCount = updatedConv.getPartsCount() + 1;
            updatedConv.setPartsCount(newCount);

            AccountSession.Companion.getInstance().replaceConversation(conversationId, updatedConv);
        }

        return Observable.just(new DataWrapper<MessageData>(message));
    }

    /**
     * Calls the build step with the conversation wrapper and casts its result; a null value fails
     * the not-null check.
     */
    private static final ObservableSource<? extends DataWrapper<MessageData>> invokeAttachmentConversationStep(
            Function1 function, Object value
    ) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource<? extends DataWrapper<MessageData>>) function.invoke(value);
    }

    /**
     * Same bridge for the step that runs once per upstream item in the attachment path.
     */
    private static final ObservableSource<DataWrapper<MessageData>> invokeAttachmentMessageStep(
            Function1 function, Object value
    ) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource<DataWrapper<MessageData>>) function.invoke(value);
    }


    // Text message
    // sendTextMessage(source, text, conversationId) -> Observable<DataWrapper<MessageData>>

    public static final Observable<DataWrapper<MessageData>> sendTextMessage(
            Observable<?> observable, String text, String conversationId
    ) {
        // Messages are built with isFirst false and LOADING status, so their status string is
        // "loading".
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");

        // Build a LOADING message and store each emitted one
        Observable<DataWrapper<MessageData>> created = createTextMessage(
                observable, text, conversationId, false, MessageStatus.LOADING
        );

        // Runs before downstream sees each message; a wrapper holding null fails checkNotNull, and
        // the exception ends the stream with an error.
        Function1<? super DataWrapper<MessageData>, ? extends Unit> hook = (DataWrapper<MessageData> it) -> {
            ChatStorage storage = ChatStorage.Companion.getInstance();
            MessageData message = it.get();
            Intrinsics.checkNotNull(message);
            storage.addMessage(message);
            return Unit.INSTANCE;
        };

        Observable<DataWrapper<MessageData>> out = created.doOnNext(
                (Object observed) -> invokeConsumer(hook, observed)
        );
        Intrinsics.checkNotNullExpressionValue(out, "doOnNext(...)");
        return out;
    }

    // createTextMessage(source, text, conversationId, isFirst, status) -> Observable<DataWrapper<MessageData>>

    public static final Observable<DataWrapper<MessageData>> createTextMessage(
            Observable<?> observable, String text, String conversationId, boolean isFirst, MessageStatus status
    ) {
        // Deferred like createAttachmentMessage: subscription, not this call, triggers the
        // conversation lookup and the timestamp.
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(status, "status");

        Observable<DataWrapper<MessageData>> result =
                Observable.defer(() -> textMessageSource(observable, conversationId, text, isFirst, status));
        Intrinsics.checkNotNullExpressionValue(result, "defer(...)");
        return result;
    }

    /**
     * Each upstream item, whatever its value, produces one conversation lookup and one text
     * message.
     */
    private static final ObservableSource<? extends DataWrapper<MessageData>> textMessageSource(
            Observable<?> source, String conversationId, String text, boolean isFirst, MessageStatus status
    ) {
        Intrinsics.checkNotNullParameter(source, "$this_createMessage");
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        Intrinsics.checkNotNullParameter(text, "$text");
        Intrinsics.checkNotNullParameter(status, "$status");

        Function1<Object, ObservableSource<? extends DataWrapper<MessageData>>> step =
                (Object unused) -> textMessageStep(conversationId, text, isFirst, status, unused);

        return source.flatMap((Object unused) ->
                (ObservableSource<DataWrapper<MessageData>>) invokeTextMessageStep(step, unused)
        );
    }

    /**
     * Runs the conversation lookup off a single-item trigger and builds one text message per
     * wrapper it emits, empty wrappers included.
     */
    private static final ObservableSource<? extends DataWrapper<MessageData>> textMessageStep(
            String conversationId, String text, boolean isFirst, MessageStatus status, Object unused
    ) {
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        Intrinsics.checkNotNullParameter(text, "$text");
        Intrinsics.checkNotNullParameter(status, "$status");
        Intrinsics.checkNotNullParameter(unused, "it");

        Observable<Boolean> flag = Observable.just(true);
        Intrinsics.checkNotNullExpressionValue(flag, "just(...)");

        Observable<DataWrapper<DataConversation>> convOpt =
                GetConversationKt.getConversation(flag, conversationId);

        Function1<DataWrapper<DataConversation>, ObservableSource<? extends DataWrapper<MessageData>>> build =
                (DataWrapper<DataConversation> conversation) ->
                        buildTextMessage(text, conversationId, isFirst, status, conversation);

        return convOpt.flatMap((Object conversation) ->
                (ObservableSource<DataWrapper<MessageData>>) invokeTextConversationStep(build, conversation)
        );
    }

    /**
     * Creates the outgoing text message and, when the conversation exists, records it as the
     * latest part in AccountSession.
     */
    private static final ObservableSource<? extends DataWrapper<MessageData>> buildTextMessage(
            String text, String conversationId, boolean isFirst, MessageStatus status,
            DataWrapper<DataConversation> conversationWrapper
    ) {
        Intrinsics.checkNotNullParameter(text, "$text");
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        Intrinsics.checkNotNullParameter(status, "$status");
        Intrinsics.checkNotNullParameter(conversationWrapper, "conversationOptional");

        long nowSeconds = System.currentTimeMillis() / 1000;

        // Use the later of the conversation's last update and the current time
        String stamp;
        // The stamp never falls behind the conversation's last update: with a last update of "200"
        // and a current time of 150 seconds the stamp is "200"; at 300 seconds it is "300". A last
        // update that is not a decimal number makes Long.parseLong throw, failing the stream.
        if (conversationWrapper.get() == null || conversationWrapper.get().getLastUpdate() == null) {
            stamp = String.valueOf(nowSeconds);
        } else {
            long lastSec = Long.parseLong(conversationWrapper.get().getLastUpdate());
            stamp = String.valueOf(Math.max(lastSec, nowSeconds));
        }

        // Newlines in the body become <br/>
        MessageData message = new MessageData();
        // One stamp serves as id, created time and random id, so all three stay equal.
        message.setId(stamp);
        // Only "\n" is replaced: "a\nb" becomes "a<br/>b", while "\r\n" becomes "\r<br/>" with the
        // carriage return left in place.
        String wrapped = StringsKt.replace(text, "\n", "<br/>", false);
        message.setBody(wrapped);
        message.setConversation(conversationId);
        message.setCreated(stamp);
        message.setSentVia("sdk_android");
        message.setDirection("u2a");
        message.setFirst(isFirst);
        message.setRandomId(stamp);
        message.setType("reply_user");

        String statusText = "";
        // Same status rule as for attachments: NORMAL gives an empty string, LOADING gives
        // "loading".
        if (status != MessageStatus.NORMAL) {
            String statusLower = status.name();
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            statusText = statusLower.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(statusText, "toLowerCase(...)");
        }
        message.setStatus(statusText);

        JSONObject json;
        try {
            // The snapshot is taken from the fully filled message, before any conversation update;
            // a JSONException is rethrown unchecked and fails the stream.
            json = new JSONObject(new Gson().toJson(message));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        message.setSourceJsonData(json);

        // Update the cached conversation with the new message
        if (conversationWrapper.get() != null) {
            // The parts count goes up by one per message built, e.g. 9 to 10, and the in-place
            // change is then stored back under conversationId.
            DataConversation updatedConv = conversationWrapper.get();
            updatedConv.setMessage(message);
            updatedConv.setPartLast(message);
            updatedConv.setPartsCount(updatedConv.getPartsCount() + 1);
            AccountSession.Companion.getInstance().replaceConversation(conversationId, updatedConv);
        }

        return Observable.just(new DataWrapper<MessageData>(message));
    }

    // Bridges that invoke a step function

    private static final ObservableSource<? extends DataWrapper<MessageData>> invokeTextConversationStep(
            Function1 function, Object value
    ) {
        // Calls the text build step with the conversation wrapper and casts the result.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource<? extends DataWrapper<MessageData>>) function.invoke(value);
    }

    /**
     * Calls the text step with an upstream item, whose value that step does not use.
     */
    private static final ObservableSource<DataWrapper<MessageData>> invokeTextMessageStep(
            Function1 function, Object value
    ) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource<DataWrapper<MessageData>>) function.invoke(value);
    }


    // Welcome message

    public static final Observable<DataWrapper<MessageData>> createWelcomeMessage(
            Observable<?> observable
    ) {
        // Deferred; upstream items must be WelcomeData, otherwise the cast in the step throws
        // ClassCastException and the stream fails.
        Intrinsics.checkNotNullParameter(observable, "<this>");

        Observable<DataWrapper<MessageData>> result =
                Observable.defer(() -> welcomeMessageSource(observable));
        Intrinsics.checkNotNullExpressionValue(result, "defer(...)");
        return result;
    }

    /**
     * Produces one welcome message for each WelcomeData item.
     */
    private static final ObservableSource<? extends DataWrapper<MessageData>> welcomeMessageSource(
            Observable<?> source
    ) {
        Intrinsics.checkNotNullParameter(source, "$this_createWelcomeMessage");

        Function1<Object, ObservableSource<? extends DataWrapper<MessageData>>> step =
                (Object welcomeData) -> buildWelcomeMessage((WelcomeData) welcomeData);

        return source.flatMap((Object data) ->
                (ObservableSource<DataWrapper<MessageData>>) invokeWelcomeStep(step, data)
        );
    }

    /**
     * Builds an incoming message with a new Admin sender, direction "a2u", type "reply_admin",
     * isFirst true and an empty conversation id, then registers it as the pending message.
     */
    private static final ObservableSource<? extends DataWrapper<MessageData>> buildWelcomeMessage(
            WelcomeData welcome
    ) {
        Intrinsics.checkNotNullParameter(welcome, "it");

        long nowSeconds = System.currentTimeMillis() / 1000;
        String nowStr = String.valueOf(nowSeconds);

        String avatarUrl;
        // A valid URL is kept as is; anything else is treated as a file name and appended to a
        // fixed avatar base URL, so "x.png" becomes that base followed by "x.png". A null avatar
        // fails checkNotNull in either branch.
        if (URLUtil.isValidUrl(welcome.getAvatar())) {
            avatarUrl = welcome.getAvatar();
            Intrinsics.checkNotNull(avatarUrl);
        } else {
            String avatarToProcess = welcome.getAvatar();
            Intrinsics.checkNotNull(avatarToProcess);
            avatarUrl = "https://files.carrotquest.app/avatars/" + avatarToProcess;
        }

        MessageData message = new MessageData();
        message.setId(nowStr);
        message.setBody(welcome.getBody());
        message.setConversation("");
        message.setCreated(nowStr);
        message.setSentVia("sdk_android");
        message.setDirection("a2u");
        message.setFirst(true);
        message.setMessageFrom(new Admin());
        // The sender gets an empty id and type "default_admin"; its name comes from WelcomeData.
        message.getMessageFrom().setId("");
        message.getMessageFrom().setAvatar(avatarUrl);
        message.getMessageFrom().setType("default_admin");
        message.getMessageFrom().setName(welcome.getName());
        message.setType("reply_admin");

        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // Welcome messages always carry the status "normal", whereas user messages map NORMAL to
        // an empty string.
        String normalLower = "NORMAL".toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(normalLower, "toLowerCase(...)");
        message.setStatus(normalLower);

        message.setHasKBLink(welcome.isHasKBLink());

        JSONObject json;
        try {
            json = new JSONObject(new Gson().toJson(message));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        message.setSourceJsonData(json);

        // Store as a pending message in memory
        ChatStorage.MessageStoreCompanion msgStore = ChatStorage.Companion;
        // The stored messages response is replaced with a new empty one on every welcome build.
        // The message becomes pending only if none is pending yet, so a second welcome is still
        // emitted but the first one stays stored.
        msgStore.getInstance().setMessagesResponse(new MessagesResponse());
        if (msgStore.getInstance().getPendingMessage() == null) {
            msgStore.getInstance().setPendingMessage(message);
        }

        return Observable.just(new DataWrapper<MessageData>(message));
    }

    private static final ObservableSource<? extends DataWrapper<MessageData>> invokeWelcomeStep(
            Function1 function, Object value
    ) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource<? extends DataWrapper<MessageData>>) function.invoke(value);
    }


    // Remove welcome message

    public static final Observable<String> removeWelcomeMessage(Observable<?> observable) {
        // Deferred; each upstream item, value ignored, triggers one removal attempt.
        Intrinsics.checkNotNullParameter(observable, "<this>");

        Observable<String> result =
                Observable.defer(() -> removeWelcomeMessageSource(observable));
        Intrinsics.checkNotNullExpressionValue(result, "defer(...)");
        return result;
    }

    /**
     * Maps each upstream item to the single-item result of clearWelcomeMessage.
     */
    private static final ObservableSource<? extends String> removeWelcomeMessageSource(
            Observable<?> source
    ) {
        Intrinsics.checkNotNullParameter(source, "$this_removeWelcomeMessage");

        Function1<Object, ObservableSource<? extends String>> step =
                (Object given) -> clearWelcomeMessage(given);

        return source.flatMap((Object given) ->
                (ObservableSource<String>) invokeRemoveWelcomeStep(step, given)
        );
    }

    /**
     * Removes the pending welcome message from ChatStorage, clears the pending slot and emits its
     * id. An empty string is emitted both when nothing is pending and when the pending message has
     * no id, so a second call after a removal emits "".
     */
    private static final ObservableSource<? extends String> clearWelcomeMessage(Object given) {
        Intrinsics.checkNotNullParameter(given, "it");

        ChatStorage.MessageStoreCompanion msgStore = ChatStorage.Companion;
        MessageData pending = msgStore.getInstance().getPendingMessage();
        if (pending != null) {
            String msgId = pending.getId();
            if (msgId == null) {
                msgId = "";
            }
            msgStore.getInstance().removeMessage(pending);
            msgStore.getInstance().setPendingMessage(null);
            return Observable.just(msgId);
        } else {
            return Observable.just("");
        }
    }

    /**
     * Bridge that passes an upstream item to the removal step and casts the result.
     */
    private static final ObservableSource<? extends String> invokeRemoveWelcomeStep(
            Function1 function, Object value
    ) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource<? extends String>) function.invoke(value);
    }


    // storeMessages

    public static final Observable<DataWrapper<MessageData>> storeMessages(
            Observable<?> observable
    ) {
        // Deferred; every upstream item must be a DataWrapper holding a MessageData, since the
        // step casts it before storing.
        Intrinsics.checkNotNullParameter(observable, "<this>");

        Observable<DataWrapper<MessageData>> result =
                Observable.defer(() -> storeMessagesSource(observable));
        Intrinsics.checkNotNullExpressionValue(result, "defer(...)");
        return result;
    }

    /**
     * Each incoming wrapper is stored and passed on unchanged; because each inner stream is a
     * synchronous just, downstream sees the items in upstream order.
     */
    private static final ObservableSource<? extends DataWrapper<MessageData>> storeMessagesSource(
            Observable<?> source
    ) {
        Intrinsics.checkNotNullParameter(source, "$this_saveMessage");

        Function1<Object, ObservableSource<? extends DataWrapper<MessageData>>> step =
                (Object given) -> storeOutgoingMessage((DataWrapper<MessageData>) given);

        return source.flatMap((Object given) ->
                (ObservableSource<DataWrapper<MessageData>>) invokeStoreMessagesStep(step, given)
        );
    }

    /**
     * Adds the wrapped message to ChatStorage and re-emits the same wrapper; a wrapper holding
     * null fails checkNotNull.
     */
    private static final ObservableSource<DataWrapper<MessageData>> storeOutgoingMessage(
            DataWrapper<MessageData> dataWrapper
    ) {
        Intrinsics.checkNotNullParameter(dataWrapper, "it");
        ChatStorage.MessageStoreCompanion msgStore = ChatStorage.Companion;
        MessageData message = dataWrapper.get();
        Intrinsics.checkNotNull(message);
        msgStore.getInstance().addMessage(message);
        return Observable.just(dataWrapper);
    }

    /**
     * Bridge for the store step.
     */
    private static final ObservableSource<? extends DataWrapper<MessageData>> invokeStoreMessagesStep(
            Function1 function, Object value
    ) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource<? extends DataWrapper<MessageData>>) function.invoke(value);
    }


    // saveAttachmentMessage

    public static final Observable<DataWrapper<MessageData>> saveAttachmentMessage(
            Observable<?> observable
    ) {
        // Deferred; stores each incoming wrapper's message and re-emits that wrapper, the same way
        // storeMessages does.
        Intrinsics.checkNotNullParameter(observable, "<this>");

        Observable<DataWrapper<MessageData>> result =
                Observable.defer(() -> saveAttachmentMessageSource(observable));
        Intrinsics.checkNotNullExpressionValue(result, "defer(...)");
        return result;
    }

    /**
     * Casts each upstream item to a message wrapper and hands it to the store step.
     */
    private static final ObservableSource<? extends DataWrapper<MessageData>> saveAttachmentMessageSource(
            Observable<?> source
    ) {
        Intrinsics.checkNotNullParameter(source, "$this_saveMessageWithAttachment");

        Function1<Object, ObservableSource<? extends DataWrapper<MessageData>>> step =
                (Object given) -> storeAttachmentMessage((DataWrapper<MessageData>) given);

        return source.flatMap((Object given) ->
                (ObservableSource<DataWrapper<MessageData>>) invokeSaveAttachmentStep(step, given)
        );
    }

    /**
     * Same store-and-forward as storeOutgoingMessage; a wrapper holding null fails checkNotNull.
     */
    private static final ObservableSource<DataWrapper<MessageData>> storeAttachmentMessage(
            DataWrapper<MessageData> dataWrapper
    ) {
        Intrinsics.checkNotNullParameter(dataWrapper, "it");
        ChatStorage.MessageStoreCompanion msgStore = ChatStorage.Companion;
        MessageData message = dataWrapper.get();
        Intrinsics.checkNotNull(message);
        msgStore.getInstance().addMessage(message);
        return Observable.just(dataWrapper);
    }

    /**
     * Bridge for the attachment store step.
     */
    private static final ObservableSource<? extends DataWrapper<MessageData>> invokeSaveAttachmentStep(
            Function1 function, Object value
    ) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource<? extends DataWrapper<MessageData>>) function.invoke(value);
    }


    // saveMessage

    public static final Observable<DataWrapper<MessageData>> saveMessage(
            Observable<?> observable, DataWrapper<MessageData> message
    ) {
        // Deferred; the message is fixed when this method is called, while upstream items act only
        // as triggers.
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");

        Observable<DataWrapper<MessageData>> result =
                Observable.defer(() -> saveMessageSource(observable, message));
        Intrinsics.checkNotNullExpressionValue(result, "defer(...)");
        return result;
    }

    /**
     * Every upstream item stores the same message again: an upstream of three items adds it three
     * times and emits the same wrapper three times.
     */
    private static final ObservableSource<? extends DataWrapper<MessageData>> saveMessageSource(
            Observable<?> source, DataWrapper<MessageData> message
    ) {
        Intrinsics.checkNotNullParameter(source, "$this_saveMessage");
        Intrinsics.checkNotNullParameter(message, "$message");

        Function1<Object, ObservableSource<? extends DataWrapper<MessageData>>> step =
                (Object given) -> storeAndEmit(message, given);

        return source.flatMap((Object given) ->
                (ObservableSource<DataWrapper<MessageData>>) invokeSaveMessageStep(step, given)
        );
    }

    /**
     * Ignores the upstream item, adds the fixed message to ChatStorage and emits its wrapper; a
     * wrapper holding null fails checkNotNull.
     */
    private static final ObservableSource<DataWrapper<MessageData>> storeAndEmit(
            DataWrapper<MessageData> message, Object given
    ) {
        Intrinsics.checkNotNullParameter(message, "$message");
        Intrinsics.checkNotNullParameter(given, "it");

        ChatStorage.MessageStoreCompanion msgStore = ChatStorage.Companion;
        MessageData data = message.get();
        Intrinsics.checkNotNull(data);
        msgStore.getInstance().addMessage(data);
        return Observable.just(message);
    }

    /**
     * Bridge for the save step.
     */
    private static final ObservableSource<? extends DataWrapper<MessageData>> invokeSaveMessageStep(
            Function1 function, Object value
    ) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource<? extends DataWrapper<MessageData>>) function.invoke(value);
    }

    // Passes an emitted item to the hook (for doOnNext); the returned Unit is ignored
    private static void invokeConsumer(Function1<? super DataWrapper<MessageData>, ? extends Unit> f, Object arg) {
        // The raw Function1 cast below lets an untyped emitted item be passed straight to the
        // hook.
        Intrinsics.checkNotNullParameter(f, "$tmp0");
        ((Function1) f).invoke(arg);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
        // RuntimeException return type exists only so callers can write throw sneakyThrow(e) and
        // the catch block ends in a throw.
        throw (T) thrown;
    }
}
