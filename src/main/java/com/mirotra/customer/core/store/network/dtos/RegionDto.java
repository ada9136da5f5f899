/*
 * Holds a region as Gson reads it: its id, name, brand, main store and centre point. getLocation
 * turns the point into an Android Location.
 */
package com.mirotra.customer.core.store.network.dtos;

import location.ImageLoader;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("NotNullFieldNotInitialized")
public class RegionDto {
    @SerializedName("regionId")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("longitude")
    public Double longitude;
    @SerializedName("latitude")
    public Double latitude;
    @SerializedName("brandId")
    public String brandId;
    @SerializedName("mainStoreId")
    public String mainStoreId;

    public Location getLocation() {
        // Both coordinates must be present, and (0, 0) is treated as no location, so any of these
        // cases returns null. A point such as (0, 12.5) still produces a Location.
        if (latitude != null && longitude != null && (latitude != 0.0d || longitude != 0.0d)) {
            return ImageLoader.createLocation(latitude, longitude);
        }
        return null;
    }
}
