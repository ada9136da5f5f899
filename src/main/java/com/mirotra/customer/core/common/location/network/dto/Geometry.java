/*
 * Gson wrapper that holds the coordinates of one geocoding result.
 */
package com.mirotra.customer.core.common.location.network.dto;

import com.google.gson.annotations.SerializedName;

public class Geometry {

    @SerializedName("location")
    public Location location;
}
