/*
 * Immutable pair of a ReviewService constant and a URL string, with data-class style copy,
 * equality and hashing over both fields; each field also has a second getter returning the same
 * value.
 */
package com.mirotra.customer.core.order.network.dtos;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewServiceEntry {
    public static final int FIELD_COUNT = 0;

    private final ReviewService service;
    private final String url;

    /**
     * Neither argument may be null; checkNotNullParameter throws otherwise, and hashCode depends
     * on that.
     */
    public ReviewServiceEntry(ReviewService service, String url) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(url, "url");
        this.service = service;
        this.url = url;
    }

    /**
     * mask bit 1 keeps entry's service and bit 2 keeps its url, so mask 3 returns an entry equal
     * to entry; values passed in unmasked slots still go through copy's null checks.
     */
    public static ReviewServiceEntry copy$default(ReviewServiceEntry entry, ReviewService service, String url, int mask, Object marker) {
        if ((mask & 1) != 0) {
            service = entry.service; // Default to existing value
        }
        if ((mask & 2) != 0) {
            url = entry.url; // Default to existing value
        }
        return entry.copy(service, url);
    }

    public final ReviewService getService() {
        return service;
    }

    public final String getUrl() {
        return url;
    }

    public final ReviewServiceEntry copy(ReviewService service, String url) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(url, "url");
        return new ReviewServiceEntry(service, url);
    }

    public final ReviewService getServiceValue() {
        return service;
    }

    public final String getUrlValue() {
        return url;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReviewServiceEntry)) return false;

        ReviewServiceEntry that = (ReviewServiceEntry) other;
        // service is an enum constant, so an identity check is enough for it, while url is
        // compared by value.
        return service == that.service
                && Intrinsics.areEqual(url, that.url);
    }

    public int hashCode() {
        // Same 31-based combination as equals' two fields, so equal entries give equal hashes.
        int result = service.hashCode() * 31;
        return result + url.hashCode();
    }

    public String toString() {
        return "ReviewServiceVo(service=" + service + ", url=" + url + ")";
    }
}
