/*
 * Gson body for the mark-read request, sending the event ids under the "eventIds" key.
 */
package com.mirotra.customer.core.messages.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SetEventsReadDto {
    @SerializedName("eventIds")
    private List<String> eventIds;
    public static final int STABILITY = 8;

    public SetEventsReadDto(List<String> eventIds) {
        // A null list throws here; a non-null list is kept by reference, so later changes to it
        // appear in the body.
        Intrinsics.checkNotNullParameter(eventIds, "eventIds");
        this.eventIds = eventIds;
    }

    public final List<String> getEventIds() {
        return this.eventIds;
    }

    public final void setEventIds(List<String> list) {
        this.eventIds = list;
    }
}
