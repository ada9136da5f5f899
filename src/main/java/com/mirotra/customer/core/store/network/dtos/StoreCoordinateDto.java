/*
 * Holds one latitude and longitude pair that Gson fills from JSON and turns into a Maps LatLng.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/**
 * One vertex of a delivery polygon.
 */
public class StoreCoordinateDto {
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;

    /**
     * Builds a new LatLng on each call; LatLng clamps latitude to -90..90 and wraps longitude into
     * -180..180.
     */
    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }
}
