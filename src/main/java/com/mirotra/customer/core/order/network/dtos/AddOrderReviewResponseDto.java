/*
 * Immutable Gson-mapped wrapper around one RequestReviewOnMapDto read from "requestReviewOnMap",
 * which may be null. Equality, hash code and toString depend only on that field.
 * withRequestReviewOnMap and copy return new instances instead of changing this one.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AddOrderReviewResponseDto {
    public final static int VERSION = 0;

    @SerializedName("requestReviewOnMap")
    private final RequestReviewOnMapDto requestReviewOnMap;

    public AddOrderReviewResponseDto(RequestReviewOnMapDto requestReviewOnMap) {
        this.requestReviewOnMap = requestReviewOnMap;
    }

    public RequestReviewOnMapDto getRequestReviewOnMap() {
        return requestReviewOnMap;
    }

    /**
     * Creates a new instance with the given value.
     */
    public AddOrderReviewResponseDto withRequestReviewOnMap(RequestReviewOnMapDto requestReviewOnMap) {
        return new AddOrderReviewResponseDto(requestReviewOnMap);
    }

    /**
     * Returns the inner "requestReviewOnMap" object or NULL;
     */
    public RequestReviewOnMapDto getRequestReviewOnMapCopy() {
        return requestReviewOnMap;
    }

    /**
     * Creates a copy; the current value is kept where bit 1 of the mask is set.
     */
    public static AddOrderReviewResponseDto copy(AddOrderReviewResponseDto value, RequestReviewOnMapDto requestReviewOnMap, int mask, Object unused) {
        // With mask 1, or any odd mask such as 3, value's own field is kept and the argument is
        // ignored; with mask 0 or 2 the argument is used. The last parameter is never read, and
        // value must be non-null because its method is called.
        return value.withRequestReviewOnMap((mask & 1) != 0 ? value.requestReviewOnMap : requestReviewOnMap);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddOrderReviewResponseDto)) {
            return false;
        }
        final AddOrderReviewResponseDto that = (AddOrderReviewResponseDto) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so two
        // wrappers with no review object compare equal.
        if (!Intrinsics.areEqual(requestReviewOnMap, that.requestReviewOnMap)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field hashes to 0, which keeps the hash consistent with equals for wrappers whose
        // field is null.
        return (requestReviewOnMap == null) ? 0 : requestReviewOnMap.hashCode();
    }

    @Override
    public String toString() {
        return "AddOrderReviewResponseDto(" + "requestReviewOnMap=" + requestReviewOnMap + ")";
    }
}
