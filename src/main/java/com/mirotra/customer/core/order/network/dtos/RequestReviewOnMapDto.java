/*
 * Holds the review prompt text and up to five optional review-service links, read from JSON by
 * Gson, with Kotlin data-class members for copying, destructuring, equality and printing. The
 * nested ReviewService class wraps one link. buildReviewRequest is the conversion step. It pairs
 * each constant of the package-level ReviewService type (a different type from the nested class of
 * the same name) with the matching field's url. It drops the pairs without a link and wraps the
 * rest, with the text, in a ReviewRequest.
 */
package com.mirotra.customer.core.order.network.dtos;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The text is required and non-null, while each service field may be null. A null service means
 * that slot has no link, and buildReviewRequest leaves it out.
 */
public final class RequestReviewOnMapDto {
    /**
     * The constructor and copy reject null here. The default-argument constructor substitutes an
     * empty string when its mask has bit 1 set.
     */
    @SerializedName("textForRequestReviewOnMap") private final String textForRequestReviewOnMap;

    @SerializedName("yandex") private final ReviewService yandex;

    @SerializedName("doubleGis") private final ReviewService doubleGis;

    @SerializedName("googleMaps") private final ReviewService googleMaps;

    @SerializedName("tripAdvisor") private final ReviewService tripAdvisor;

    @SerializedName("googleReviews") private final ReviewService googleReviews;

    public RequestReviewOnMapDto(String textForRequestReviewOnMap, ReviewService yandex, ReviewService doubleGis, ReviewService googleMaps, ReviewService tripAdvisor,
            ReviewService googleReviews) {
        // Fails fast with an exception naming the parameter, so the text field can be dereferenced
        // later without a null check, as hashCode does.
        Intrinsics.checkNotNullParameter(textForRequestReviewOnMap, "textForRequestReviewOnMap");
        this.textForRequestReviewOnMap = textForRequestReviewOnMap;
        this.yandex = yandex;
        this.doubleGis = doubleGis;
        this.googleMaps = googleMaps;
        this.tripAdvisor = tripAdvisor;
        this.googleReviews = googleReviews;
    }

    /**
     * Kotlin copy helper: each set bit in mask keeps the current value for that argument. Bit 1 is
     * text, 2 yandex, 4 doubleGis, 8 googleMaps, 16 tripAdvisor, 32 googleReviews; for example mask =
     * 6 keeps yandex and doubleGis.
     */
    public static /* synthetic */ RequestReviewOnMapDto copy$default(RequestReviewOnMapDto requestReviewOnMapDto, String textForRequestReviewOnMap, ReviewService yandex, ReviewService doubleGis,
            ReviewService googleMaps, ReviewService tripAdvisor, ReviewService googleReviews, int mask, Object marker) {
        if ((mask & 1) != 0) {
            textForRequestReviewOnMap = requestReviewOnMapDto.textForRequestReviewOnMap;
        }
        if ((mask & 2) != 0) {
            yandex = requestReviewOnMapDto.yandex;
        }
        // These locals only carry the resolved service values into the copy call. googleReviews is
        // passed directly after its own mask check.
        ReviewService reviewService6 = yandex;
        if ((mask & 4) != 0) {
            doubleGis = requestReviewOnMapDto.doubleGis;
        }
        ReviewService reviewService7 = doubleGis;
        if ((mask & 8) != 0) {
            googleMaps = requestReviewOnMapDto.googleMaps;
        }
        ReviewService reviewService8 = googleMaps;
        if ((mask & 16) != 0) {
            tripAdvisor = requestReviewOnMapDto.tripAdvisor;
        }
        ReviewService reviewService9 = tripAdvisor;
        if ((mask & 32) != 0) {
            googleReviews = requestReviewOnMapDto.googleReviews;
        }
        // Delegates to copy, which re-checks the text. So a null text with bit 1 clear still fails
        // there.
        return requestReviewOnMapDto.copy(textForRequestReviewOnMap, reviewService6, reviewService7, reviewService8, reviewService9, googleReviews);
    }

    /**
     * component1 to component6 return the fields in constructor order (text, then the five
     * services) and back Kotlin destructuring declarations.
     */
    public final String component1() {
        return this.textForRequestReviewOnMap;
    }

    public final ReviewService component2() {
        return this.yandex;
    }

    public final ReviewService component3() {
        return this.doubleGis;
    }

    public final ReviewService component4() {
        return this.googleMaps;
    }

    public final ReviewService component5() {
        return this.tripAdvisor;
    }

    public final ReviewService component6() {
        return this.googleReviews;
    }

    /**
     * Builds a new instance from the given values. The ReviewService objects are passed by
     * reference, not duplicated.
     */
    public final RequestReviewOnMapDto copy(String textForRequestReviewOnMap, ReviewService yandex, ReviewService doubleGis, ReviewService googleMaps, ReviewService tripAdvisor, ReviewService googleReviews) {
        Intrinsics.checkNotNullParameter(textForRequestReviewOnMap, "textForRequestReviewOnMap");
        return new RequestReviewOnMapDto(textForRequestReviewOnMap, yandex, doubleGis, googleMaps, tripAdvisor, googleReviews);
    }

    /**
     * Two instances are equal when all six fields match under null-aware comparison. A null
     * service equals only another null service.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestReviewOnMapDto)) {
            return false;
        }
        RequestReviewOnMapDto requestReviewOnMapDto = (RequestReviewOnMapDto) other;
        if (!Intrinsics.areEqual(this.textForRequestReviewOnMap, requestReviewOnMapDto.textForRequestReviewOnMap) || !Intrinsics.areEqual(this.yandex, requestReviewOnMapDto.yandex) || !Intrinsics.areEqual(this.doubleGis, requestReviewOnMapDto.doubleGis) || !Intrinsics.areEqual(this.googleMaps, requestReviewOnMapDto.googleMaps) || !Intrinsics.areEqual(this.tripAdvisor, requestReviewOnMapDto.tripAdvisor) || !Intrinsics.areEqual(this.googleReviews, requestReviewOnMapDto.googleReviews)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the six fields with a multiplier of 31, and a null service adds 0. For example, with
     * every service null the result is text.hashCode() * 31^5, wrapping on int overflow.
     */
    public int hashCode() {
        int hashCode = this.textForRequestReviewOnMap.hashCode() * 31;
        ReviewService reviewService = this.yandex;
        int i = 0;
        int hashCode2 = (hashCode + (reviewService == null ? 0 : reviewService.hashCode())) * 31;
        ReviewService reviewService2 = this.doubleGis;
        int hashCode3 = (hashCode2 + (reviewService2 == null ? 0 : reviewService2.hashCode())) * 31;
        ReviewService reviewService3 = this.googleMaps;
        int hashCode4 = (hashCode3 + (reviewService3 == null ? 0 : reviewService3.hashCode())) * 31;
        ReviewService reviewService4 = this.tripAdvisor;
        int hashCode5 = (hashCode4 + (reviewService4 == null ? 0 : reviewService4.hashCode())) * 31;
        ReviewService reviewService5 = this.googleReviews;
        if (reviewService5 != null) {
            i = reviewService5.hashCode();
        }
        return hashCode5 + i;
    }

    /**
     * These getters return the same values as the componentN accessors, and getText matches
     * component1.
     */
    public final ReviewService getDoubleGis2() {
        return this.doubleGis;
    }

    public final ReviewService getGoogleMaps2() {
        return this.googleMaps;
    }

    public final ReviewService getGoogleReviews2() {
        return this.googleReviews;
    }

    public final String getText() {
        return this.textForRequestReviewOnMap;
    }

    public final ReviewService getTripAdvisor2() {
        return this.tripAdvisor;
    }

    public final ReviewService getYandex2() {
        return this.yandex;
    }

    /**
     * Produces one entry per service that has a link, in field order. For example, with only
     * yandex and tripAdvisor set, the request holds two entries: the YANDEX type first, then
     * TRIP_ADVISOR.
     */
    public final ReviewRequest buildReviewRequest() {
        String str = this.textForRequestReviewOnMap;
        // Each pair joins a type constant to the url of the matching field, or to null when that
        // field is null, so absent services survive until the filter.
        Pair createLink = TuplesKt.to(com.mirotra.customer.core.order.network.dtos.ReviewService.YANDEX, this.yandex == null ? null : this.yandex.getUrlValue());
        Pair createLink2 = TuplesKt.to(com.mirotra.customer.core.order.network.dtos.ReviewService.DOUBLE_GIS, this.doubleGis == null ? null : this.doubleGis.getUrlValue());
        Pair createLink3 = TuplesKt.to(com.mirotra.customer.core.order.network.dtos.ReviewService.GOOGLE_MAPS, this.googleMaps == null ? null : this.googleMaps.getUrlValue());
        Pair createLink4 = TuplesKt.to(com.mirotra.customer.core.order.network.dtos.ReviewService.TRIP_ADVISOR, this.tripAdvisor == null ? null : this.tripAdvisor.getUrlValue());
        Pair createLink5 = TuplesKt.to(com.mirotra.customer.core.order.network.dtos.ReviewService.GOOGLE_REVIEWS, this.googleReviews == null ? null : this.googleReviews.getUrlValue());
        List listOf = CollectionsKt.listOf(new Pair[]{createLink, createLink2, createLink3, createLink4, createLink5});
        Iterable<Pair> iterable = listOf;
        // keep only the services that have a link
        Collection arrayList2 = new ArrayList();
        for (Pair reviewLink : iterable) {
            if (reviewLink.getSecond() != null) {
                arrayList2.add(reviewLink);
            }
        }
        Iterable<Pair> iterable2 = (List) arrayList2;
        // collectionSizeOrDefault returns the filtered list's size, so the result list is sized
        // exactly.
        Collection arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (Pair reviewLink2 : iterable2) {
            com.mirotra.customer.core.order.network.dtos.ReviewService type = (com.mirotra.customer.core.order.network.dtos.ReviewService) reviewLink2.component1();
            String url = (String) reviewLink2.component2();
            // Unpacks each pair into its type and url and wraps them in an entry. The url falls
            // back to an empty string if null.
            arrayList3.add(new ReviewServiceEntry(type, url == null ? "" : url));
        }
        return new ReviewRequest(str, (List) arrayList3);
    }

    /**
     * Kotlin data-class format. Nested services print as ReviewService(url=...) or as null.
     */
    public String toString() {
        return "RequestReviewOnMapDto(textForRequestReviewOnMap=" + this.textForRequestReviewOnMap + ", yandex=" + this.yandex + ", doubleGis=" + this.doubleGis + ", googleMaps=" + this.googleMaps + ", tripAdvisor=" + this.tripAdvisor + ", googleReviews=" + this.googleReviews + ')';
    }

    public RequestReviewOnMapDto(String textForRequestReviewOnMap, ReviewService yandex, ReviewService doubleGis, ReviewService googleMaps, ReviewService tripAdvisor, ReviewService googleReviews, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument constructor: bit 1 in mask replaces the text with an empty string,
        // and the services are passed through unchanged.
        this((mask & 1) != 0 ? "" : textForRequestReviewOnMap, yandex, doubleGis, googleMaps, tripAdvisor, googleReviews);
    }

    /**
     * An immutable wrapper around one required, non-null link url.
     */
    public static final class ReviewService {
        @SerializedName("url") private final String url;

        public ReviewService(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        /**
         * Bit 1 in mask keeps the current url instead of the passed one.
         */
        public static /* synthetic */ ReviewService copy$default(ReviewService reviewService, String url, int mask, Object marker) {
            if ((mask & 1) != 0) {
                url = reviewService.url;
            }
            return reviewService.copy(url);
        }

        public final String component1() {
            return this.url;
        }

        /**
         * Repeats the non-null check, so a copy cannot hold a null url.
         */
        public final ReviewService copy(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            return new ReviewService(url);
        }

        /**
         * Returns the same value as component1. buildReviewRequest reads the link through this
         * method.
         */
        public final String getUrlValue() {
            return this.url;
        }

        /**
         * Equality depends on the url string alone.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReviewService)) {
                return false;
            }
            ReviewService reviewService = (ReviewService) other;
            if (!Intrinsics.areEqual(this.url, reviewService.url)) {
                return false;
            }
            return true;
        }

        /**
         * Uses the url's hash without a null check, which relies on the constructor's guarantee.
         */
        public int hashCode() {
            return this.url.hashCode();
        }

        public String toString() {
            return "ReviewService(url=" + this.url + ')';
        }
    }
}
