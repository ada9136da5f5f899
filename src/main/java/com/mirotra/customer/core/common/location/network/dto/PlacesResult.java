/*
 * Gson model of one geocoding or place result, holding its address components, formatted address
 * and geometry. Each getter returns the long name of the component tagged with one type.
 */
package com.mirotra.customer.core.common.location.network.dto;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlacesResult {

    @SerializedName("address_components")
    public List<AddressComponent> addressComponents = null;

    @SerializedName("formatted_address")
    public String formattedAddress;

    @SerializedName("geometry")
    public Geometry geometry;

    private String findComponent(ComponentType type) {
        // Returns the first component listing the type, so when several match, their JSON order
        // decides; null when none match. Expects addressComponents and every types list to be
        // non-null.
        for (AddressComponent component : addressComponents) {
            if (component.types.contains(type)) {
                return component.longName;
            }
        }
        return null;
    }

    public String getStreetNumber() {
        return findComponent(ComponentType.STREET_NUMBER);
    }

    public String getLocality() {
        return findComponent(ComponentType.LOCALITY);
    }

    public String getCountry() {
        return findComponent(ComponentType.COUNTRY);
    }

    public LatLng getLatLng() {
        if (geometry == null || geometry.location == null)
            return null;
        // lat and lng are unboxed here, so a location missing either coordinate throws
        // NullPointerException.
        return new LatLng(geometry.location.lat, geometry.location.lng);
    }

    public String getPostalCode() {
        return findComponent(ComponentType.POSTAL_CODE);
    }

    public String getAdministrativeArea1() {
        return findComponent(ComponentType.ADMINISTRATIVE_AREA_1);
    }

    public String getRoute() {
        return findComponent(ComponentType.ROUTE);
    }
}
