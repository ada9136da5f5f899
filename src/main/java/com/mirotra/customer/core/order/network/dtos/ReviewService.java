package com.mirotra.customer.core.order.network.dtos;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Represents different review services with their display names and optional URLs
 */
public enum ReviewService {
    /**
     * Each constant's URL starts null and is only set later through setUrl.
     */
    YANDEX(2131953255, null),
    DOUBLE_GIS(2131952038, null),
    GOOGLE_MAPS(2131952169, null),
    TRIP_ADVISOR(2131953132, null),
    GOOGLE_REVIEWS(2131952170, null);

    /**
     * Cached once from values(), so it always lists the constants in declaration order.
     */
    private static final EnumEntries<ReviewService> entries = EnumEntriesKt.enumEntries(values());

    // Companion object for helper methods
    public static final Companion Companion = new Companion(null);

    private final int displayNameResId;
    /**
     * Mutable on a shared enum constant, so a URL set here is visible to every user of that
     * constant.
     */
    private String url;

    ReviewService(int displayNameResId, String url) {
        this.displayNameResId = displayNameResId;
        this.url = url;
    }

    public static EnumEntries<ReviewService> getEntries() {
        return entries;
    }

    public final int getDisplayNameResId() {
        return displayNameResId;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Finds a review service by field and applies the given URL to it
         *
         * @param fieldName  The name of the service field (e.g., "GOOGLE_MAPS", "TRIP_ADVISOR")
         * @param fieldValue The URL to apply to the found service
         * @return The ReviewService with updated URL, or null if not found
         */
        public final ReviewService withUrl(String fieldName, String fieldValue) {
            // fieldName must be non-null; fieldValue may be null and then clears the URL.
            Intrinsics.checkNotNullParameter(fieldName, "fieldName");
            ReviewService service = null;

            // Matching ignores case, so "google_maps" finds GOOGLE_MAPS; the first match wins.
            for (ReviewService entry : ReviewService.values()) {
                if (StringsKt.equals(entry.name(), fieldName, true)) {
                    service = entry;
                    break;
                }
            }

            // Unknown names return null and change nothing.
            if (service != null) {
                service.setUrl(fieldValue);
                return service;
            }

            return null;
        }
    }
}
