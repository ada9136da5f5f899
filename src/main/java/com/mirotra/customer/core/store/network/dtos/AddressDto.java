/*
 * Carries a delivery or store address as received from the server, with optional coordinates. It
 * can turn those coordinates into a map LatLng.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class AddressDto {
    @SerializedName("city")
    public String city;

    @SerializedName("street")
    public String street;

    @SerializedName("building")
    public String building;

    @SerializedName("state")
    public String state;

    @SerializedName("country")
    public String countryCode;

    @SerializedName("zipCode")
    public String zipCode;

    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("storeAddressId")
    public String addressId;

    /**
     * Returns null whenever hasCoordinates is false, so callers must null-check the result.
     */
    public LatLng toLatLng() {
        return hasCoordinates() ? new LatLng(latitude, longitude) : null;
    }

    public boolean hasCoordinates() {
        // Both values must be present and not both zero, so (0, 0) counts as missing while (0,
        // 5.2) counts as set.
        return latitude != null && longitude != null && (latitude != 0 || longitude != 0);
    }
}
