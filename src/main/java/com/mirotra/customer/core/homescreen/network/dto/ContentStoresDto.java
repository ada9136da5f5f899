/*
 * Content of a stores container: the opened-stores count read as a double, an image, and a
 * latitude and longitude pair.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

public class ContentStoresDto {
    @SerializedName("openedStores")
    public double openedStores;
    @SerializedName("image")
    public ImageDto image;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
}
