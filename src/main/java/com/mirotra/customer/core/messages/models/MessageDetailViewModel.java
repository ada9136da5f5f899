/*
 * Loads one message event by id and exposes its HTML body, plain text and a loading flag as
 * Compose snapshot state for a detail screen. loadMessage sets the flag, wraps the getEvent call
 * in a Single through SuccessErrorCallback.fromCall and subscribes to it. On success it copies the
 * result into state, clears the flag and, if the message is not yet read, sends a second request
 * marking that one id as read. Errors from either request are only passed to Logger. Both requests
 * send the token that PosAccount holds when the call is built.
 */
package com.mirotra.customer.core.messages.models;

import util.SuccessErrorCallback;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;

import androidx.lifecycle.ViewModel;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.messages.network.dto.MessageDto;
import com.mirotra.customer.core.messages.network.dto.SetEventsReadDto;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

import retrofit2.Call;

public final class MessageDetailViewModel extends ViewModel {
    public static final int STABILITY = 0;
    /**
     * Starts false; under the structural equality policy, setting a value equal to the current one
     * does not notify readers.
     */
    private final MutableState loading = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    /**
     * htmlBody and text start as empty strings, so the getters return a non-null String before any
     * load.
     */
    private final MutableState htmlBody = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState text = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Static bridge that lets the anonymous callback inside loadMessage reach the private
     * markEventsAsRead.
     */
    private static final Single markEventAsReadFrom(MessageDetailViewModel messageDetailViewModel, String str) {
        return messageDetailViewModel.markEventsAsRead(str);
    }

    private Single fetchEvent(final String eventId) {
        return SuccessErrorCallback.fromCall(() -> MessageDetailViewModel.getEventCall(eventId));
    }

    private static final Call getEventCall(String str) {
        Intrinsics.checkNotNullParameter(str, "$eventId");
        return ApiClientManager.getMessagesApi().getEvent(str, PosAccount.getToken());
    }

    public final String getHtmlBody() {
        return (String) this.htmlBody.getValue();
    }

    public final boolean isLoading() {
        return ((Boolean) this.loading.getValue()).booleanValue();
    }

    public final String getText() {
        return (String) this.text.getValue();
    }

    public final void loadMessage(final String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        // An empty id returns at once: no request is made and the loading flag keeps its current
        // value.
        if (eventId.length() == 0) {
            return;
        }
        setLoading(true);
        Single observableFetchEvent = fetchEvent(eventId);
        if (observableFetchEvent != null) {
            Function1 onEventLoaded = new Function1() {
                public final void onResponse(PosBaseResponse<MessageDto> getMessagesResponse) {
                    String str = null;
                    Intrinsics.checkNotNullParameter(getMessagesResponse, "getMessagesResponse");
                    MessageDetailViewModel messageDetailViewModel = MessageDetailViewModel.this;
                    MessageDto messageDto = getMessagesResponse.result;
                    // A missing result or body becomes "", because setHtmlBody rejects null
                    // through checkNotNullParameter.
                    String htmlBody = messageDto != null ? messageDto.htmlBody : null;
                    if (htmlBody == null) {
                        htmlBody = "";
                    }
                    messageDetailViewModel.setHtmlBody(htmlBody);
                    MessageDto resultWithText = getMessagesResponse.result;
                    // Text is replaced only when the result carries it, so a response without text
                    // keeps the previous value; String.valueOf therefore always receives a
                    // non-null string here.
                    if ((resultWithText != null ? resultWithText.text : null) != null) {
                        MessageDetailViewModel detailViewModel = MessageDetailViewModel.this;
                        MessageDto textResult = getMessagesResponse.result;
                        if (textResult != null) {
                            str = textResult.text;
                        }
                        detailViewModel.setText(String.valueOf(str));
                    }
                    MessageDetailViewModel.this.setLoading(false);
                    // Mark the event as read on the server once it has been opened.
                    if (getMessagesResponse.result != null && !getMessagesResponse.result.isRead) {
                        // Example: a result with isRead false sends SetEventsRead with the list
                        // ["id"]; isRead true, or no result at all, sends nothing.
                        Single observableMarkEventAsReadFrom = markEventAsReadFrom(MessageDetailViewModel.this, eventId);
                        if (observableMarkEventAsReadFrom != null) {
                            // The mark-read response is discarded; only its error path logs.
                            Function1 onMarkedRead = NoOpResponseHandler.INSTANCE;
                            observableMarkEventAsReadFrom.subscribe(response -> onMarkedRead.invoke(response),
                                    e -> Logger.logError((Throwable) e));
                        }
                    }
                }

                // Adapts the untyped Function1 call to onResponse and returns Unit, as a Kotlin
                // function type requires.
                @Override
                public Object invoke(Object p1) {
                    onResponse((PosBaseResponse) p1);
                    return Unit.INSTANCE;
                }
            };
            // Subscribing starts the fetch; on error only the throwable is logged.
            observableFetchEvent.subscribe(response -> onEventLoaded.invoke(response),
                    e -> Logger.logError((Throwable) e));
        }
    }

    public final void setHtmlBody(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.htmlBody.setValue(str);
    }

    public final void setLoading(boolean z) {
        this.loading.setValue(Boolean.valueOf(z));
    }

    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.text.setValue(str);
    }

    /**
     * The endpoint takes a list of ids, so the single id is wrapped in a one-element list.
     */
    private Single markEventsAsRead(final String eventId) {
        final ArrayList arrayList = new ArrayList();
        arrayList.add(eventId);
        return SuccessErrorCallback.fromCall(() -> MessageDetailViewModel.setEventsReadCall(arrayList));
    }

    private static final Call setEventsReadCall(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "$eventIds");
        return ApiClientManager.getMessagesApi().setEventsRead(new SetEventsReadDto(arrayList), PosAccount.getToken());
    }
}
