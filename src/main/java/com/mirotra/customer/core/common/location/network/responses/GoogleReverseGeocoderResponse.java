/*
 * Gson model of a reverse-geocoding reply; it reuses the details Status enum and holds the list of
 * candidate PlacesResult entries.
 */
package com.mirotra.customer.core.common.location.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.location.network.dto.PlacesResult;

import java.util.List;

public class GoogleReverseGeocoderResponse {
    @SerializedName("status")
    public GooglePlacesDetailsResponse.Status status;

    @SerializedName("results")
    public List<PlacesResult> results;
}
