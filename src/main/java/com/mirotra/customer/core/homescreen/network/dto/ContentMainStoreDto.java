/*
 * Content of a main-store container, carrying only an image id.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

public class ContentMainStoreDto {
    @SerializedName("imageId")
    public String imageId;
}
