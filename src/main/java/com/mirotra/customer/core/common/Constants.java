/*
 * Shared request codes and a default string. SEARCH_FILTER_REQUEST_CODE reuses
 * RequestCodes.SEARCH_FILTER_REQUEST, so both equal 118.
 */
package com.mirotra.customer.core.common;

public final class Constants {
    public static final int SEARCH_FILTER_REQUEST_CODE = RequestCodes.SEARCH_FILTER_REQUEST;
    public static final int REVIEWS_REQUEST = 127;
    public static final String DEFAULT_STRING = "";

    private Constants() {
    }
}
