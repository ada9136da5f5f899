/*
 * Holds one customer address as Gson maps it to and from JSON through the SerializedName keys,
 * with optional coordinates. The no-argument constructor gives every new instance a random UUID
 * string as its id. When Gson builds an object through that constructor, JSON without
 * customerAddressId keeps the generated id. Equality and hashing look only at id, fullAddress and
 * the two coordinates. Two addresses that differ only in details such as apt, floor or intercom
 * therefore compare equal.
 */
package com.mirotra.customer.core.profile.network.dtos;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class ProfileAddressDto {

    @SerializedName("customerAddressId")
    public String customerAddressId;

    @SerializedName("isDefault")
    public Boolean isDefault;

    @SerializedName("fullAddress")
    public String fullAddress;

    @SerializedName("details")
    public String details;

    @SerializedName("city")
    public String city;

    @SerializedName("state")
    public String state;

    @SerializedName("zip")
    public String zip;

    @SerializedName("country")
    public String country;

    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("entrance")
    public String entrance;

    @SerializedName("intercom")
    public String intercom;

    @SerializedName("apt")
    public String apt;

    @SerializedName("floor")
    public String floor;

    /**
     * A fresh random id is generated per instance, so two new addresses never share an id by
     * default.
     */
    public ProfileAddressDto() {
        customerAddressId = UUID.randomUUID().toString();
    }

    public ProfileAddressDto(String customerAddressId) {
        this.customerAddressId = customerAddressId;
    }

    /**
     * Returns null unless both coordinates are set. A latitude without a longitude also gives
     * null.
     */
    public LatLng toLatLng() {
        LatLng latLng = null;
        if (latitude != null && longitude != null) {
            latLng = new LatLng(latitude, longitude);
        }
        return latLng;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Demands the exact same runtime class, so a subclass instance never equals a plain
        // ProfileAddressDto.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        ProfileAddressDto that = (ProfileAddressDto) other;

        if (customerAddressId != null ? !customerAddressId.equals(that.customerAddressId) : that.customerAddressId != null) {
            return false;
        }
        if (fullAddress != null ? !fullAddress.equals(that.fullAddress) : that.fullAddress != null) {
            return false;
        }
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ here while NaN equals NaN.
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) {
            return false;
        }
        return latitude != null ? latitude.equals(that.latitude) : that.latitude == null;
    }

    @Override
    public int hashCode() {
        int result = customerAddressId != null ? customerAddressId.hashCode() : 0;
        result = 31 * result + (fullAddress != null ? fullAddress.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        return result;
    }
}
