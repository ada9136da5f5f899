package com.mirotra.customer.core.common.location.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Address component of a Google geocoding result.
 *
 */
public class AddressComponent {

    /**
     * Gson fills these fields by their JSON names.
     */
    @SerializedName("long_name")
    public String longName;

    /**
     * Stays null when the JSON has no "types" array.
     */
    @SerializedName("types")
    public List<ComponentType> types = null;
}
