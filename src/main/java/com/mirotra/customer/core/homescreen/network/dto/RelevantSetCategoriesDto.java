package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Progress of a personal promo over one category of its set: qty is required and boughtQty is already bought.
 */
public class RelevantSetCategoriesDto {
    /**
     * Doubles, so fractional quantities survive. With Gson a field missing from the JSON stays 0.
     */
    @SerializedName("qty")
    public double qty;
    /**
     * Progress is boughtQty against qty, e.g. 1.0 bought of 3.0 required.
     */
    @SerializedName("boughtQty")
    public double boughtQty;


    public double getQty() {
        return qty;
    }

    public double getBoughtQty() {
        return boughtQty;
    }
}
