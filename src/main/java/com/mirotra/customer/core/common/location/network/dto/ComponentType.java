/*
 * Lists the Google geocoding address-component types the app reads. Each @SerializedName lets Gson
 * turn a JSON type string into its constant, and with Gson's enum handling a string outside this
 * set becomes null in a deserialized list.
 */
package com.mirotra.customer.core.common.location.network.dto;

import com.google.gson.annotations.SerializedName;

public enum ComponentType {
    @SerializedName("street_number")
    STREET_NUMBER("street_number"),
    @SerializedName("street_address")
    STREET_ADDRESS("street_address"),
    @SerializedName("route")
    ROUTE("route"),
    @SerializedName("intersection")
    INTERSECTION("intersection"),
    @SerializedName("political")
    POLITICAL("political"),
    @SerializedName("country")
    COUNTRY("country"),
    @SerializedName("administrative_area_level_1")
    ADMINISTRATIVE_AREA_1("administrative_area_level_1"),
    @SerializedName("administrative_area_level_2")
    ADMINISTRATIVE_AREA_2("administrative_area_level_2"),
    @SerializedName("administrative_area_level_3")
    ADMINISTRATIVE_AREA_3("administrative_area_level_3"),
    @SerializedName("administrative_area_level_4")
    ADMINISTRATIVE_AREA_4("administrative_area_level_4"),
    @SerializedName("administrative_area_level_5")
    ADMINISTRATIVE_AREA_5("administrative_area_level_5"),
    @SerializedName("colloquial_area")
    COLLOQUIAL_AREA("colloquial_area"),
    @SerializedName("locality")
    LOCALITY("locality"),
    @SerializedName("ward")
    WARD("ward"),
    @SerializedName("postal_code")
    POSTAL_CODE("postal_code");

    public final String value;

    ComponentType(String value) {
        this.value = value;
    }
}
