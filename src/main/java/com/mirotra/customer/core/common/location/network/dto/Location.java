/*
 * Gson coordinate pair; the boxed Doubles stay null when the JSON omits them.
 */
package com.mirotra.customer.core.common.location.network.dto;

import com.google.gson.annotations.SerializedName;

public class Location {

    @SerializedName("lat")
    public Double lat;

    @SerializedName("lng")
    public Double lng;
}
