/*
 * Immutable value holding a review request's text and its list of ReviewServiceEntry items, built
 * like a Kotlin data class: both fields are null-checked on construction, copy and copy$default
 * make new instances instead of changing this one, and equals, hashCode and toString all derive
 * from the two fields. The getter pairs return the same two fields under different names.
 */
package com.mirotra.customer.core.order.network.dtos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewRequest {
    public static final int FIELD_COUNT = 8;

    private final String textForRequest;
    private final List<ReviewServiceEntry> reviewServices;

    /**
     * checkNotNullParameter throws on a null argument, so every built instance has both fields
     * non-null, which hashCode relies on when it calls hashCode on them.
     */
    public ReviewRequest(String textForRequest, List<ReviewServiceEntry> reviewServices) {
        Intrinsics.checkNotNullParameter(textForRequest, "textForRequest");
        Intrinsics.checkNotNullParameter(reviewServices, "reviewServices");
        this.textForRequest = textForRequest;
        this.reviewServices = reviewServices;
    }

    /**
     * Bit 1 of mask keeps this request's text and bit 2 keeps its list. For example, mask 2 with
     * new text "x" gives text "x" with the old reviewServices. The result still goes through copy,
     * so a null in an unmasked slot throws.
     */
    public static ReviewRequest copy$default(ReviewRequest reviewRequest, String textForRequest, List reviewServices, int mask, Object marker) {
        if ((mask & 1) != 0) {
            textForRequest = reviewRequest.textForRequest;
        }
        if ((mask & 2) != 0) {
            reviewServices = reviewRequest.reviewServices;
        }
        return reviewRequest.copy(textForRequest, reviewServices);
    }

    public final String getTextForRequest() {
        return textForRequest;
    }

    public final List<ReviewServiceEntry> getReviewServices() {
        return reviewServices;
    }

    public final ReviewRequest copy(String textForRequest, List<ReviewServiceEntry> reviewServices) {
        Intrinsics.checkNotNullParameter(textForRequest, "textForRequest");
        Intrinsics.checkNotNullParameter(reviewServices, "reviewServices");
        return new ReviewRequest(textForRequest, reviewServices);
    }

    public final List<ReviewServiceEntry> getReviewServicesList() {
        return reviewServices;
    }

    public final String getRequestText() {
        return textForRequest;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReviewRequest)) return false;

        ReviewRequest that = (ReviewRequest) other;
        return Intrinsics.areEqual(textForRequest, that.textForRequest)
                && Intrinsics.areEqual(reviewServices, that.reviewServices);
    }

    public int hashCode() {
        // 31 * text hash + list hash, over the same two fields equals compares, so equal requests
        // hash alike.
        int result = textForRequest.hashCode() * 31;
        return result + reviewServices.hashCode();
    }

    public String toString() {
        return "RequestReviewOnMapVo(textForRequest=" + textForRequest + ", reviewServices=" + reviewServices + ")";
    }

    /** The request's text (textForRequest), as the review-on-maps sheet shows it. */
    public final String getText() {
        return getTextForRequest();
    }
}
