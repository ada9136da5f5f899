/*
 * Gson model of a place-details reply: the status string is matched to a Status constant by name,
 * and result holds the single PlacesResult. A status outside the enum deserializes to null.
 */
package com.mirotra.customer.core.common.location.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.location.network.dto.PlacesResult;

public class GooglePlacesDetailsResponse {
    public enum Status {
        OK,

        UNKNOWN_ERROR,

        ZERO_RESULTS,

        OVER_QUERY_LIMIT,

        REQUEST_DENIED,

        INVALID_REQUEST,

        NOT_FOUND
    }

    @SerializedName("status")
    public Status status;

    @SerializedName("result")
    public PlacesResult result;
}
